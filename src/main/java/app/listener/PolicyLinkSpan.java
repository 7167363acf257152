package app.listener;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

/**
 * A link in the policy dialog text: type 0 is the first 《…》 pair and opens the terms, any other
 * type the last pair and opens the privacy policy.
 */
public final class PolicyLinkSpan extends ClickableSpan {

    public final FlashLightFragment fragment;
    public final int type;

    public PolicyLinkSpan(FlashLightFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(final View widget) {
        switch (this.type) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), TermsActivity.class));
                break;
            default:
                fragment.startActivity(new Intent(fragment.requireActivity(), PrivacyPolicyActivity.class));
        }
    }

}
