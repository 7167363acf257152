/*
 * Holder of views found elsewhere, with no inflate of its own. The constructor only stores the
 * references it is given, and getRoot returns the root layout so the fragment can use it as its
 * view.
 */
package com.zalnotor.flashlight.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_flash_light; FlashLightFragment looks them up and builds it.
 */
public final class FragmentFlashLightBinding implements ViewBinding {
    public final TextView infoText;
    public final ImageView lightIcon;
    public final ImageButton powerButton;
    public final RelativeLayout rootView;
    public final TextView tipText;

    /**
     * infoText and tipText are both TextView, so swapping those two arguments still compiles but
     * puts each text in the other view.
     */
    public FragmentFlashLightBinding(RelativeLayout rootView, TextView infoText, ImageView lightIcon, ImageButton powerButton, TextView tipText) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.lightIcon = lightIcon;
        this.powerButton = powerButton;
        this.tipText = tipText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
