/*
 * Hosts four tabs (home, tool, settings, about) under a bottom navigation bar and shows one
 * fragment at a time in fragment_container. A fresh start creates the four fragments and calls
 * initFragments. A recreated activity restores the saved tab index, fetches each fragment with
 * fragmentManager.z by its index string or makes a new one, and calls showCurrentFragment. Both
 * paths colour the container and style the status bar for the tool tab at index 1, the only tab
 * that also receives forwarded touch events. A policy dialog is built and shown at the end of
 * every onCreate.
 */
package com.zalnotor.flashlight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zalnotor.flashlight.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AboutFragment;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ComponentHolder;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.HomeFragment;
import unnamed.LegacyStatusBarHelper;
import unnamed.NavItem;
import unnamed.SettingsFragment;
import unnamed.StatusBarHelper26;
import unnamed.StatusBarHelper30;
import unnamed.StatusBarHelper35;
import unnamed.TouchListener;
import unnamed.ToolFragment;
import unnamed.gd;
import unnamed.t5;

public class MainActivity extends BaseActivity {

    public FrameLayout fragmentContainer;
    public BottomNavigationBar bottomNavigationBar;
    /**
     * Kept in tab order, so index i matches bar position i and the string tag "i" used with
     * fragmentManager.
     */
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();
    public gd fragmentManager;
    /**
     * Placeholder until a fragment is first shown; initFragments passes it to transaction.g before
     * replacing it.
     */
    public BaseFragment currentFragment = new BaseFragment();
    public int currentIndex = DEFAULT_TAB;  //当前首页展示Tab
    public static final int DEFAULT_TAB = 0;
    private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";
    private static final int RESULT_REVOKE_PERMISSION_RESTART = 1002;
    /**
     * Each listener's owner's gestureDetector receives raw touch events, but only while tab 1 is
     * showing.
     */
    public final ArrayList<TouchListener> touchListeners=new ArrayList<>();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the gesture detectors before normal dispatch, whether or not a child
        // view later consumes it.
        for (TouchListener touchListener : touchListeners) {
            if (touchListener != null && currentIndex==1){
                touchListener.owner.gestureDetector.onTouchEvent(ev);
            }
        }
        // An exception during normal dispatch is swallowed and the event reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception exception){
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK restarts the activity with its own intent and a
        // left-to-right slide.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_REVOKE_PERMISSION_RESTART) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            //noinspection deprecation
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentContainer = findViewById(R.id.fragment_container);
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        // Items are added in the same order as the fragments list, each with its own selected icon
        // but the same colours.
        NavItem item1 = new NavItem(R.drawable.home, getString(R.string.tab_name_home));
        item1.activeIcon = R.drawable.home_selected;
        item1.tintIcon = true;
        item1.activeColor = R.color.colorPrimary;
        item1.inactiveColor = R.color.colorPrimaryDarkLess;
        bottomNavigationBar.addItem(item1);
        NavItem item2 = new NavItem(R.drawable.flashlight, getString(R.string.tab_name_tool));
        item2.activeIcon = R.drawable.flashlight_selected;
        item2.tintIcon = true;
        item2.activeColor = R.color.colorPrimary;
        item2.inactiveColor = R.color.colorPrimaryDarkLess;
        bottomNavigationBar.addItem(item2);
        NavItem item3 = new NavItem(R.drawable.setting, getString(R.string.tab_name_settings));
        item3.activeIcon = R.drawable.setting_selected;
        item3.tintIcon = true;
        item3.activeColor = R.color.colorPrimary;
        item3.inactiveColor = R.color.colorPrimaryDarkLess;
        bottomNavigationBar.addItem(item3);
        NavItem item4 = new NavItem(R.drawable.about, getString(R.string.tab_name_about));
        item4.activeIcon = R.drawable.ic_about_selected;
        item4.tintIcon = true;
        item4.activeColor = R.color.colorPrimary;
        item4.inactiveColor = R.color.colorPrimaryDarkLess;
        bottomNavigationBar.addItem(item4);
        bottomNavigationBar.initialise();
        ((FrameLayout) bottomNavigationBar.findViewById(R.id.bottom_navigation_bar_container)).setBackgroundResource(R.drawable.tab_color_background);
        bottomNavigationBar.setBackgroundResource(R.drawable.tab_color_background);
        AppUtils.styleNavigationBar(bottomNavigationBar);
        // Must be set before either branch below, since both build transactions on it.
        fragmentManager = ((ComponentHolder) appHolder.host).fragmentManager;
        if (savedInstanceState != null) {
            // Restores the tab saved by onSaveInstanceState, falling back to tab 0.
            currentIndex = savedInstanceState.getInt(STATE_FRAGMENT_SHOW, DEFAULT_TAB);
            // Empties the list so the four restored entries land at indices 0 to 3.
            fragments.removeAll(fragments);
            BaseFragment homeFragment = fragmentManager.z("0");
            BaseFragment toolFragment = fragmentManager.z("1");
            BaseFragment settingsFragment = fragmentManager.z("2");
            BaseFragment aboutFragment = fragmentManager.z("3");
            // Any index with no fragment returned gets a fresh instance, so the list always holds
            // four.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            if (toolFragment == null) {
                toolFragment = new ToolFragment();
            }
            if (settingsFragment == null) {
                settingsFragment = new SettingsFragment();
            }
            if (aboutFragment == null) {
                aboutFragment = new AboutFragment();
            }
            fragments.add(homeFragment);
            fragments.add(toolFragment);
            fragments.add(settingsFragment);
            fragments.add(aboutFragment);
            // Errors while showing the restored tab are printed and ignored, leaving the activity
            // open.
            try {
                showCurrentFragment();
                bottomNavigationBar.selectTab(currentIndex, true);
            } catch (Exception ignored)
            {
                ignored.printStackTrace();
            }
        } else {
            fragments.add(new HomeFragment());
            fragments.add(new ToolFragment());
            fragments.add(new SettingsFragment());
            fragments.add(new AboutFragment());
            initFragments();
        }
        // Attached after the restore branch's selectTab call, which therefore runs before this
        // listener is set.
        bottomNavigationBar.setTabSelectedListener(this);
        // Runs on every creation, including recreation and the self-restart in onActivityResult,
        // so the dialog appears each time.
        DialogBuilder builder = new DialogBuilder(this);
        builder.rightRadius = 5.0F;
        builder.bgColor = R.color.colorWhiteLess;
        builder.count = 3;
        builder.buttonExtend = 5;
        builder.title = getResources().getString(R.string.privacy_dialog_title);
        builder.message = getResources().getString(R.string.privacy_dialog_button_content);
        builder.btnListener = new DialogClickListener2(this, (byte) 3);
        builder.build().show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key.
        outState.putInt(STATE_FRAGMENT_SHOW, currentIndex);
        super.onSaveInstanceState(outState);
    }

    public final void showCurrentFragment() {
        // One transaction covers all four fragments: the current index goes through h, every other
        // index through g, and d is called once at the end.
        t5 transaction = new t5(fragmentManager);
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentIndex) {
                transaction.h(fragments.get(i));
            } else {
                transaction.g(fragments.get(i));
            }
        }
        transaction.d();
        currentFragment = fragments.get(currentIndex);
        // Tab 1 gets a white container and light status bar; every other tab a transparent
        // container.
        boolean isToolFragment = currentIndex == 1;
        if (fragmentContainer != null) {
            fragmentContainer.setBackgroundColor(isToolFragment ? Color.WHITE : Color.TRANSPARENT);
        }
        Window window = getWindow();
        window.getDecorView();
        final AppUtils statusBarHelper;
        // Chooses a helper by SDK level: 35 and up, 30 to 34, 26 to 29, and anything older.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            statusBarHelper = new StatusBarHelper35(window);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            statusBarHelper = new StatusBarHelper30(window);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            statusBarHelper = new StatusBarHelper26(window);
        } else {
            statusBarHelper = new LegacyStatusBarHelper(window);
        }
        statusBarHelper.setLightStatusBar(isToolFragment);
        statusBarHelper.apply();
    }

    public final void initFragments() {
        t5 transaction = new t5(fragmentManager);
        // fragments is final and never null, so only an index past the list end takes this branch;
        // it resets to tab 0 and refills the list from fragmentManager.z.
        if (fragments == null || currentIndex >= fragments.size()) {
            currentIndex = DEFAULT_TAB;
            fragments.removeAll(fragments);
            fragments.add(fragmentManager.z("0"));
            fragments.add(fragmentManager.z("1"));
            fragments.add(fragmentManager.z("2"));
            fragments.add(fragmentManager.z("3"));
            try {
                showCurrentFragment();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else {
            // For a fragment not reported transient, when fragmentManager.z returns null for its
            // index tag, transaction.a places it in fragment_container under that tag before it is
            // shown; otherwise only the g and h switch happens.
            if (!fragments.get(currentIndex).isTransient()) {
                if (fragmentManager.z("" + currentIndex) == null) {
                    transaction.g(currentFragment);
                    transaction.a(R.id.fragment_container, fragments.get(currentIndex), "" + currentIndex);
                    transaction.h(fragments.get(currentIndex));
                } else {
                    transaction.g(currentFragment);
                    transaction.h(fragments.get(currentIndex));
                }
            } else {
                transaction.g(currentFragment);
                transaction.h(fragments.get(currentIndex));
            }
        }
        // Updated only after the branches above, which need the previous fragment still in
        // currentFragment.
        currentFragment = fragments.get(currentIndex);
        transaction.d();
        // Same container colour and status-bar handling as in showCurrentFragment.
        boolean isToolFragment = currentIndex == 1;
        if (fragmentContainer != null) {
            fragmentContainer.setBackgroundColor(isToolFragment ? Color.WHITE : Color.TRANSPARENT);
        }
        Window window = getWindow();
        window.getDecorView();
        final AppUtils statusBarHelper;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            statusBarHelper = new StatusBarHelper35(window);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            statusBarHelper = new StatusBarHelper30(window);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            statusBarHelper = new StatusBarHelper26(window);
        } else {
            statusBarHelper = new LegacyStatusBarHelper(window);
        }
        statusBarHelper.setLightStatusBar(isToolFragment);
        statusBarHelper.apply();
    }
}
