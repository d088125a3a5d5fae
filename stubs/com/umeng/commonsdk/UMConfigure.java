// Stand-in for Umeng's UMConfigure (analytics service; its served classes fail bytecode verification on the JVM here):
// the set-up calls are accepted and nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channel) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }
}
