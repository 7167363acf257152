/*
 * Empty Fragment subclass serving as the common base; FlashLightFragment extends it.
 */
package com.zalnotor.flashlight.ui.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
