// Stand-in for Tencent X5 (tbssdk), see QbSdk: the callback of evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
