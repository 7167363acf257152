/*
 * WebView client for the privacy-policy page (type 0) and the terms page (other types) that
 * intercepts links with the js scheme. A js link whose authority is webview opens a mail app with
 * a report subject and body built from string resources. Every js link is kept from loading, and
 * other links load in the WebView as usual.
 */
package flashlight.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;

public final class JsLinkWebViewClient extends WebViewClient {

    public final int type;
    public final AppCompatActivity activity;


    public JsLinkWebViewClient(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean isOk = false;
        Context context = null;
        switch (this.type) {
            case 0:
                context = (PrivacyPolicyActivity) this.activity;
                break;
            default:
                context = (TermsActivity) this.activity;
        }
        // 步骤1. 定义Url
        Uri uri = Uri.parse(url);
        // 步骤2. 检查schema
        if ("js".equals(uri.getScheme())) {
            // 步骤3 检查 authority
            if ("webview".equals(uri.getAuthority())) {
                // 步骤4. 执行逻辑
                try {
                    // ACTION_SENDTO with a mailto data URI limits the choice to mail apps. If none
                    // can handle it, startActivity throws, and the catch logs the error so the
                    // page stays open.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:report@feedback.example"));
                    // The subject is the app name inside 【】 brackets followed by the report
                    // string. The body is the report string and a colon.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "【" + context.getString(R.string.app_name) + "】" + context.getString(R.string.report));
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report) + ":");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isOk = true;

        }
        return isOk;
    }

}
