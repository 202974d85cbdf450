/*
 * Shows the privacy policy page in a WebView inside an activity whose toolbar acts as the action
 * bar, with an up arrow. onCreate wires the toolbar and then loads the remote page only when
 * GameUtils reports a network; otherwise it shows a toast and leaves the WebView empty.
 */
package com.zalvaro.mindi.coat.lite;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.common.GameUtils;
import app.menu.handlers.PrivacyWebViewClient;

public class PrivacyPolicy extends AppCompatActivity
{

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated with the no-action-bar theme; the
        // layout's toolbar then becomes the action bar.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_privacy_policy);
        getDelegate().setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);

        if (GameUtils.isNetworkAvailable(this))
        {
            this.webView.setWebChromeClient(new PageChromeClient(this));
            this.webView.setWebViewClient(new PrivacyWebViewClient(this));
            // Cache and history are cleared before loading, so each opening fetches the page again
            // and back navigation inside the WebView starts empty.
            this.webView.clearCache(true);
            this.webView.clearHistory();
            WebSettings mWebSettings = this.webView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.loadUrl("https://developer.example/android/privacy/mindicoat_lite/privacy_policy.html");
            // Returning here skips the offline toast below.
            return;
        }

        Toast.makeText(this, "Check your internet connection.", Toast.LENGTH_SHORT).show();
    }

    public class PageChromeClient extends WebChromeClient
    {
        /**
         * The context is ignored and nothing is overridden, so this client behaves as a plain
         * WebChromeClient.
         */
        public PageChromeClient(Context context)
        {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }

        // Returns true for every item, marking any selection as handled.
        return true;
    }

}
