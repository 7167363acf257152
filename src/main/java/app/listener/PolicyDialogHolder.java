package app.listener;

import app.dialog.PolicyDialog;

import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

/**
 * Ties the policy dialog to the flashlight fragment that showed it, so the dialog's buttons can
 * reach the fragment.
 */
public final class PolicyDialogHolder {

    public final FlashLightFragment fragment;
    public final PolicyDialog dialog;

    public PolicyDialogHolder(FlashLightFragment fragment, PolicyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

}
