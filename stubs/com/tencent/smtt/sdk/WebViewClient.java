// Stand-in for Tencent X5 (tbssdk), see QbSdk: the page callbacks, handed on from the system WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
