/*
 * Opens the intent's "url" in a full-screen WebView. A plain WebViewClient is set, so links load
 * inside this view instead of being handed to another app.
 */
package com.galneto.cleaner.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrobex.framework.base.BaseFrameActivity;

import base.core.app.global.Global;

/**
 * The in-app browser: loads its "url"; back goes back in its history first.
 */
public class TalrobexBrowserActivity extends BaseFrameActivity {
    public WebView webView;

    public static Intent createIntent(String url) {
        return new Intent(Global.context, TalrobexBrowserActivity.class).putExtra("url", url);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // webView is null when the privacy hook closed the page before onCreateActivity ran.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
