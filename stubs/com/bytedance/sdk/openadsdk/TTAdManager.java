// Stand-in for the Pangle ad SDK manager (com.bytedance.sdk.openadsdk.TTAdManager), which no
// registry serves. It creates the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
