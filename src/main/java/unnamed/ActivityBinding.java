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
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText primaryView;
    public final TextView actionView;
    public final EditText secondaryView;
    public final LayoutTitleBinding titleBar;
    public final TextView submitView;

    public ActivityBinding(ConstraintLayout rootView, EditText primaryView, TextView actionView,
                           EditText secondaryView, LayoutTitleBinding titleBar, TextView submitView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.actionView = actionView;
        this.secondaryView = secondaryView;
        this.titleBar = titleBar;
        this.submitView = submitView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
