// Stand-in for Tencent MMKV (native library that the JVM here cannot load): the same calls kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences store;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        store = context.getApplicationContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (store == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(store);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        // apply writes to disk asynchronously, so a value can be lost if the process dies right
        // away; MMKV's memory-mapped writes persist at once.
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }
}
