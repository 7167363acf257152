package app.listener;

import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;

/**
 * Entry of MainActivity.touchListeners: lets the activity hand its touches to the screen light
 * fragment's gesture detector.
 */
public final class ScreenLightHolder {

    public final ScreenLightFragment fragment;

    public ScreenLightHolder(ScreenLightFragment fragment) {
        this.fragment = fragment;
    }

}
