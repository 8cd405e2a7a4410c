/*
 * Keeps one process-wide LiveStreamer in the companion. Its init installs LiveStreamerImpl on
 * first access, and installProvider replaces it for every later getProvider call.
 */
package livestream

class LiveStreamerProvider {


    companion object ProviderAccess {
        private var currentStreamer: LiveStreamer? = null

        private var defaultStreamer: NoOpLiveStreamer? = null

        // falls back to a no-op streamer while none is installed
        @JvmStatic
        fun getProvider(): LiveStreamer {
            return currentStreamer ?: NoOpLiveStreamer()
        }

        @JvmStatic
        fun installProvider(provider: LiveStreamer) {
            currentStreamer = provider
        }

        init {
            installProvider(LiveStreamerImpl())
        }
    }
}
