/*
 * Click handler for the level screen. Type 0 closes the activity. Any other type launches a fixed
 * external app by package name, or opens its app-market page when it is not installed.
 */
package flashlight.listener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import util.AppUtils;

import com.zalnotor.flashlight.ui.activity.LevelActivity;

public final class LevelClickListener implements View.OnClickListener {

    public final int type;
    public final LevelActivity activity;

    public LevelClickListener(LevelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                String packageName = "com.world.compass";
                boolean installed = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means it is installed.
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                if (installed) {
                    // An installed package is started through its launcher intent. Otherwise the
                    // market helper receives the same package name.
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    activity.startActivity(intent);
                } else {
                    AppUtils.openAppMarket(activity, packageName);
                }
        }
    }

}
