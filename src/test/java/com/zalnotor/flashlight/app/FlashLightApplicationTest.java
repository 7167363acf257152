/*
 * Tests the application's start-up against the analytics and ad SDK classes, whose public static
 * counters and fields the tests reset and read. start() clears that shared state and calls
 * onCreate again, so each call acts as a fresh process. setChannel rewrites the channel meta-data
 * that AppUtils.getChannel reads. Storing show_policy_dialog_for_once as false is what counts as
 * consent and unlocks SDK set-up.
 */
package com.zalnotor.flashlight.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ttad.TtAdManager;
import ttad.TtPrivacyController;
import util.AppUtils;

/** Start-up SDK set-up: nothing before the policy is accepted; then each SDK once, with channel and ad state. */
@RunWith(RobolectricTestRunner.class)
public class FlashLightApplicationTest {
    /**
     * This is the application Robolectric created for the test, and its onCreate has already run
     * once. That is why start() resets every counter before calling it again.
     */
    private final FlashLightApplication app = (FlashLightApplication) RuntimeEnvironment.getApplication();

    @Test
    public void sdksStartOnlyAfterConsent() {
        setChannel("vivo");
        start();
        // Before consent, no SDK init call is counted and no channel or ad config is passed on.
        // The privacy-info map still gets three entries, all false.
        assertEquals(0, UMConfigure.preInitCount + UMConfigure.initCount + GDTAdSdk.initCount + TTAdSdk.initCount);
        assertEquals(0, GlobalSetting.channel);
        assertNull(TTAdSdk.updatedConfig);
        assertEquals(3, GlobalSetting.agreeReadPrivacyInfo.size());
        assertFalse(GlobalSetting.agreeReadPrivacyInfo.containsValue(true));

        // Stored false means the policy dialog was accepted, which AppUtils.hasPrivacyConsent
        // reads as consent.
        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        start();
        assertEquals(1, UMConfigure.preInitCount);
        assertEquals(1, UMConfigure.initCount);
        assertSame(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
        assertEquals(1, GDTAdSdk.initCount);
        assertTrue(GDTAdSdk.started);
        // The channel set above maps to code 7, matching the table in channelCodes. With no
        // PersonalizedState stored, personalisation is on: that shows as state 0 and
        // personal_ads_type "1".
        assertEquals(7, GlobalSetting.channel);
        assertEquals(0, GlobalSetting.personalizedState);
        assertEquals(1, TTAdSdk.initCount);
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("vivo", ((TtPrivacyController) TTAdSdk.config.customController).manufacturer);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.updatedConfig.data);

        // Turning PersonalizedState off flips both outputs together: the state becomes 1 and
        // personal_ads_type becomes "0".
        AppUtils.putBoolean(app, "PersonalizedState", false);
        start();
        assertEquals(1, GlobalSetting.personalizedState);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.updatedConfig.data);
    }

    @Test
    public void channelCodes() {
        String[] channels = {"oppo", "vivo", "huawei", "tencent", "xiaomi", "baidu", "meizu", "official"};
        int[] codes = {6, 7, 8, 9, 10, 12, 13, 999};
        // Channels and codes pair by index. The channel name is the assert message, so a failure
        // names the channel that broke.
        for (int i = 0; i < channels.length; i++) {
            setChannel(channels[i]);
            assertEquals(channels[i], codes[i], FlashLightApplication.getChannelCode(app));
        }
    }

    @Test
    public void privacyControllerAnswers() {
        TtPrivacyController vivo = new TtPrivacyController("vivo", app);
        TtPrivacyController xiaomi = new TtPrivacyController("xiaomi", app);
        TtPrivacyController other = new TtPrivacyController("official", app);
        for (TtPrivacyController c : new TtPrivacyController[] {vivo, xiaomi, other}) {
            // No controller allows location, phone state or external writes, whatever the channel
            // or consent.
            assertFalse(c.isCanUseLocation() || c.isCanUsePhoneState() || c.isCanUseWriteExternal());
        }
        // No consent yet: the listed channels get no OAID, Android ID or alist.
        assertEquals("", vivo.getDevOaid());
        assertFalse(vivo.isCanUseAndroidId() || vivo.alist());
        assertEquals(Collections.singletonMap("mcod", "0"), vivo.userPrivacyConfig());
        // For this second listed channel only alist is checked before consent.
        assertFalse(xiaomi.alist());

        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        // Once consent is stored, the same controller answers differently without being rebuilt.
        // The OAID becomes null instead of an empty string, Android ID and alist are allowed, and
        // the privacy map becomes null.
        assertNull(vivo.getDevOaid());
        assertTrue(vivo.isCanUseAndroidId() && vivo.alist());
        assertNull(vivo.userPrivacyConfig());
    }

    private void setChannel(String channel) {
        // A copy: the parsed manifest's Bundle may be shared with later tests.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle(info.metaData);
        info.metaData.putString(AppUtils.CHANNEL_KEY, channel);
    }

    /** A fresh process: the stand-ins and TtAdManager forget the last start, then the app's onCreate runs. */
    private void start() {
        // The chained assignment zeroes all four counters. Every static the asserts read is reset
        // here so nothing carries over from an earlier start. personalizedState starts at -1 so
        // that any value onCreate sets can be told apart from the reset.
        UMConfigure.preInitCount = UMConfigure.initCount = GDTAdSdk.initCount = TTAdSdk.initCount = 0;
        MobclickAgent.pageMode = null;
        GDTAdSdk.appId = null;
        GDTAdSdk.started = TTAdSdk.started = TtAdManager.initialized = false;
        GlobalSetting.channel = 0;
        GlobalSetting.personalizedState = -1;
        GlobalSetting.agreeReadPrivacyInfo.clear();
        TTAdSdk.config = TTAdSdk.updatedConfig = null;
        app.onCreate();
    }
}
