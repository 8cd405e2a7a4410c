/*
 * Writes ints to the app-private SharedPreferences file PREFS_NAME through one shared instance;
 * each putInt reopens the file from the application context and saves asynchronously with apply.
 */
package storage;

import android.content.Context;

import com.fnzx.forum.MyApplication;

/**
 * The app's own SharedPreferences.
 */
public class PrefStore {
    public static final String PREFS_NAME = "forum_prefs";
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    public void putInt(String key, int value) {
        MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
