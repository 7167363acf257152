/*
 * Shows the terms page in a ProgressWebView under a title bar whose back button gets a
 * FinishClickListener. The WebView settings, the removed bridges and the client are all set before
 * loadUrl, so the first page load already uses them.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.zalnotor.flashlight.R;

import com.zalnotor.flashlight.databinding.ActivityPrivacyPolicyBinding;

import flashlight.listener.FinishClickListener;
import flashlight.listener.JsLinkWebViewClient;

public class TermsActivity extends BaseActivity {
    public ActivityPrivacyPolicyBinding binding;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {super.onCreate(bundle);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.titleBinding.titleText.setText(getResources().getString(R.string.settings_terms));
        binding.titleBinding.backButton.setOnClickListener(new FinishClickListener(this, (byte) 3));
        // JavaScript and DOM storage are enabled and zoom is turned off. UTF-8 is used for pages
        // that declare no encoding of their own.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true); settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        // This runs, like the bridge removals just above, before any page loads; pages loaded from
        // file URLs may not read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        binding.webView.setWebViewClient(new JsLinkWebViewClient(this, (byte) 1));
        binding.webView.loadUrl("https://data.vendor.example/common/eula.html");
    }

}
