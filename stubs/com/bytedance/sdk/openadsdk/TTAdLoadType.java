// Stand-in for the Pangle ad SDK load type (com.bytedance.sdk.openadsdk.TTAdLoadType), which no
// registry serves.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
