// Stand-in for the Pangle ad SDK full-screen video ad (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd),
// which no registry serves. Showing it plays nothing; it records that it was shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {
    /** How many times any ad was shown. */
    public static int showCount = 0;

    public final String codeId;
    public boolean shown = false;

    public TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
        showCount++;
    }
}
