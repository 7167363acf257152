/*
 * Holds two TextView references supplied by the constructor, title first and subtitle second, with
 * no inflate or bind method, and reports titleText as its root view.
 */
package com.zalnotor.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTitleBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public FragmentTitleBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.titleText;
    }
}
