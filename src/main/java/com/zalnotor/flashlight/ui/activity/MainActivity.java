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
import com.ashokvarma.bottomnavigation.b;
import com.ashokvarma.bottomnavigation.d;
import com.ashokvarma.bottomnavigation.g;
import com.ashokvarma.bottomnavigation.i;
import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.fragment.FlashLightFragment;
import com.zalnotor.flashlight.ui.fragment.MoreFragment;
import com.zalnotor.flashlight.ui.fragment.ScreenLightFragment;
import com.zalnotor.flashlight.ui.fragment.ToolFragment;

import app.listener.ScreenLightHolder;
import rating.RatingConfig;

import java.util.ArrayList;

/**
 * Hosts four tabs and registers itself as bottomNavigationBar.h at the end of onCreate.
 */
public class MainActivity extends FragmentActivity implements b  {
    public FragmentManager fragmentManager;

    public BottomNavigationBar bottomNavigationBar;
    /**
     * Entry i is the fragment for tab i and is added under the tag "i". Both onCreate paths fill
     * the list with exactly four entries.
     */
    public final ArrayList fragments = new ArrayList();
    public static final int DEFAULT_TAB = 0;
    public Fragment currentFragment = new Fragment();
    public int selectedIndex = DEFAULT_TAB;

    private final static String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";

    /**
     * Holds ScreenLightHolder entries. The list is untyped and is cast when read in
     * dispatchTouchEvent.
     */
    public final ArrayList touchListeners = new ArrayList();

