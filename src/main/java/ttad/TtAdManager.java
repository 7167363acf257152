/*
 * Starts the TTAdSdk at most once per process. It builds a config whose privacy answers come from
 * TtPrivacyController, keyed by the app channel, and then starts the SDK with TtInitCallback,
 * which logs the result.
 */
package ttad;

import android.content.Context;

import util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnotor.flashlight.R;

public abstract class TtAdManager {
    public static boolean initialized = false;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // This channel string is what TtPrivacyController compares with names such as "huawei".
        String manufacturer = AppUtils.getChannel(context);
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .allowShowNotify(true)//是否允许sdk展示通知栏提示
                .debug(false)//测试阶段建议设置为true，release包，即线上的稳定包，设为false
                .appName(context.getString(R.string.app_name))//请填写应用名
                .customController(new TtPrivacyController(manufacturer, context))
                .directDownloadNetworkType(4, 5).supportMultiProcess(false).build());

        TTAdSdk.start(new TtInitCallback());
        // The flag is set only after init and start return, so if either one throws, a later call
        // tries again.
        initialized = true;
    }
}
