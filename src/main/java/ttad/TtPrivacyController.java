/*
 * Tells the TTAdSdk which device data it may use. Location, phone state and external storage
 * writes are always refused. For a fixed set of channel names, the OAID, the mcod privacy entry,
 * alist and Android ID access depend on AppUtils.hasPrivacyConsent. All other channels get the
 * superclass defaults.
 */
package ttad;

import android.content.Context;

import util.AppUtils;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Collections;
import java.util.Map;

public final class TtPrivacyController extends TTCustomController {
    /**
     * Channel string from AppUtils.getChannel, matched case-sensitively against lowercase names.
     */
    public final String manufacturer;
    public final Context context;

    public TtPrivacyController(String manufacturer, Context context) {
        this.manufacturer = manufacturer;
        this.context = context;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final String getDevOaid() {
        // On these channels without consent, an empty OAID is returned. With consent, or on any
        // other channel, the superclass value is used.
        if ("huawei".equals(manufacturer) || "vivo".equals(manufacturer) || "xiaomi".equals(manufacturer)
                || "honor".equals(manufacturer) || "baidu".equals(manufacturer)) {
            if (!AppUtils.hasPrivacyConsent(context)) {
                return "";
            }
        }

        return super.getDevOaid();
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final Map userPrivacyConfig() {
        // This list leaves out xiaomi, so a xiaomi channel gets the superclass map even without
        // consent.
        if ("huawei".equals(manufacturer) || "vivo".equals(manufacturer) || "baidu".equals(manufacturer)
                || "honor".equals(manufacturer)) {
            if (!AppUtils.hasPrivacyConsent(context)) {
                return Collections.singletonMap("mcod", "0");
            }
        }

        return super.userPrivacyConfig();
    }

    @Override
    public final boolean alist() {
        // For the listed channels the result is the consent state itself, so it turns true once
        // consent is given.
        if ("huawei".equals(manufacturer) || "vivo".equals(manufacturer) || "xiaomi".equals(manufacturer)
                || "honor".equals(manufacturer) || "baidu".equals(manufacturer)) {
            return AppUtils.hasPrivacyConsent(context);
        }

        return super.alist();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        // Same channel list and consent rule as alist: Android ID use follows consent on these
        // channels only.
        if ("huawei".equals(manufacturer) || "vivo".equals(manufacturer) || "xiaomi".equals(manufacturer)
                || "honor".equals(manufacturer) || "baidu".equals(manufacturer)) {
            return AppUtils.hasPrivacyConsent(context);
        }

        return super.isCanUseAndroidId();
    }

}
