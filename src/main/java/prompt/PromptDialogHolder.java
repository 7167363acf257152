package prompt;

import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

import torch.PromptDialog;

/**
 * Ties the no-flash prompt to the flashlight fragment that showed it.
 */
public final class PromptDialogHolder {

    public FlashLightFragment fragment;
    public PromptDialog dialog;

}
