package torch;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import prompt.PromptDialogHolder;

/**
 * The prompt shown on a device without a camera flash. notRemind is the "don't remind me again"
 * choice that the message view toggles.
 */
public final class PromptDialog extends Dialog {

    public boolean notRemind = false;
    public TextView messageView;
    public PromptDialogHolder callback;

    public PromptDialog(Context context, int theme) {
        super(context, theme);
    }

}
