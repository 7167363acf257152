// Stand-in for the Umeng analytics agent (com.umeng.analytics.MobclickAgent), which no registry
// serves. It keeps the page collection mode it is given.
package com.umeng.analytics;

public final class MobclickAgent {
    public static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
