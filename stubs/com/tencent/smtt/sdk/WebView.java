// Stand-in for Tencent X5 (tbssdk), see QbSdk: X5's WebView API over the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int progress) {
                client.onProgressChanged(WebView.this, progress);
            }
        });
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }
}
