/*
 * WebView client for the privacy policy screen that keeps all navigation in the screen's own
 * WebView and shows its progress bar only while a page is loading.
 */
package app.menu.handlers;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvaro.mindi.coat.lite.PrivacyPolicy;

public class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicy policy;

    public PrivacyWebViewClient(PrivacyPolicy policy) {
        this.policy = policy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is loaded into policy.webView and true is returned, so no link is passed to
        // another app.
        policy.webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        policy.progressBar.setVisibility(View.GONE);
        // Each load event also calls invalidateOptionsMenu, so the options menu is prepared again
        // whenever loading starts, finishes or fails.
        policy.invalidateOptionsMenu();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        policy.progressBar.setVisibility(View.VISIBLE);
        policy.invalidateOptionsMenu();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        policy.progressBar.setVisibility(View.GONE);
        policy.invalidateOptionsMenu();
    }
}
