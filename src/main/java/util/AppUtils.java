package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zalnotor.flashlight.R;

import java.util.Date;

/**
 * Shared helpers: the default SharedPreferences, the distribution channel from the manifest, the
 * consent and ad gates, the market page of a package and the compass heading label.
 */
public final class AppUtils {

    /** Manifest meta-data that names the distribution channel (the key Umeng reads as well). */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private AppUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The channel the build was made for ("huawei", "vivo", "google", ...), or null when the
     * manifest names none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The screen brightness the screens stored as `default_brightness`, e.g. "0.5"; null if none. */
    public static String getSavedBrightness(Context context) {
        return getPreferences(context).getString("default_brightness", null);
    }

    /** True once the policy dialog was accepted (`show_policy_dialog_for_once` stored false). */
    public static boolean hasPrivacyConsent(Context context) {
        return !getBoolean(context, "show_policy_dialog_for_once", true);
    }

    /**
     * Ads need the accepted policy; on vivo, honor and oppo also 48 hours since the install date
     * and at least 6 launches, as SplashActivity records them.
     */
    public static boolean isAdAllowed(Context context) {
        String channel = getChannel(context);
        if ("vivo".equals(channel) || "honor".equals(channel) || "oppo".equals(channel)) {
            SharedPreferences sp = context.getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE);
            boolean twoDaysFinish = new Date().getTime() - sp.getLong("android_huawei_install_date", 0) >= 172800000L;
            boolean openMoreThanSixFinish = sp.getInt("android_huawei_launch_times", 0) >= 6;
            return twoDaysFinish && openMoreThanSixFinish && hasPrivacyConsent(context);
        }
        return hasPrivacyConsent(context);
    }

    /** Opens the market page of the package; the web page when no market app is installed. */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Heading label for an azimuth in degrees (0 north, 90 east): the nearest of eight directions
     * and the whole degrees, e.g. "East 90°".
     */
    public static String getDirectionText(Context context, float azimuth) {
        int[] names = {R.string.direction_north, R.string.direction_northeast, R.string.direction_east,
                R.string.direction_southeast, R.string.direction_south, R.string.direction_southwest,
                R.string.direction_west, R.string.direction_northwest};
        int degrees = ((Math.round(azimuth) % 360) + 360) % 360;
        // Each direction covers 45°, centred on it: 338..22 is north, 23..67 north-east.
        int sector = ((degrees + 22) / 45) % 8;
        return context.getString(R.string.direction_format, context.getString(names[sector]), degrees);
    }
}
