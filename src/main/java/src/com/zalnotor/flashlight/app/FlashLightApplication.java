/*
 * Sets up the ad and analytics SDKs once the user's stored policy choice allows it. Every launch
 * first pushes the consent result of isPrivacyDialogNeeded into the ad SDK settings, in
 * attachBaseContext and again in onCreate. onCreate then starts analytics and ads. Ad start-up
 * uses a shared lock and a small state machine, so concurrent callers queue callbacks instead of
 * starting the SDK twice; analytics uses a one-shot flag under the same lock.
 */
package com.zalnotor.flashlight.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Date;
import java.util.HashMap;

import unnamed.AdListener;
import unnamed.AppUtils;
import unnamed.Callback;
import unnamed.ChainedRunnable;
import unnamed.PrefUtils;

public class FlashLightApplication extends Application {

    /**
     * Guards analyticsInitialized, pendingCallback and initState; every read and write of them in
     * initAds and initAnalytics happens inside it.
     */
    public static final Object initLock = new Object();
    public static boolean analyticsInitialized = false;
    /**
     * Callbacks waiting for ad start-up; each new one is wrapped with the queued one in a
     * ChainedRunnable, so any number collapse into one runnable.
     */
    public static Runnable pendingCallback = null;
    /**
     * 0 means not started or reset after a failure, 1 means start-up has begun, 2 means queued
     * callbacks are posted at once.
     */
    public static byte initState = 0;

    /**
     * Passes the user's privacy consent on to the GDT SDK.
     */
    public static void applyPrivacySettings(Context ctx) {
        // One boolean grants or withholds every flag below, so consent is all-or-nothing.
        boolean agree = isPrivacyDialogNeeded(ctx);
        GlobalSetting.setAgreePrivacyStrategy(agree);
        GlobalSetting.setEnableCollectAppInstallStatus(agree);
        HashMap<String, Boolean> readPrivacyMap = new HashMap<>();
        readPrivacyMap.put("android_id", agree);
        readPrivacyMap.put("mipaddr", agree);
        readPrivacyMap.put("wipaddr", agree);
        readPrivacyMap.put("soate", agree);
        GlobalSetting.setAgreeReadPrivacyInfo(readPrivacyMap);
    }

    /**
     * Returns true only when "show_policy_dialog_for_once" is stored as false; it reads as true
     * when never written, so a fresh install gets false. On vivo, honor and oppo it also needs
     * 172800000 ms (48 hours) since the stored install date and a stored launch count of at least
     * 6, e.g. 4 launches gives false even after a week.
     */
    public static boolean isPrivacyDialogNeeded(Context ctx) {
        Boolean showDialogEveryday = false;
        String channel = AppUtils.getChannel(ctx);
        if ("vivo".equals(channel) || "honor".equals(channel) || "oppo".equals(channel)) {
            long installTime = ctx.getSharedPreferences("android_huawei_pref_file", 0)
                    .getLong("android_huawei_install_date", 0);
            // at least two days since install and at least six launches
            Boolean twoDaysFinish = (new Date().getTime() - installTime) >= 172800000L;
            Boolean openMoreThanSixFinish = ctx.getSharedPreferences("android_huawei_pref_file", 0)
                    .getInt("android_huawei_launch_times", 0) >= 6;
            Boolean isOverwriteInstall = PrefUtils.getBoolean(ctx, "show_policy_dialog_for_once", true);
            showDialogEveryday = twoDaysFinish && openMoreThanSixFinish && !isOverwriteInstall;
        } else {
            showDialogEveryday = !PrefUtils.getBoolean(ctx, "show_policy_dialog_for_once", true);
        }
        return showDialogEveryday;
    }

    public static void initAds(ContextWrapper ctx, Callback callback) {
        // Without consent nothing is queued or started, so a callback passed here is dropped.
        if (!isPrivacyDialogNeeded(ctx)) {
            return;
        }
        Context appCtx = ctx.getApplicationContext();
        synchronized (initLock) {
            if (callback != null) {
                pendingCallback = pendingCallback != null
                        ? new ChainedRunnable(pendingCallback, callback)
                        : callback;
            }
            // The queue is taken and cleared under the lock but run later on the main thread, so
            // callbacks never execute while the lock is held.
            if (initState == 2) {
                Runnable toRun = pendingCallback;
                pendingCallback = null;
                if (toRun != null) {
                    new Handler(Looper.getMainLooper()).post(toRun);
                }
                return;
            }
            if (initState == 1) {
                return;
            }
            initState = 1;
        }

        // The SDK calls run outside the lock, which is why state 1 is claimed first to keep a
        // second caller out.
        try {
            applyPrivacySettings(appCtx);

            String channel = AppUtils.getChannel(appCtx);
            int gdtChannel = 999;
            if ("oppo".equals(channel))         gdtChannel = 6;
            else if ("vivo".equals(channel))    gdtChannel = 7;
            else if ("tencent".equals(channel)) gdtChannel = 9;
            else if ("xiaomi".equals(channel))  gdtChannel = 10;
            else if ("baidu".equals(channel))   gdtChannel = 12;
            else if ("meizu".equals(channel))   gdtChannel = 13;
            GlobalSetting.setChannel(gdtChannel);
            // A stored true, the default, passes 0; false passes 1.
            GlobalSetting.setPersonalizedState(
                    PrefUtils.getBoolean(appCtx, "PersonalizedState", true) ? 0 : 1);
            GDTAdSdk.initWithoutStart(appCtx, "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new AdListener());
        } catch (RuntimeException e) {
            synchronized (initLock) {
                initState = 0;
                pendingCallback = null;
            }
            throw e;
        }
    }

    public static void initAnalytics(ContextWrapper ctx) {
        if (PrefUtils.getBoolean(ctx, "show_policy_dialog_for_once", true)) return;
        synchronized (initLock) {
            // Set before the SDK calls, so a throwing init is not retried by later calls.
            if (analyticsInitialized) return;
            analyticsInitialized = true;
        }
        Context appCtx = ctx.getApplicationContext();
        UMConfigure.preInit(appCtx, "YOUR_UMENG_APP_KEY", "");
        UMConfigure.init(appCtx, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        applyPrivacySettings(newBase);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        applyPrivacySettings(this);
        if (!PrefUtils.getBoolean(this, "show_policy_dialog_for_once", true)) {
            initAnalytics(this);
        }
        initAds(this, null);
    }
}
