package unnamed;

import callback.OnSeekListener;

/**
 * The seek listener ScreenBrightnessActivity gives its CustomRoundSeekBar as (this, 6): the bar
 * reaches the screen through activity when a touch is released.
 */
public final class SeekListener implements OnSeekListener {
    public final int type;
    public final Object activity;

    public SeekListener(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
