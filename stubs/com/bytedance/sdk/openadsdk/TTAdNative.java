// Stand-in for the Pangle ad SDK loader (com.bytedance.sdk.openadsdk.TTAdNative), which no registry
// serves. No network: a load hands the listener a plain local ad at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdNative {
    /** How many full-screen loads were asked for, and the last request. */
    public static int loadCount = 0;
    public static AdSlot lastSlot;

    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /** Calls back with a new ad, then reports it cached. */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        loadCount++;
        lastSlot = adSlot;
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.codeId);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
