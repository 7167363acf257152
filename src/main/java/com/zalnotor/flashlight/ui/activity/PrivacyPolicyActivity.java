/*
 * Shows a remote privacy-policy page in a web view under a title bar, whose back button is handled
 * by a FinishClickListener.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.zalnotor.flashlight.R;

import com.zalnotor.flashlight.databinding.ActivityPrivacyPolicyBinding;

import flashlight.listener.FinishClickListener;
import flashlight.listener.JsLinkWebViewClient;

public class PrivacyPolicyActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.titleBinding.titleText.setText(this.getResources().getString(R.string.privacy_policy));
        binding.titleBinding.backButton.setOnClickListener(new FinishClickListener(this, (byte) 0));

        // JavaScript and DOM storage are enabled for the page; the wide viewport with zoom turned
        // off lays the page out at the screen width.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        // The three interface names removed above can no longer be reached from the page's
        // scripts, and pages loaded from file URLs may not read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);

        binding.webView.setWebViewClient(new JsLinkWebViewClient(this, (byte) 0));
        binding.webView.loadUrl("https://data.vendor.example/common/privacy_policy_flashlight.html");
    }
}
