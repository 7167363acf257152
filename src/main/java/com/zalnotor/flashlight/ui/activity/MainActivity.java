/*
 * Hosts four tab fragments under a bottom navigation bar and keeps the shown fragment in step with
 * the selected tab. The fragments list is indexed by tab position, and each fragment is added to
 * the manager with its position as a string tag, so tags "0" to "3" let a recreated activity find
 * the instances the manager restored. Selecting a tab sets selectedIndex and runs updateFragments,
 * which hides currentFragment and shows the chosen fragment, adding it first if needed.
 * selectedIndex is saved in the bundle and read back in onCreate. While tab 1 is selected, touch
 * events also reach the screen-light gesture detectors.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;
import com.zalnotor.flashlight.ui.fragment.MoreFragment;
import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;
import com.zalnotor.flashlight.ui.fragment.ToolFragment;

import app.listener.ScreenLightHolder;
import rating.RatingConfig;

import java.util.ArrayList;

/**
 * Hosts four tabs and registers itself as the bottom bar's tab listener at the end of onCreate.
 */
public class MainActivity extends FragmentActivity implements BottomNavigationBar.OnTabSelectedListener  {
    public FragmentManager fragmentManager;

    public BottomNavigationBar bottomNavigationBar;
    /**
     * A raw list of Fragment in tab order (flash light, screen light, tools, more), so every read
     * needs a cast.
     */
    public final ArrayList fragments = new ArrayList();
    public static final int DEFAULT_TAB = 0;
    /**
     * Starts as a bare Fragment that was never added, so the first updateFragments has a non-null
     * fragment to hide.
     */
    public Fragment currentFragment = new Fragment();
    public int selectedIndex = DEFAULT_TAB;

    private final static String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";

    /**
     * Holds ScreenLightHolder entries that dispatchTouchEvent reads; nothing in this class adds to
     * the list.
     */
    public final ArrayList touchListeners = new ArrayList();

