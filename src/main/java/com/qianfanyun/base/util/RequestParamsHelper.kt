package com.qianfanyun.base.util

import android.os.Build

/**
 * The common parameters that the user-info request sends with every call.
 */
object RequestParamsHelper {
    /**
     * Builds a new map on each call; os_version is the SDK level as an Int.
     */
    fun getParam(): Map<String, Any> = hashMapOf("platform" to "android", "os_version" to Build.VERSION.SDK_INT)
}
