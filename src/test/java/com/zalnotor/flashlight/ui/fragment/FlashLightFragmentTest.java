/*
 * Exercises the flashlight tab inside MainActivity on a Robolectric camera whose torch "0" starts
 * off. The consent dialog holds back the torch, the rating prompt and the ad until the user
 * agrees. The power button toggles the torch and icons, a prompt appears when the flash feature is
 * missing, and battery broadcasts update the info text only while the activity is resumed. The
 * full-screen ad is shown once per activity. Each test builds the activity through start, and the
 * results are read from shared preferences and static counters on the ad classes.
 */
package com.zalnotor.flashlight.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.PolicyDialog;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.activity.MainActivity;
import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import torch.PromptDialog;
import util.AppUtils;

/** The flashlight tab: consent dialog, torch toggle, no-flash prompt, battery info, one ad. */
@RunWith(RobolectricTestRunner.class)
public class FlashLightFragmentTest {
    /**
     * Preference key read with a default of true; writing false marks consent as given, which
     * several tests do first to skip the dialog.
     */
    private static final String CONSENT = "show_policy_dialog_for_once";
    private Application app;
    private CameraManager camera;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        camera.setTorchMode("0", false);
    }

    private ActivityController<MainActivity> start(boolean flash) {
        // With false, the tab is expected to show the no-flash prompt; idling afterwards lets
        // posted dialog and ad work run before the asserts.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", flash);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FlashLightFragment tab(MainActivity activity) {
        return (FlashLightFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
    }

    /**
     * Counts dialogs of the given type shown so far; with showing true, only those still on screen
     * are counted.
     */
    private static int shown(Class<?> type, boolean showing) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(d) && (!showing || d.isShowing()) ? 1 : 0;
        }
        return n;
    }

    private static int icon(ImageView view) {
        // Reads back which drawable resource the view's image was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartPolicyLinksAndAgreeTurnTorchOn() {
        MainActivity activity = start(true).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());
        // Back must not dismiss the consent dialog, and touching outside it must not cancel it
        // either.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        TextView text = dialog.findViewById(R.id.policy_content);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(activity.getString(R.string.agree_content_one), spanned.toString());
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The consent text carries exactly two links. The first is wrapped in the bracket pair the
        // text uses, the second begins at the last opening bracket, and their texts differ.
        assertEquals(2, links.length);
        String first = spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString();
        String last = spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString();
        assertTrue(first.startsWith("\u300a") && first.endsWith("\u300b"));
        assertEquals(spanned.toString().lastIndexOf("\u300a"), spanned.getSpanStart(links[1]));
        assertFalse(first.equals(last));
        // The first link starts the terms screen and the second the privacy policy screen; each is
        // read from the queue of started activities.
        links[0].onClick(text);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.policy_agree).performClick();
        // Agreeing stores false under the consent key, closes the dialog and turns the torch on.
        assertFalse(AppUtils.getBoolean(app, CONSENT, true));
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void beforeConsentNothingStartsAndDisagreeLeaves() {
        // A rating prompt that is due, so only the consent gate keeps the tab's prompt away.
        AppUtils.getPreferences(app).edit().putLong("android_rate_install_date", 1L)
                .putInt("android_rate_launch_times", 10).apply();
        String tabRatingTitle = app.getString(R.string.Rate_Title);
        // loadCount is a static counter on the ad loader class, so the test compares it against
        // its value before the start rather than against zero.
        int loads = TTAdNative.loadCount;
        MainActivity activity = start(true).get();
        assertEquals(loads, TTAdNative.loadCount);
        assertEquals(0, ratingPrompts(tabRatingTitle));
        assertFalse(shadowOf(camera).getTorchMode("0"));

        // Disagreeing closes the dialog, finishes the activity and leaves consent unrecorded and
        // the torch off.
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_disagree).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.hasPrivacyConsent(app));
        assertFalse(shadowOf(camera).getTorchMode("0"));

        // With consent the same start turns the torch on, shows the tab's prompt and loads the ad.
        AppUtils.putBoolean(app, CONSENT, false);
        // A second activity in the same test picks up the stored consent.
        start(true);
        assertEquals(loads + 1, TTAdNative.loadCount);
        assertEquals(1, ratingPrompts(tabRatingTitle));
        assertTrue(shadowOf(camera).getTorchMode("0"));
    }

    /**
     * Counts rating dialogs still showing with the given title, so that a rating dialog with
     * another title is not taken for the tab's prompt.
     */
    private static int ratingPrompts(String title) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof RatingDialog && d.isShowing() && title.equals(((RatingDialog) d).config.title) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void powerButtonTogglesTorchIconsAndVibrates() {
        AppUtils.putBoolean(app, CONSENT, false);
        FlashLightFragment fragment = tab(start(true).get());
        assertTrue(shadowOf(camera).getTorchMode("0"));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Cleared after start so that the 50 ms reading comes from the button press.
        ShadowVibrator.reset();

        fragment.binding.powerButton.performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));
        // Turning off swaps both the button and the light icon to their off drawables; the next
        // press restores the on drawables and lights the torch.
        assertEquals(R.drawable.flash_lightbutton_off, icon(fragment.binding.powerButton));
        assertEquals(R.drawable.flash_light_off, icon(fragment.binding.lightIcon));
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        fragment.binding.powerButton.performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertEquals(R.drawable.flash_lightbutton_on, icon(fragment.binding.powerButton));
        assertEquals(R.drawable.flash_light_on, icon(fragment.binding.lightIcon));
    }

    @Test
    public void noFlashPromptStopsOnlyAfterDontRemind() {
        AppUtils.putBoolean(app, CONSENT, false);
        start(false);
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming without ticking leaves not_remind false, so the next start prompts again.
        prompt.findViewById(R.id.prompt_confirm).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(AppUtils.getBoolean(app, "not_remind", false));

        start(false);
        prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Tapping the message toggles it to the checked text, and confirming then stores
        // not_remind as true.
        prompt.messageView.performClick();
        assertEquals(app.getString(R.string.no_flash_prompt_checked), prompt.messageView.getText().toString());
        prompt.findViewById(R.id.prompt_confirm).performClick();
        assertTrue(AppUtils.getBoolean(app, "not_remind", false));

        // This count covers every prompt ever shown, so an equal count after the third start
        // proves that no new prompt was created, not just that none is visible.
        int prompts = shown(PromptDialog.class, false);
        start(false);
        assertEquals(prompts, shown(PromptDialog.class, false));
        assertEquals(0, shown(PromptDialog.class, true));
    }

    @Test
    public void batteryInfoShowsWhileResumed() {
        ActivityController<MainActivity> controller = start(true);
        TextView info = tab(controller.get()).binding.infoText;
        // Level 57 on a scale of 100 and a temperature of 312 tenths of a degree are expected to
        // be shown as 57 and 31.2.
        app.sendBroadcast(battery(57, 312));
        shadowOf(Looper.getMainLooper()).idle();
        String shownText = app.getString(R.string.battery_info, 57, 31.2f);
        assertEquals(shownText, info.getText().toString());

        // Once paused, a new broadcast with other values leaves the text as it was.
        controller.pause();
        app.sendBroadcast(battery(20, 250));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownText, info.getText().toString());
    }

    private static Intent battery(int level, int temperature) {
        // The scale is fixed at 100, so the level is already a percentage.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    @Test
    public void adShowsOnceByFirstTapOrFirstBack() {
        AppUtils.putBoolean(app, CONSENT, false);
        // showCount is static and grows across activities, so counts are measured from this
        // starting value.
        int shows = TTFullScreenVideoAd.showCount;
        MainActivity tapped = start(true).get();
        FlashLightFragment fragment = tab(tapped);
        TTFullScreenVideoAd ad = fragment.fullScreenAd;
        assertNotNull(ad);
        assertTrue(fragment.adLoaded);
        // The first power tap shows the loaded ad; later taps and the back press show nothing
        // more, and back then finishes the activity.
        fragment.binding.powerButton.performClick();
        assertTrue(ad.shown);
        fragment.binding.powerButton.performClick();
        assertEquals(shows + 1, TTFullScreenVideoAd.showCount);
        tapped.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(shows + 1, TTFullScreenVideoAd.showCount);
        assertTrue(tapped.isFinishing());

        MainActivity backed = start(true).get();
        // With no tap first, the first back press shows the ad instead of finishing, and the
        // second back press finishes.
        backed.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(shows + 2, TTFullScreenVideoAd.showCount);
        assertTrue(tab(backed).adShown);
        assertFalse(backed.isFinishing());
        backed.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(shows + 2, TTFullScreenVideoAd.showCount);
        assertTrue(backed.isFinishing());
    }
}
