package unnamed;

import android.widget.TextView;

import com.zalnotor.flashlight.databinding.LayoutTitleBinding;
import com.zalnotor.flashlight.view.widget.CustomRoundSeekBar;

/**
 * Views of the screen brightness screen, filled in by ScreenBrightnessActivity: the percent label,
 * the round seek bar and the title bar.
 */
public final class ScreenBrightnessBinding {
    public TextView percentText;
    public CustomRoundSeekBar seekBar;
    public LayoutTitleBinding titleBar;
}
