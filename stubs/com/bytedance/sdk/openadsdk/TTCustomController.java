// Stand-in for the Pangle ad SDK privacy controller (com.bytedance.sdk.openadsdk.TTCustomController),
// which no registry serves. The app overrides it; these are the base answers: everything allowed,
// no OAID and no privacy config of its own.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
