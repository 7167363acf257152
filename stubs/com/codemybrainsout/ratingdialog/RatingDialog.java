// Stand-in for the rating prompt of com.codemybrainsout.ratingdialog (the artifact a registry serves
// under that name has another API). A plain dialog built from the app's RatingConfig: rate opens the
// market page, later asks again after a while, never stops the prompt for good.
package com.codemybrainsout.ratingdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Date;

import rating.RatingConfig;
import util.AppUtils;

public class RatingDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public static final int RATE = 0;
    public static final int LATER = 1;
    public static final int NEVER = 2;

    /** Set once the user rated or chose never: the dialog is not shown again. */
    public static final String KEY_DONE = "android_rate_done";
    /** When "later" was last chosen, and the launch count then. */
    public static final String KEY_LATER_DATE = "android_rate_later_date";
    public static final String KEY_LATER_LAUNCH_TIMES = "android_rate_later_launch_times";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final RatingConfig config;

    public RatingDialog(Context context, RatingConfig config) {
        super(context);
        this.config = config;
        setTitle(config.title);
        setMessage(config.message);
        setButton(BUTTON_POSITIVE, config.positiveLabel, this);
        setButton(BUTTON_NEGATIVE, config.negativeLabel, this);
        setButton(BUTTON_NEUTRAL, config.neutralLabel, this);
    }

    /**
     * True when the prompt may show: not dismissed, neither rated nor "never", at least
     * minLaunchesUntilPrompt launches and minDaysUntilPrompt days since the install date that
     * RatingConfig.buildDialog() records; after "later", also at least minLaunchTimes launches and
     * remindInterval days since it was chosen.
     */
    public boolean shouldShow() {
        SharedPreferences sp = AppUtils.getPreferences(config.context);
        if (config.dismissed || sp.getBoolean(KEY_DONE, false)) {
            return false;
        }
        long now = new Date().getTime();
        int launchTimes = sp.getInt("android_rate_launch_times", 0);
        long installDate = sp.getLong("android_rate_install_date", now);
        if (launchTimes < config.minLaunchesUntilPrompt
                || now - installDate < config.minDaysUntilPrompt * DAY_MILLIS) {
            return false;
        }
        if (sp.contains(KEY_LATER_DATE)) {
            return launchTimes - sp.getInt(KEY_LATER_LAUNCH_TIMES, 0) >= config.minLaunchTimes
                    && now - sp.getLong(KEY_LATER_DATE, 0) >= config.remindInterval * DAY_MILLIS;
        }
        return true;
    }

    @Override
    public void show() {
        if (shouldShow()) {
            super.show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = AppUtils.getPreferences(config.context).edit();
        int stage;
        if (which == BUTTON_POSITIVE) {
            stage = RATE;
            editor.putBoolean(KEY_DONE, true);
            AppUtils.openAppMarket(config.context, config.context.getPackageName());
        } else if (which == BUTTON_NEGATIVE) {
            stage = LATER;
            editor.putLong(KEY_LATER_DATE, new Date().getTime());
            editor.putInt(KEY_LATER_LAUNCH_TIMES,
                    AppUtils.getPreferences(config.context).getInt("android_rate_launch_times", 0));
        } else {
            stage = NEVER;
            editor.putBoolean(KEY_DONE, true);
        }
        editor.apply();
        if (config.stateHolder != null) {
            config.stateHolder.onStateChanged(stage);
        }
    }
}
