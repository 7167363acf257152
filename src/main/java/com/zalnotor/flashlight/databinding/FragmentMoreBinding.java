/*
 * Inflates the More screen's layout, checks that each view the screen uses is present, and wraps
 * the views in a binding whose title and subtitle texts go into a nested FragmentTitleBinding.
 * Lookups run in a fixed order and stop at the first missing view, so a returned binding never
 * holds a null view. The fields are final and set once by the constructor, so a binding always
 * refers to the views of a single inflation.
 */
package com.zalnotor.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;

/**
 * Holds the views of fragment_more; inflate throws if any required child is absent.
 */
public final class FragmentMoreBinding implements ViewBinding {
    public final LinearLayout layoutComplaint;
    public final LinearLayout layoutPrivacyPolicy;
    public final LinearLayout layoutRate;
    public final LinearLayout layoutRecord;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutTerms;
    public final LinearLayout rootView;
    public final Switch switchPersonalized;
    /**
     * Nested binding for the title bar, built from the title_text and subtitle_text views found in
     * this same layout.
     */
    public final FragmentTitleBinding title;

    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot itself.
        View root = inflater.inflate(R.layout.fragment_more, (ViewGroup) null, false);
        // id always names the last view looked up, so the exception reports the first missing one.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; the block itself
        // ends in a return, so the throw runs only after a break.
        missingId:
        {
            id = R.id.layout_complaint;
            LinearLayout layoutComplaint = ViewBindings.findChildViewById(root, id);
            if (layoutComplaint == null) break missingId;
            id = R.id.layout_privacy_policy;
            LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(root, id);
            if (layoutPrivacyPolicy == null) break missingId;
            id = R.id.layout_rate;
            LinearLayout layoutRate = ViewBindings.findChildViewById(root, id);
            if (layoutRate == null) break missingId;
            id = R.id.layout_record;
            LinearLayout layoutRecord = ViewBindings.findChildViewById(root, id);
            if (layoutRecord == null) break missingId;
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(root, id);
            if (layoutShare == null) break missingId;
            id = R.id.layout_terms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(root, id);
            if (layoutTerms == null) break missingId;
            id = R.id.switch_personalized;
            Switch switchPersonalized = ViewBindings.findChildViewById(root, id);
            if (switchPersonalized == null) break missingId;
            // The title texts are looked up under root like the rows, so they need not be direct
            // children of root and may sit deeper in the tree.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missingId;
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) break missingId;
            // The cast assumes fragment_more's top element is a LinearLayout; if it is not, this
            // throws ClassCastException instead of the missing-view error.
            return new FragmentMoreBinding((LinearLayout) root, layoutComplaint, layoutPrivacyPolicy, layoutRate,
                    layoutRecord, layoutShare, layoutTerms, switchPersonalized,
                    new FragmentTitleBinding(titleText, subtitleText));
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // resource name, so a layout without switch_personalized reports that name after the six
        // rows before it were all found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public FragmentMoreBinding(LinearLayout rootView, LinearLayout layoutComplaint, LinearLayout layoutPrivacyPolicy,
                               LinearLayout layoutRate, LinearLayout layoutRecord, LinearLayout layoutShare,
                               LinearLayout layoutTerms, Switch switchPersonalized, FragmentTitleBinding title) {
        this.rootView = rootView;
        this.layoutComplaint = layoutComplaint;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutRate = layoutRate;
        this.layoutRecord = layoutRecord;
        this.layoutShare = layoutShare;
        this.layoutTerms = layoutTerms;
        this.switchPersonalized = switchPersonalized;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
