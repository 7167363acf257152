/*
 * Application subclass whose onCreate sets GDT privacy options on every launch. It then starts
 * Umeng analytics, the GDT SDK and the TTAdSdk config only when show_policy_dialog_for_once, which
 * defaults to true, reads false. The PersonalizedState preference, which also defaults to true,
 * feeds both ad SDKs, and getChannelCode turns the AppUtils channel name into the number GDT
 * receives.
 */
package com.zalnotor.flashlight.app;

import util.AppUtils;

import adstart.GdtStartListener;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import ttad.TtAdManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashLightApplication extends MultiDexApplication {

    @Override
    public final void onCreate() {
        super.onCreate();

        GlobalSetting.setEnableCollectAppInstallStatus(false);

        // GDT SDK 提示合规指引
        HashMap<String, Boolean> map = new HashMap<>();
        // These keys go to GDT as false before the policy check, so they apply even on a first
        // launch when nothing else is initialized.
        map.put("mipaddr", false);
        map.put("wipaddr", false);
        map.put("android_id", false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        //1.先判断弹窗
        if (AppUtils.getBoolean(this, "show_policy_dialog_for_once", true)) {
            // 首次安装启动时不初始化SDK
        } else {
            //此处预初始化SDK
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            //页面数据采集模式为AUTO
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            // initWithoutStart registers the app ID first, and start then launches the SDK and
            // reports to GdtStartListener.
            GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GdtStartListener());
            // For example, channel "vivo" yields 7, and any unlisted channel yields 999.
            GlobalSetting.setChannel(getChannelCode(this));
            // True, including the unset default, maps to GDT state 0, and false maps to 1.
            if (AppUtils.getBoolean(this, "PersonalizedState", true)) {
                GlobalSetting.setPersonalizedState(0);
            } else {
                GlobalSetting.setPersonalizedState(1);
            }

            TtAdManager.init(this);
            // Reads the same preference again, sending "1" for true and "0" for false.
            updatePersonalizedAdConfig(AppUtils.getBoolean(this, "PersonalizedState", true) ? "1" : "0"); //个性化广告配置开关
        }
    }

    /**
     * Wraps personalFlag in a one-element JSON array and applies it through updateAdConfig; for
     * example, "1" gives [{"name":"personal_ads_type","value":"1"}]. If building the JSON throws,
     * the empty data string is applied instead.
     */
    public static void updatePersonalizedAdConfig(String personalFlag) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        String data = "";
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", personalFlag);
            array.put(object);
            data = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.data(data);
        TTAdSdk.updateAdConfig(builder.build());
    }

    // 根据渠道字符串转换成对应渠道码
    public static int getChannelCode(Context context) {
        // Matching is exact and case sensitive, so a null or unknown channel keeps 999.
        String channel = AppUtils.getChannel(context);
        int code = 999;
        if ("oppo".equals(channel)) {
            code = 6;
        } else if ("vivo".equals(channel)) {
            code = 7;
        } else if ("huawei".equals(channel)) {
            code = 8;
        } else if ("tencent".equals(channel)) {
            code = 9;
        } else if ("xiaomi".equals(channel)) {
            code = 10;
        } else if ("baidu".equals(channel)) {
            code = 12;
        } else if ("meizu".equals(channel)) {
            code = 13;
        }

        return code;
    }
}
