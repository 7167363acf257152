package unnamed;

import callback.OnSeekListener;

/**
 * The seek listener ScreenBrightnessActivity gives its CustomRoundSeekBar as (this, 6): the bar
 * reaches the screen through b when a touch is released.
 */
public final class DialogClickListener2 implements OnSeekListener {
    public final int type;
    public final Object b;

    public DialogClickListener2(Object b, int type) {
        this.b = b;
        this.type = type;
    }
}
