/*
 * Wraps a WebView that is created in the constructor and added at full width with wrapped height.
 * Its client reports failures of the main page to whichever listener is set when the error
 * arrives.
 */
package com.galneto.cleaner.business.lockscreen.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A web page inside a page; its listener hears when the page failed to load.
 */
public class CustomWebView extends FrameLayout {
    public interface Listener {
        void onLoadError();
    }

    public final WebView webView;
    /**
     * Read when an error arrives, so it may be set at any time after construction.
     */
    public Listener listener;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on subresources such as images are ignored; only a failing main page is
                // reported. This overload of onReceivedError and isForMainFrame need API 23.
                if (request.isForMainFrame() && listener != null) {
                    listener.onLoadError();
                }
            }
        });
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