    // 使 activity 的事件分发功能实现向 fragment 分发事件
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        for (ScreenLightHolder touchListener : (ArrayList<ScreenLightHolder>)touchListeners) {
            // Touches go to the gesture detectors only while tab 1, the screen light fragment, is
            // selected. The event still reaches normal dispatch below.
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
        // Request 1002 with RESULT_OK restarts this activity with its own intent and a slide
        // transition.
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

        // Both fields are set before the block below runs. That block derives them only when they
        // are 0, so presetting a to 1 selects the fixed-width branch.
        bottomNavigationBar.a = 1;
        bottomNavigationBar.b = 0;

        d first = new d(R.drawable.vector_drawable_lighting, getString(R.string.flashlight));
        first.b = R.drawable.vector_drawable_lighting_active;
        first.c = true;
        first.e = R.color.bottom_icon_act_def;
        first.f = R.color.bottom_icon_def;
        bottomNavigationBar.d.add(first);

        d second = new d(R.drawable.vector_drawable_screen, getString(R.string.title_screen_light));
        second.b = R.drawable.vector_drawable_screen_active;
        second.c = true;
        second.e = R.color.bottom_icon_act_def;
        second.f = R.color.bottom_icon_def;
        ArrayList items = bottomNavigationBar.d;
        items.add(second);

        d third = new d(R.drawable.vector_drawable_tool, getString(R.string.title_tools));
        third.b = R.drawable.vector_drawable_tool_active;
        third.c = true;
        third.e = R.color.bottom_icon_act_def;
        third.f = R.color.bottom_icon_def;
        items.add(third);

        d fourth = new d(R.drawable.vector_drawable_more, getString(R.string.title_more));
        fourth.b = R.drawable.vector_drawable_more_active;
        fourth.c = true;
        fourth.e = R.color.bottom_icon_act_def;
        fourth.f = R.color.bottom_icon_def;
        items.add(fourth);

        // The tab list is rebuilt from items below, so it is cleared first.
        bottomNavigationBar.g = DEFAULT_TAB;
        bottomNavigationBar.f = -1;
        ArrayList tabs = bottomNavigationBar.e;
        tabs.clear();
        if (!items.isEmpty()) {
            bottomNavigationBar.n.removeAllViews();
            // A value of 0 means unset. It becomes 1 for three or fewer items and 2 otherwise.
            if (bottomNavigationBar.a == 0) {
                if (items.size() <= 3) {
                    bottomNavigationBar.a = 1;
                } else {
                    bottomNavigationBar.a = 2;
                }
            }
            if (bottomNavigationBar.b == 0) {
                if (bottomNavigationBar.a == 1) {
                    bottomNavigationBar.b = 1;
                } else {
                    bottomNavigationBar.b = 2;
                }
            }
            if (bottomNavigationBar.b == 1) {
                bottomNavigationBar.l.setVisibility(View.GONE);
                bottomNavigationBar.m.setBackgroundColor(bottomNavigationBar.k);
            }
            WindowManager windowManager = (WindowManager) bottomNavigationBar.getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            int screenWidth = point.x;
            int mode = bottomNavigationBar.a;
            if (mode != 1 && mode != 3) {
                if (mode == 2 || mode == 4) {
                    // tab widths for the shifting mode, scaled to the screen width
                    Context context = bottomNavigationBar.getContext();
                    int itemCount = items.size();
                    // Worked example with 4 items: the divisors are 4.5, 4.625 and 4.75. On a 1080
                    // px screen in the widest middle case, inactive = 1080 / 4.75 = 227 and active
                    // = 227 × 1.75 = 397.
                    int minWidth = (int) context.getResources().getDimension(2131101107);
                    int inactiveWidth = (int) context.getResources().getDimension(2131101105);
                    double minWidthValue = minWidth;
                    double count = itemCount;
                    double halfStep = count + 0.5;
                    double maxWidthValue = inactiveWidth;
                    double threeQuarterStep = count + 0.75;
                    double maxTotalWidth = maxWidthValue * threeQuarterStep;
                    double screen = screenWidth;
                    double scaledWidth;
                    int activeWidth;
                    // On a narrow screen, below minWidth × (count + 0.5), both widths shrink in
                    // proportion to the screen.
                    if (screen < minWidthValue * halfStep) {
                        inactiveWidth = (int) (screen / halfStep);
                        scaledWidth = inactiveWidth * 1.5;
                        activeWidth = (int) scaledWidth;
                    } else if (screen > maxTotalWidth) {
                        activeWidth = (int) (maxWidthValue * 1.75);
                    } else {
                        double fiveEighthStep = count + 0.625;
                        double minTotalWidth = minWidthValue * threeQuarterStep;
                        inactiveWidth = (int) (screen / halfStep);
                        activeWidth = (int) (inactiveWidth * 1.5);
                        if (screen > minWidthValue * fiveEighthStep) {
                            inactiveWidth = (int) (screen / fiveEighthStep);
                            activeWidth = (int) (inactiveWidth * 1.625);
                            if (screen > minTotalWidth) {
                                inactiveWidth = (int) (screen / threeQuarterStep);
                                scaledWidth = inactiveWidth * 1.75;
                                activeWidth = (int) scaledWidth;
                            }
                        }
                    }
                    int[] widths = {inactiveWidth, activeWidth};
                    int tabInactiveWidth = widths[0];
                    int tabActiveWidth = widths[1];
                    for (d item : (ArrayList<d>) items) {
                        i shiftingTab = new i(bottomNavigationBar.getContext());
                        bottomNavigationBar.c(bottomNavigationBar.a == 4, shiftingTab, item, tabInactiveWidth, tabActiveWidth);
                    }
                }
            } else {
                // fixed mode: every tab gets the same width, capped by the dimension
                Context context = bottomNavigationBar.getContext();
                int itemCount = items.size();
                context.getResources().getDimension(2131100211);
                int tabWidth = (int) context.getResources().getDimension(2131100210);
                // Each tab gets the screen width divided by the item count, capped by the
                // dimension. For example, 1080 px with 4 items gives 270 px unless the cap is
                // smaller. items is non-empty here, so the division cannot be by zero.
                int widthPerItem = screenWidth / itemCount;
                if (widthPerItem <= tabWidth) {
                    tabWidth = widthPerItem;
                }
                for (d item : (ArrayList<d>) items) {
                    g fixedTab = new g(bottomNavigationBar.getContext());
                    bottomNavigationBar.c(bottomNavigationBar.a == 3, fixedTab, item, tabWidth, tabWidth);
                }
            }
            int tabCount = tabs.size();
            int firstSelected = bottomNavigationBar.g;
            // The stored selection is used if that tab exists, otherwise tab 0. Nothing is
            // selected when no tabs were built.
            if (tabCount > firstSelected) {
                bottomNavigationBar.a(firstSelected, true, false, false);
            } else if (!tabs.isEmpty()) {
                bottomNavigationBar.a(0, true, false, false);
            }
        }
        ((FrameLayout)bottomNavigationBar.findViewById(R.id.bottom_navigation_bar_container)).setBackgroundResource(R.drawable.shadow_bottom_navigation);
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the tagged fragments. Reusing them by
        // tag avoids duplicate instances, and new ones are created only for tags it lacks.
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
            // Failures while restoring visibility are printed and ignored, so onCreate continues.
            try {
                showCurrentFragment();
                bottomNavigationBar.a(selectedIndex,false,true,true);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            fragments.add(new FlashLightFragment());
            fragments.add(new ScreenLightFragment());
            fragments.add(new ToolFragment());
            fragments.add(new MoreFragment());
            updateFragments();
        }
        bottomNavigationBar.h = this;
        RatingConfig ratingConfig = new RatingConfig(this);
        // The rating action is built and shown on every onCreate, including after recreation. Its
        // sure callback does nothing.
        ratingConfig.iniTime = 1;
        ratingConfig.range = 5f;
        ratingConfig.colorRes = 2131035171;
        ratingConfig.dayOfMaybeLaterToPromptAgain = 3;
        ratingConfig.dayOfRemindMeLaterToPromptAgain = 5;
        ratingConfig.praise = 1;
        ratingConfig.feedBackLater = false;
        ratingConfig.title = getResources().getString(R.string.app_name);
        ratingConfig.message = getResources().getString(R.string.app_rate_desc);
        ratingConfig.sureCallback = () -> {
        };
        ratingConfig.createRatingAction().show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The saved index restores the selected tab in onCreate.
        outState.putInt(STATE_FRAGMENT_SHOW,selectedIndex);
        super.onSaveInstanceState(outState);
    }

    public final void updateFragments() {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // An out-of-range index resets to tab 0 and reloads the list by tag. findFragmentByTag
        // returns null for tags never added, so entries may be null; exceptions from
        // showCurrentFragment are caught.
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
            transaction.hide(currentFragment).show((Fragment) fragments.get(selectedIndex));
        }

        // This must be updated on every switch so the next switch hides the right fragment.
        currentFragment = (Fragment) fragments.get(selectedIndex);
        transaction.commit();

    }

    /**
     * Shows only the selected fragment and hides the others, all in one transaction.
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
