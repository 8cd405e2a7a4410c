/*
 * Checks that the provider hands out LiveStreamerImpl by default. A start with an rtmp URL must
 * publish and report true once, and stop must clear publishing without another report.
 * installProvider must swap the streamer that the provider returns.
 */
package livestream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveStreamerProviderTest {

    @Test
    fun installedStreamerPublishesUntilStoppedAndCanBeReplaced() {
        val streamer = LiveStreamerProvider.getProvider()
        assertTrue(streamer is LiveStreamerImpl)
        val states = ArrayList<Boolean>()
        streamer.startStreaming(RuntimeEnvironment.getApplication(), "rtmp://localhost/live/7", 720, 1280,
                object : StreamStateChangedListener {
                    override fun onStateChanged(streaming: Boolean) {
                        states += streaming
                    }
                }, object : StreamSessionListener {}, false)
        assertTrue(streamer.isPublishing())
        streamer.stop()
        assertFalse(streamer.isPublishing())
        assertEquals(listOf(true), states)

        val replacement = NoOpLiveStreamer()
        LiveStreamerProvider.installProvider(replacement)
        try {
            assertSame(replacement, LiveStreamerProvider.getProvider())
        } finally {
            // Putting the first streamer back keeps this swap from reaching other tests that use
            // the provider.
            LiveStreamerProvider.installProvider(streamer)
        }
    }
}
