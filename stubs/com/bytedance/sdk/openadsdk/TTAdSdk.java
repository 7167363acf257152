// Stand-in for the Pangle ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which no
// registry serves. No network: it keeps what the app gives it so a test can read it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** How many times init ran, and the config and context it was last given. */
    public static int initCount = 0;
    public static TTAdConfig config;
    public static Context context;
    /** True once start has run after init. */
    public static boolean started = false;
    /** The config last passed to updateAdConfig (its data is the ad config JSON). */
    public static TTAdConfig updatedConfig;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        initCount++;
        TTAdSdk.context = context;
        TTAdSdk.config = config;
    }

    /** Reports success when init has run before, else a failure. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init must be called before start");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static void updateAdConfig(TTAdConfig config) {
        updatedConfig = config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
