// Stand-in for the GDT (Tencent) ad SDK settings (com.qq.e.comm.managers.setting.GlobalSetting),
// which no registry serves. It keeps the values it is given so a test can read them.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    public static boolean enableCollectAppInstallStatus = true;
    /** Device fields the app lets the SDK read (false = declined). */
    public static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
    /** 0 until set; the app's channel code. */
    public static int channel = 0;
    /** -1 until set; 0 personalized ads on, 1 off. */
    public static int personalizedState = -1;

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo.putAll(info);
    }

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
