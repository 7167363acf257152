// Stand-in for the Pangle ad SDK configuration (com.bytedance.sdk.openadsdk.TTAdConfig), which no
// registry serves. It only holds the values given to its Builder.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean allowShowNotify;
    public final boolean debug;
    public final TTCustomController customController;
    public final int[] directDownloadNetworkType;
    public final boolean supportMultiProcess;
    public final String data;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        allowShowNotify = builder.allowShowNotify;
        debug = builder.debug;
        customController = builder.customController;
        directDownloadNetworkType = builder.directDownloadNetworkType;
        supportMultiProcess = builder.supportMultiProcess;
        data = builder.data;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean allowShowNotify;
        private boolean debug;
        private TTCustomController customController;
        private int[] directDownloadNetworkType = new int[0];
        private boolean supportMultiProcess;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
