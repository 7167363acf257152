/*
 * Implements the ViewBinding contract with only a getRoot method and no view fields.
 */
package com.zalnotor.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLayout2Binding implements ViewBinding {
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
