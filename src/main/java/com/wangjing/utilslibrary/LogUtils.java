/*
 * Sends each debug message to Logcat under the fixed tag LogUtils.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
