package app.dialog;

import android.view.View;

import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

import util.AppUtils;

/**
 * The policy dialog's buttons: type 0 agrees (stores the consent, closes the dialog and turns the
 * torch on), any other type disagrees (closes the dialog and leaves the app, which can't be used
 * without consent; the dialog shows again on the next start).
 */
public final class PolicyDialogClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;
    public final int type;

    public PolicyDialogClickListener(PolicyDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(final View v) {
        FlashLightFragment fragment = dialog.holder.fragment;
        switch (this.type) {
            case 0:
                AppUtils.putBoolean(fragment.requireActivity(), "show_policy_dialog_for_once", false);
                dialog.dismiss();
                fragment.turnOnTorch();
                break;
            default:
                dialog.dismiss();
                fragment.requireActivity().finish();
        }
    }

}
