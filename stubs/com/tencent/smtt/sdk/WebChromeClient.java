// Stand-in for Tencent X5 (tbssdk), see QbSdk: the progress callback, handed on from the system WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int progress) {
    }
}
