package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnotor.flashlight.databinding.LayoutTitleBinding;

/**
 * Views of the Morse key screen, as MorseKeyActivity binds them by hand: the text field, the flash
 * key, the Morse field, the title bar and the send key.
 */
public final class MorseKeyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText textInput;
    public final TextView flashKey;
    public final EditText morseInput;
    public final LayoutTitleBinding titleBar;
    public final TextView sendKey;

    public MorseKeyBinding(ConstraintLayout rootView, EditText textInput, TextView flashKey,
                           EditText morseInput, LayoutTitleBinding titleBar, TextView sendKey) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.flashKey = flashKey;
        this.morseInput = morseInput;
        this.titleBar = titleBar;
        this.sendKey = sendKey;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
