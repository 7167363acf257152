package callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalnotor.flashlight.view.widget.ProgressWebView;

/**
 * Shows the page's loading progress on the web view's progress bar and hides the bar once the
 * page has loaded.
 */
public class ProgressChromeClient extends WebChromeClient {
    public final ProgressWebView webView;

    public ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            webView.progressBar.setVisibility(View.VISIBLE);
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
