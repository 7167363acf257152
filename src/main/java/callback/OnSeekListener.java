package callback;

/**
 * Listener that CustomRoundSeekBar is given through setResponseOnTouch; the bar reaches the
 * listening screen through the listener's own fields.
 */
public interface OnSeekListener {
}
