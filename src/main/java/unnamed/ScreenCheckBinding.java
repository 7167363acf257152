/*
 * Holds the views of a colour screen-check screen so code can reach them by field instead of by id
 * lookup. The constructor only stores each argument, and getRoot hands back the outer layout.
 * Every field is final, so a binding is fixed once built, and a new view tree needs a new binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the screen check screen, as ScreenCheckActivity binds them by hand: the five colour
 * thumbnails, the home and pager groups, the pager and the title bar with its back button and text.
 */
public final class ScreenCheckBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView whiteImage;
    public final ImageView redImage;
    public final ImageView orangeImage;
    public final ImageView greenImage;
    public final ImageView blueImage;
    public final Group homeGroup;
    public final Group pagerGroup;
    public final ViewPager viewPager;
    public final ImageButton backButton;
    public final ConstraintLayout titleLayout;
    public final TextView titleText;

    /**
     * Arguments come in field order and are stored as given. None is checked, so a null passed
     * here shows up only when that field is first used.
     */
    public ScreenCheckBinding(ConstraintLayout rootView, ImageView whiteImage, ImageView redImage,
                              ImageView orangeImage, ImageView greenImage, ImageView blueImage,
                              Group homeGroup, Group pagerGroup, ViewPager viewPager,
                              ImageButton backButton, ConstraintLayout titleLayout, TextView titleText) {
        this.rootView = rootView;
        this.whiteImage = whiteImage;
        this.redImage = redImage;
        this.orangeImage = orangeImage;
        this.greenImage = greenImage;
        this.blueImage = blueImage;
        this.homeGroup = homeGroup;
        this.pagerGroup = pagerGroup;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * Meets the ViewBinding contract, whose callers expect the outermost view of the bound tree.
     * Here that is the rootView passed to the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