    // 使 activity 的事件分发功能实现向 fragment 分发事件
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        // Each holder's gesture detector sees the event before normal dispatch, but only while tab
        // 1 is selected, and null entries are skipped. The detector's result is ignored, so the
        // views still get the event.
        for (ScreenLightHolder touchListener : (ArrayList<ScreenLightHolder>)touchListeners) {
            if (touchListener != null && selectedIndex == 1) {
                touchListener.fragment.gestureDetector.onTouchEvent(ev);
            }
        }
        // Any exception from normal dispatch is swallowed, and the event is reported as not
        // handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1002 restarts the screen: the activity finishes and is
        // started again with its own launching intent, sliding in from the left.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian);
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.navigation_bar);

        // Fixed-width tabs on the default background.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);

        BottomNavigationItem first = new BottomNavigationItem(R.drawable.vector_drawable_lighting_active, getString(R.string.flashlight));
        first.setInactiveIconResource(R.drawable.vector_drawable_lighting);
        first.setActiveColorResource(R.color.bottom_icon_act_def);
        first.setInActiveColorResource(R.color.bottom_icon_def);
        bottomNavigationBar.addItem(first);

        BottomNavigationItem second = new BottomNavigationItem(R.drawable.vector_drawable_screen_active, getString(R.string.title_screen_light));
        second.setInactiveIconResource(R.drawable.vector_drawable_screen);
        second.setActiveColorResource(R.color.bottom_icon_act_def);
        second.setInActiveColorResource(R.color.bottom_icon_def);
        bottomNavigationBar.addItem(second);

        BottomNavigationItem third = new BottomNavigationItem(R.drawable.vector_drawable_tool_active, getString(R.string.title_tools));
        third.setInactiveIconResource(R.drawable.vector_drawable_tool);
        third.setActiveColorResource(R.color.bottom_icon_act_def);
        third.setInActiveColorResource(R.color.bottom_icon_def);
        bottomNavigationBar.addItem(third);

        BottomNavigationItem fourth = new BottomNavigationItem(R.drawable.vector_drawable_more_active, getString(R.string.title_more));
        fourth.setInactiveIconResource(R.drawable.vector_drawable_more);
        fourth.setActiveColorResource(R.color.bottom_icon_act_def);
        fourth.setInActiveColorResource(R.color.bottom_icon_def);
        bottomNavigationBar.addItem(fourth);

        // Builds the tabs from the items and selects the first one.
        bottomNavigationBar.setFirstSelectedPosition(DEFAULT_TAB).initialise();
        ((FrameLayout)bottomNavigationBar.findViewById(R.id.bottom_navigation_bar_container)).setBackgroundResource(R.drawable.shadow_bottom_navigation);
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds the fragments it restored, so they are found
        // by tag and reused. New instances are made only for tabs that were never added.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(STATE_FRAGMENT_SHOW,DEFAULT_TAB);
            fragments.removeAll(fragments);
            Fragment flash = fragmentManager.findFragmentByTag("0");
            Fragment screen = fragmentManager.findFragmentByTag("1");
            Fragment tool = fragmentManager.findFragmentByTag("2");
            Fragment more = fragmentManager.findFragmentByTag("3");
            if (flash == null) {
                flash = new FlashLightFragment();
            }
            if (screen == null) {
                screen = new ScreenLightFragment();
            }
            if (tool == null) {
                tool = new ToolFragment();
            }
            if (more == null) {
                more = new MoreFragment();
            }
            fragments.add(flash);
            fragments.add(screen);
            fragments.add(tool);
            fragments.add(more);
            // Shows the saved tab, hides the rest and moves the bar to that tab; false stops the
            // bar from reporting the change. Any exception is printed and ignored.
            try {
                showCurrentFragment();
                bottomNavigationBar.selectTab(selectedIndex, false);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // A fresh start creates all four fragments, but updateFragments adds only tab 0's; the
            // others are added the first time they are selected.
            fragments.add(new FlashLightFragment());
            fragments.add(new ScreenLightFragment());
            fragments.add(new ToolFragment());
            fragments.add(new MoreFragment());
            updateFragments();
        }
        // The listener is set last, so setting up the bar and selecting the restored tab never run
        // onTabSelected.
        bottomNavigationBar.setTabSelectedListener(this);
        RatingConfig ratingConfig = new RatingConfig(this);
        // The rating action is built and shown on every onCreate, including after recreation. Its
        // stateHolder callback does nothing.
        ratingConfig.minLaunchTimes = 1;
        ratingConfig.sampleRatio = 5f;
        ratingConfig.accentColor = R.color.rating_accent;
        ratingConfig.minDaysUntilPrompt = 3;
        ratingConfig.minLaunchesUntilPrompt = 5;
        ratingConfig.remindInterval = 1;
        ratingConfig.dismissed = false;
        ratingConfig.title = getResources().getString(R.string.app_name);
        ratingConfig.message = getResources().getString(R.string.app_rate_desc);
        ratingConfig.stateHolder = stage -> {
        };
        ratingConfig.buildDialog().show();
    }

    @Override
    public void onTabSelected(int position) {
        selectedIndex = position;
        updateFragments();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Reselecting the current tab does nothing, so the shown fragment stays as it is.
     */
    @Override
    public void onTabReselected(int position) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The index is stored before super so it goes into the same bundle that onCreate reads
        // back.
        outState.putInt(STATE_FRAGMENT_SHOW,selectedIndex);
        super.onSaveInstanceState(outState);
    }

    public final void updateFragments() {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // An index past the end of the list resets to tab 0 and rebuilds the list from the
        // manager's tags. A tab that was never added comes back null, and any exception from
        // showing is printed.
        if (fragments == null || selectedIndex >= fragments.size()) {
            selectedIndex = DEFAULT_TAB;
            fragments.removeAll(fragments);
            fragments.add(fragmentManager.findFragmentByTag("0"));
            fragments.add(fragmentManager.findFragmentByTag("1"));
            fragments.add(fragmentManager.findFragmentByTag("2"));
            fragments.add(fragmentManager.findFragmentByTag("3"));
            try {
                showCurrentFragment();
            }catch (Exception e){
                e.printStackTrace();
            }
        }  else if (!((Fragment) fragments.get(selectedIndex)).isAdded() && fragmentManager.findFragmentByTag("" + selectedIndex) == null) {
            transaction.hide(currentFragment).add(R.id.content_container, (Fragment) fragments.get(selectedIndex), "" + selectedIndex);
            transaction.show((Fragment) fragments.get(selectedIndex));
        } else {
            // The fragment is already added, so only visibility changes and it keeps its views and
            // state.
            transaction.hide(currentFragment).show((Fragment) fragments.get(selectedIndex));
        }

        // Recorded before the commit so the next switch hides this fragment; commit only schedules
        // the transaction to run later.
        currentFragment = (Fragment) fragments.get(selectedIndex);
        transaction.commit();

    }

    /**
     * Shows the fragment at selectedIndex and hides every other one in a single transaction, then
     * records it as current. An index at or past the list size makes get throw, and both callers
     * catch that.
     */
    public final void showCurrentFragment(){
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);

            if (i == selectedIndex) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        transaction.commit();

        currentFragment = (Fragment) fragments.get(selectedIndex);
    }
}
