package controller;

/**
 * Something that can switch a light on and off in steps: driven by ControllerThread's ticks (SOS)
 * and by BlinkRunnable's Morse steps.
 */
public interface BlinkTarget {
    void startFlashing();

    void stopFlashing();
}
