package app.listener;

import androidx.activity.OnBackPressedCallback;

import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

/**
 * The first back press shows the loaded full-screen ad if the fragment has not shown it yet; after
 * that, or without an ad, back goes on to the activity as usual.
 */
public final class BackPressAdCallback extends OnBackPressedCallback {

    public final FlashLightFragment fragment;

    public BackPressAdCallback(FlashLightFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Disabled first, so the dispatcher skips this callback from now on.
        setEnabled(false);
        if (fragment.showAd && !fragment.adShown && fragment.adLoaded && fragment.fullScreenAd != null) {
            fragment.fullScreenAd.showFullScreenVideoAd(fragment.requireActivity());
            fragment.adShown = true;
            fragment.fullScreenAd = null;
            fragment.showAd = false;
        } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

}
