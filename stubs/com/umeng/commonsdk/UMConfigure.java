// Stand-in for the Umeng analytics set-up (com.umeng.commonsdk.UMConfigure), which no registry
// serves. No network: it keeps what the app gives it so a test can read it.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** How many times preInit and init ran, and the values they were last given. */
    public static int preInitCount = 0;
    public static int initCount = 0;
    public static String appKey;
    public static String channel;
    public static int deviceType;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitCount++;
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initCount++;
        UMConfigure.deviceType = deviceType;
    }
}
