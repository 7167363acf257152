// Stand-in for the Pangle ad SDK ad request (com.bytedance.sdk.openadsdk.AdSlot), which no registry
// serves. It only holds the values given to its Builder.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public final String codeId;
    public final boolean supportDeepLink;
    public final TTAdLoadType adLoadType;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        supportDeepLink = builder.supportDeepLink;
        adLoadType = builder.adLoadType;
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
