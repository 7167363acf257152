package torch;

import android.view.View;

import com.zalnotor.flashlight.R;

import util.AppUtils;

/**
 * The no-flash prompt's views: type 0 is the confirm button, which stores not_remind when chosen
 * and closes the dialog; any other type is the message, whose taps toggle "don't remind me again".
 */
public final class PromptClickListener implements View.OnClickListener {

    public final PromptDialog dialog;
    public final int type;

    public PromptClickListener(PromptDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.type) {
            case 0:
                if (dialog.notRemind) {
                    AppUtils.putBoolean(dialog.getContext(), "not_remind", true);
                }
                dialog.dismiss();
                break;
            default:
                dialog.notRemind = !dialog.notRemind;
                dialog.messageView.setText(dialog.notRemind ? R.string.no_flash_prompt_checked : R.string.no_flash_prompt);
        }
    }

}
