// Stand-in for the GDT (Tencent) ad SDK entry point (com.qq.e.comm.managers.GDTAdSdk), which no
// registry serves. No network: it keeps what the app gives it so a test can read it.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    /** How many times initWithoutStart ran, and the app id it was last given. */
    public static int initCount = 0;
    public static String appId;
    public static boolean started = false;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        initCount++;
        GDTAdSdk.appId = appId;
    }

    /** Reports success when initWithoutStart has run before, else a failure. */
    public static void start(OnStartListener listener) {
        if (appId == null) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart must be called before start"));
            return;
        }
        started = true;
        listener.onStartSuccess();
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
