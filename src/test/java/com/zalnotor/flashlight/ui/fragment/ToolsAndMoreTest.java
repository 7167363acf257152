/*
 * Robolectric tests that click the rows of MainActivity's Tools tab (2) and More tab (3), the
 * tiles of ToolBoxActivity and the controls of the privacy and terms pages. Each test then checks
 * the Intent that the click started, read back from the activity shadow's queue of started
 * activities. openTab builds a new MainActivity on each call and empties that queue, so each check
 * sees only what its own click started. setChannel rewrites the manifest meta-data in place, so it
 * must run before the activity whose rows it should change is built. The tool rows and the tool
 * box tiles both use the SCREENS order.
 */
package com.zalnotor.flashlight.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.FragmentMoreBinding;
import com.zalnotor.flashlight.databinding.FragmentToolBinding;
import com.zalnotor.flashlight.ui.activity.CompassActivity;
import com.zalnotor.flashlight.ui.activity.LevelActivity;
import com.zalnotor.flashlight.ui.activity.MainActivity;
import com.zalnotor.flashlight.ui.activity.MorseKeyActivity;
import com.zalnotor.flashlight.ui.activity.PoliceLightActivity;
import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;
import com.zalnotor.flashlight.ui.activity.SosActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;
import com.zalnotor.flashlight.ui.activity.ToolBoxActivity;
import com.zalnotor.flashlight.view.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import util.AppUtils;

