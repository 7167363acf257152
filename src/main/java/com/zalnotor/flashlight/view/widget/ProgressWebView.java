/*
 * WebView that lays a thin progress bar over its content, installs a ProgressChromeClient built
 * with this view and enables built-in zoom. The bar is an absolutely positioned child that is
 * moved on every scroll so it stays at the visible top.
 */
package com.zalnotor.flashlight.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.zalnotor.flashlight.R;

import callback.ProgressChromeClient;

public class ProgressWebView extends WebView {
    public final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, R.style.ProgressWebViewBar);
        // Full width (-1 is MATCH_PARENT) and 3 dp tall, rounded to pixels: a density of 2.0 gives
        // (int) 6.5 = 6.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1,
            (int) (3.0F * context.getResources().getDisplayMetrics().density + 0.5F), 0, 0));
        progressBar.setProgressDrawable(
            ResourcesCompat.getDrawable(this.getResources(), R.drawable.progress_bar_states, null));
        this.addView(progressBar);
        this.setWebChromeClient(new ProgressChromeClient(this));
        this.getSettings().setSupportZoom(true);
        this.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Child positions are in content coordinates, so copying the scroll offsets pins the bar
        // to the top-left of the visible area.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = x;
        lp.y = y;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(x, y, oldX, oldY);
    }
}
