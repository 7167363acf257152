package app.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;

/**
 * Receives the full-screen ad that FlashLightFragment.loadFullScreenAd asked for. The ad is kept
 * on load and may be shown once it is cached.
 */
public final class FullScreenAdLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final FlashLightFragment fragment;

    public FullScreenAdLoadListener(FlashLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(final int code, final String message) {
        fragment.adLoaded = false;
    }

    @Override
    public final void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
        fragment.fullScreenAd = ad;
    }

    @Override
    public final void onFullScreenVideoCached() {
        fragment.adLoaded = true;
    }

}
