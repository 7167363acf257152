package flashlight.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;

/**
 * Endless pager that reports Integer.MAX_VALUE pages and maps each position onto pagerViews by
 * modulo. Position 7 with 3 pages shows page 1.
 */
public final class ScreenCheckPagerAdapter extends PagerAdapter {

    public final ScreenCheckActivity activity;

    public ScreenCheckPagerAdapter(ScreenCheckActivity screenCheckActivity) {
        this.activity = screenCheckActivity;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removes the same View that instantiateItem added for this position. pagerViews must not
        // be empty, or the modulo divides by zero.
        container.removeView(activity.pagerViews.get(position % activity.pagerViews.size()));
    }

    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        container.addView(activity.pagerViews.get(position % activity.pagerViews.size()));
        return activity.pagerViews.get(position % activity.pagerViews.size());
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // This works because instantiateItem returns the page View itself as the key.
        return view == object;
    }

}
