/*
 * Lets the user check the display with full-screen colour pages. The screen opens on a home group
 * of five colour thumbnails. Tapping one hides that group and shows a ViewPager at an offset
 * position. It also shows the pager group only on the first visit, installs a touch listener on
 * the pager and slides the title bar up out of sight. The window brightness comes from the stored
 * preference, and the back button finishes the activity.
 */
package com.zalnotor.flashlight.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnotor.flashlight.R;

import flashlight.listener.ScreenCheckAnimatorListener;
import flashlight.listener.ScreenCheckPagerAdapter;
import flashlight.listener.ScreenCheckTouchListener;

import java.util.ArrayList;

import unnamed.ScreenCheckBinding;
import util.AppUtils;

public class ScreenCheckActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    public ScreenCheckBinding binding;
    /**
     * The five full-screen colour pages, added in a fixed order in onCreate; the pager adapter
     * receives this activity rather than the list itself.
     */
    public final ArrayList<View> pagerViews = new ArrayList<>();
    public boolean titleHidden = false;
    public float initialX = -1.0F;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(R.layout.activity_screen_check, null, false);

        // Each lookup first stores its id in missingId, so the first null leaves that id for the
        // exception after the nested checks. Several views are only checked for presence and never
        // kept.
        int missingId = R.id.img_screen_white;
        ImageView imageView_white = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_white);
        if (imageView_white != null) {
            missingId = R.id.img_screen_red;
            ImageView imageView_red = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_red);
            if (imageView_red != null) {
                missingId = R.id.img_screen_orange;
                ImageView imageView_orange = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_orange);
                if (imageView_orange != null) {
                    missingId = R.id.img_screen_green;
                    ImageView imageView_green = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_green);
                    if (imageView_green != null) {
                        missingId = R.id.img_screen_blue;
                        ImageView imageView_blue = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_blue);
                        if (imageView_blue != null) {
                            missingId = R.id.group_screen_check_home;
                            Group group_home = (Group) ViewBindings.findChildViewById(inflate, R.id.group_screen_check_home);
                            if (group_home != null) {
                                missingId = R.id.group_screen_check_vp;
                                Group group_vp = (Group) ViewBindings.findChildViewById(inflate, R.id.group_screen_check_vp);
                                if (group_vp != null) {
                                    missingId = R.id.img_screen_check_first;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_check_first) != null) {
                                        missingId = R.id.img_screen_check_first_text;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.img_screen_check_first_text) != null) {
                                            missingId = R.id.screen_check_vp;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.screen_check_vp);
                                            if (viewPager != null) {
                                                missingId = R.id.img_screen_check_home;
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_screen_check_home) != null) {
                                                    missingId = R.id.tv_screen_check_home;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_screen_check_home) != null) {
                                                        missingId = R.id.click_back;
                                                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.click_back);
                                                        if (closeButton != null) {
                                                            missingId = R.id.title_root_view;
                                                            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.title_root_view);
                                                            if (titleLayout != null) {
                                                                missingId = R.id.screen_title;
                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, R.id.screen_title);
                                                                if (titleText != null) {

                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    // The binding keeps the root, the five thumbnails,
                                                                    // both groups, the pager, the back button and the
                                                                    // title layout and text; hideGuide later animates
                                                                    // that title layout.
                                                                    binding = new ScreenCheckBinding(constraintLayout, imageView_white,
                                                                            imageView_red, imageView_orange, imageView_green, imageView_blue,
                                                                            group_home, group_vp, viewPager, closeButton, titleLayout, titleText);
                                                                    setContentView(constraintLayout);
                                                                    binding.titleText.setText(getResources().getString(R.string.screen_check_title));

                                                                    String str = AppUtils.getSavedBrightness(this);
                                                                    // A null or non-numeric stored value throws here and
                                                                    // is only logged, so the window keeps its current
                                                                    // brightness.
                                                                    try {
                                                                        float btFloat = Float.parseFloat(str);
                                                                        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                                                                        localLayoutParams.screenBrightness = btFloat;
                                                                        getWindow().setAttributes(localLayoutParams);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    binding.homeGroup.setVisibility(View.VISIBLE);
                                                                    binding.viewPager.setVisibility(View.GONE);
                                                                    binding.pagerGroup.setVisibility(View.GONE);

                                                                    // The home group starts visible, while the pager and
                                                                    // pager group stay hidden until showPage runs. Each
                                                                    // page is a plain FrameLayout with -1 by -1 layout
                                                                    // parameters, which is MATCH_PARENT in both
                                                                    // directions, so a page fills the pager with a
                                                                    // single colour.
                                                                    View view1 = new FrameLayout(this);
                                                                    view1.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                                                    view1.setBackgroundColor(getResources().getColor(R.color.signal_blue));
                                                                    pagerViews.add(view1);

                                                                    View view2 = new FrameLayout(this);
                                                                    view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                                                    view2.setBackgroundColor(getResources().getColor(R.color.signal_green));
                                                                    pagerViews.add(view2);

                                                                    View view3 = new FrameLayout(this);
                                                                    view3.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                                                    view3.setBackgroundColor(getResources().getColor(R.color.signal_orange));
                                                                    pagerViews.add(view3);

                                                                    View view4 = new FrameLayout(this);
                                                                    view4.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                                                    view4.setBackgroundColor(getResources().getColor(R.color.signal_red));
                                                                    pagerViews.add(view4);

                                                                    View view5 = new FrameLayout(this);
                                                                    view5.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                                                                    view5.setBackgroundColor(getResources().getColor(R.color.white));
                                                                    pagerViews.add(view5);

                                                                    binding.viewPager.setAdapter(new ScreenCheckPagerAdapter(this));
                                                                    // Reset before the click listeners below are
                                                                    // attached.
                                                                    tapsEnabled = false;

                                                                    binding.backButton.setOnClickListener(this);
                                                                    binding.blueImage.setOnClickListener(this);
                                                                    binding.greenImage.setOnClickListener(this);
                                                                    binding.orangeImage.setOnClickListener(this);
                                                                    binding.redImage.setOnClickListener(this);
                                                                    binding.whiteImage.setOnClickListener(this);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View view) {
        // Thumbnails map to start indices blue 0, green 1, orange 2, red 3 and white 4; which
        // colour each index finally shows depends on the adapter.
        int id = view.getId();
        if (id == R.id.click_back) {
            finish();

        } else if (id == R.id.img_screen_blue) {
            showPage(0);

        } else if (id == R.id.img_screen_green) {
            showPage(1);

        } else if (id == R.id.img_screen_orange) {
            showPage(2);

        } else if (id == R.id.img_screen_red) {
            showPage(3);

        } else if (id == R.id.img_screen_white) {
            showPage(4);

        }
    }

    /**
     * Switches from the home group to the pager. The pager is sent to item i + 500, for example
     * 502 for orange. ViewPager clamps the item to the adapter count minus one, so the adapter
     * must report at least i + 501 pages for that position to be reached.
     */
    public final void showPage(int i) {
        binding.homeGroup.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.viewPager.setCurrentItem(i + 500);
        // The flag defaults to true and is written false right after the pager group is shown.
        // Only a call that finds it still true shows the group; later calls leave the group as it
        // was.
        if (AppUtils.getBoolean(this, "first_guide", true)) {
            binding.pagerGroup.setVisibility(View.VISIBLE);
            AppUtils.putBoolean(this, "first_guide", false);
        }
        binding.viewPager.setOnTouchListener(new ScreenCheckTouchListener(this));
        // Every call installs a new touch listener in place of the previous one, then slides the
        // title bar away.
        hideGuide();
    }

    /**
     * Slides the title layout upward by its own height over 500 ms. The height is read at call
     * time, so this must run after layout; here it is only reached from a click.
     */
    public final void hideGuide() {
        ConstraintLayout constraintLayout = this.binding.titleLayout;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(constraintLayout, "translationY", 0.0f, -constraintLayout.getHeight());
        // The listener goes on before start, which calls onAnimationStart at once, so taps are
        // ignored from the start of the slide to its end.
        ofFloat.addListener(new ScreenCheckAnimatorListener(this, 0));
        ofFloat.setDuration(500L).start();
    }

    public boolean tapsEnabled = false;
}
