package com.qianfan.qfim.qiniu.uploadtoken

/**
 * Holds the upload token for the current user; it is dropped when the user changes.
 */
class QiNiuTokenProvider {
    companion object {
        /**
         * Volatile, so a clear on one thread is seen by readers on others.
         */
        @Volatile
        private var cachedToken: String? = null

        fun clearCache() {
            cachedToken = null
        }
    }
}
