// Stand-in for Tencent's MMKV key-value store, whose work is done by native Android libraries
// that this machine cannot load. It keeps the values in the app's SharedPreferences, so that they
// outlive the process as MMKV's do.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {
    public static final String PREFS_NAME = "mmkv_default";
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * This returns nothing, unlike MMKV's initialize, which returns the root directory.
     */
    public static synchronized void initialize(Context context) {
        defaultInstance = new MMKV(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("MMKV.initialize has not run");
        }
        return defaultInstance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
        return this;
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).commit();
        return this;
    }
}
