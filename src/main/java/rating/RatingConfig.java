/*
 * Holds the settings and localized texts for a rating dialog, and builds that dialog. The
 * constructor loads the title, message, button labels and intro texts from string resources.
 * buildDialog then writes the first install time, adds one to a launch counter in shared
 * preferences, and creates a RatingDialog that receives this config.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppUtils;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalnotor.flashlight.R;

import java.util.Date;

public final class RatingConfig {
    public final String negativeLabel;
    public final String neutralLabel;
    public final String positiveLabel;
    public final String ratingPrompt;
    public final String thanksText;


    public final Context context;
    public String title;
    public String message;
    public boolean dismissed = false;


    public RatingStateCallback stateHolder;
    public DialogHolder primaryDialog;
    public DialogHolder secondaryDialog;
    public int minLaunchTimes = 1;
    public float sampleRatio = 1.0F;

    public int minDaysUntilPrompt = 10;
    public int minLaunchesUntilPrompt = 10;
    public int remindInterval = 1;

    public int accentColor;

    public RatingConfig(Context context) {
        this.context = context;

        title = context.getString(R.string.dialog_title);
        message = context.getString(R.string.dialog_content);
        positiveLabel = context.getString(R.string.dialog_goodRate);
        negativeLabel = context.getString(R.string.dialog_badRate);
        neutralLabel = context.getString(R.string.dialog_neverRemind);
        ratingPrompt = context.getString(R.string.dialog_intro_title);
        thanksText = context.getString(R.string.dialog_intro_content);
    }


    public final RatingDialog buildDialog() {
        SharedPreferences sp = AppUtils.getPreferences(context);
        // A stored value of 0 means no install date has been written, so only the first call saves
        // the current time in milliseconds.
        if (sp.getLong("android_rate_install_date", 0) == 0) {   //如果第一次安装，记录sp
            SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
            long time = new Date().getTime();
            editor.putLong("android_rate_install_date", time);
            editor.apply();//提交sp并更新内存
        }

        // Each call counts as one launch. A missing count reads as 0 and is saved as 1, and the
        // next call saves 2.
        int times = sp.getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = AppUtils.getPreferences(context).edit();
        editor.putInt("android_rate_launch_times", times);
        editor.apply();

        return new RatingDialog(context, this);
    }
}
