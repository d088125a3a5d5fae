// Stand-in for Tencent X5 (tbssdk): the served SDK contacts Tencent's servers to fetch its browser core, which this
// machine may not reach. Here the X5 core is never available, so pages run in the system WebView, as X5 itself falls back.
package com.tencent.smtt.sdk;

import android.content.Context;
import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