/** The Tools and More tabs, the tool box screen and the privacy and terms pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolsAndMoreTest {
    /**
     * Index i here must name the screen for row i in the tool test and for tile i in the tool box
     * test; reordering one list without the others pairs the wrong screen.
     */
    private static final Class<?>[] SCREENS = {CompassActivity.class, LevelActivity.class, MorseKeyActivity.class,
            PoliceLightActivity.class, ScreenCheckActivity.class, SosActivity.class};

    /** The channel the manifest meta-data names, as AppUtils.getChannel reads it. */
    static void setChannel(String channel) {
        // The metaData bundle of the installed package info is changed in place, so the new
        // channel holds for every later read in the same test, including openTab calls made after
        // a second setChannel.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(AppUtils.CHANNEL_KEY, channel);
    }

    /**
     * The cast is unchecked, so T is only what the caller names; a wrong type fails with a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T> T openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.selectTab(tab);
        // The idle lets the tab switch finish so that currentFragment is the new tab's fragment,
        // and the clearing drops whatever the activity started during setup.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        return (T) main.currentFragment;
    }

    /**
     * getNextStartedActivity removes and returns the oldest unread started intent, or null when
     * none is left, so each call uses up one start.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The idle runs any start that the click posted; if nothing was started, next() gives null and
     * the check fails with a NullPointerException rather than an assertion message.
     */
    private static void assertOpens(Activity activity, View view, Class<?> screen) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void toolRowsOpenTheirScreens() {
        ToolFragment tool = openTab(2);
        FragmentToolBinding b = tool.binding;
        assertEquals("Tools", b.title.titleText.getText().toString());
        View[] rows = {b.layoutCompass, b.layoutLevel, b.layoutMorse, b.layoutPolice, b.layoutScreenCheck, b.layoutSos};
        // Each row must be visible before it is clicked, and the same index picks its screen from
        // SCREENS.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, rows[i].getVisibility());
            assertOpens(tool.requireActivity(), rows[i], SCREENS[i]);
        }
    }

    @Test
    public void moreRowsSendMailShareRateOpenPagesAndStorePersonalized() {
        // The switch is forced off first, so one click must both check it and store true under
        // PersonalizedState.
        AppUtils.putBoolean(RuntimeEnvironment.getApplication(), "PersonalizedState", false);
        MoreFragment more = openTab(3);
        FragmentMoreBinding b = more.binding;
        Activity a = more.requireActivity();
        assertEquals("More", b.title.titleText.getText().toString());
        assertFalse(b.switchPersonalized.isChecked());
        b.switchPersonalized.performClick();
        assertTrue(AppUtils.getBoolean(a, "PersonalizedState", false));

        // Feedback is a SENDTO with a mailto address plus fixed subject and body extras.
        b.layoutComplaint.performClick();
        Intent mail = next(a);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:report@support.example", mail.getDataString());
        assertEquals("【Flashlight】Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Feedback:", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Share wraps a text/plain intent in a chooser titled Share; the inner intent carries the
        // app name and the share_msg string under EXTRA_INTENT.
        b.layoutShare.performClick();
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Flashlight", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

        // In the default channel the rate row is shown and opens the store's details page for the
        // app's own package.
        assertEquals(View.VISIBLE, b.layoutRate.getVisibility());
        b.layoutRate.performClick();
        assertEquals("market://details?id=com.zalnotor.flashlight", next(a).getDataString());
        assertOpens(a, b.layoutTerms, TermsActivity.class);
        assertOpens(a, b.layoutPrivacyPolicy, PrivacyPolicyActivity.class);
        b.layoutRecord.performClick();
        Intent record = next(a);
        assertEquals(Intent.ACTION_VIEW, record.getAction());
        assertEquals("https://beian.miit.gov.cn/", record.getDataString());
    }

    @Test
    public void withoutMailAppFeedbackShowsDialogThatOkCloses() {
        MoreFragment more = openTab(3);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // can handle the intent, as on a phone with no mail app; the click must then show an
        // AlertDialog and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        more.binding.layoutComplaint.performClick();
        assertNull(next(more.requireActivity()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("service_account_01"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void googleChannelHidesLevelAndCompassHonorHidesRate() {
        // Under google, the compass and level rows are INVISIBLE, keeping their space, while the
        // rate row stays. Under honor, the rate row is GONE and the compass is back. Each openTab
        // builds a new activity, so each one reads the channel set just before it.
        setChannel("google");
        FragmentToolBinding tool = ToolsAndMoreTest.<ToolFragment>openTab(2).binding;
        assertEquals(View.INVISIBLE, tool.layoutCompass.getVisibility());
        assertEquals(View.INVISIBLE, tool.layoutLevel.getVisibility());
        assertEquals(View.VISIBLE, tool.layoutMorse.getVisibility());
        assertEquals(View.VISIBLE, ToolsAndMoreTest.<MoreFragment>openTab(3).binding.layoutRate.getVisibility());
        setChannel("honor");
        assertEquals(View.GONE, ToolsAndMoreTest.<MoreFragment>openTab(3).binding.layoutRate.getVisibility());
        assertEquals(View.VISIBLE, ToolsAndMoreTest.<ToolFragment>openTab(2).binding.layoutCompass.getVisibility());
    }

    @Test
    public void toolBoxTilesOpenTheirScreensAndBackFinishes() {
        ToolBoxActivity box = Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
        assertEquals("Toolbox", ((TextView) box.findViewById(R.id.title_name)).getText().toString());
        // The tile ids follow the SCREENS order, so tile i must open SCREENS[i].
        int[] tiles = {R.id.compass_parent, R.id.level_parent, R.id.mossSecretParent, R.id.police_light_parent,
                R.id.screen_check_parent, R.id.sos_parent};
        for (int i = 0; i < tiles.length; i++) {
            assertOpens(box, box.findViewById(tiles[i]), SCREENS[i]);
        }
        box.findViewById(R.id.title_back).performClick();
        assertTrue(box.isFinishing());
    }

    @Test
    public void privacyAndTermsPagesLoadTheirPageShowProgressAndMailJsLinks() {
        checkPage(PrivacyPolicyActivity.class, "Privacy Policy", "privacy_policy_flashlight.html");
        checkPage(TermsActivity.class, "Terms of Use", "eula.html");
    }

    /**
     * Checks one page: its title, a loaded URL made of a common base plus the page name,
     * JavaScript and DOM storage turned on, the progress bar, link handling and the back button.
     */
    private static void checkPage(Class<? extends Activity> type, String title, String page) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        ProgressWebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://data.vendor.example/common/" + page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        // The chrome client is called directly because no page really loads in Robolectric; below
        // 100 the bar shows that progress, and at 100 it is GONE.
        web.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        WebViewClient client = web.getWebViewClient();
        // An ordinary page URL returns false, so the web view loads it itself and nothing is
        // started; the js scheme feedback action returns true and starts a mail intent instead.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://data.vendor.example/common/other.html"));
        assertNull(next(activity));
        assertTrue(client.shouldOverrideUrlLoading(web, "js://webview?action=feedback"));
        Intent mail = next(activity);
        assertEquals("mailto:report@feedback.example", mail.getDataString());
        assertEquals("【Flashlight】Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
