/*
 * Covers the static parts of LiveSocket. These are decoding a JSON frame and posting the entity it
 * yields to the app bus, opening a WebSocket whose server messages reach a caller's listener, and
 * finding a message id in a barrage list. The WebSocket test runs against a MockWebServer that
 * upgrades the connection and sends one message on open.
 */
package live

import com.fnzx.forum.MyApplication
import com.fnzx.forum.entity.live.LiveBarrageEntity
import com.fnzx.forum.entity.live.LiveBulletEntity
import com.fnzx.forum.entity.live.LiveGiftEntity
import com.fnzx.forum.entity.live.LiveOtherEntity
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LiveSocketTest {

    class Received {
        /**
         * Holds every entity of the three live types that the bus hands this subscriber, in
         * arrival order.
         */
        val entities = ArrayList<Any>()

        @Subscribe
        fun onBullet(entity: LiveBulletEntity) {
            entities += entity
        }

        @Subscribe
        fun onGift(entity: LiveGiftEntity) {
            entities += entity
        }

        @Subscribe
        fun onOther(entity: LiveOtherEntity) {
            entities += entity
        }
    }

    @Test
    fun framesOfKnownTypesReachTheBusAsTheirEntities() {
        val received = Received()
        MyApplication.getBus().register(received)
        try {
            // Four typed frames yield only three entities, so one of these types posts nothing.
            for (type in listOf("-1", "-2", "-3", "5")) {
                LiveSocket.dispatchMessage("""{"ext":{"type":"$type","data":{"id":1}}}""")
            }
            // Here the type sits at the top level instead of inside ext, and no entity is expected
            // from it.
            LiveSocket.dispatchMessage("""{"type":"-1","data":{"id":1}}""")
            assertEquals(listOf(LiveBulletEntity::class.java, LiveGiftEntity::class.java, LiveOtherEntity::class.java),
                    received.entities.map { it.javaClass })
        } finally {
            MyApplication.getBus().unregister(received)
        }
    }

    @Test
    fun connectHandsServerMessagesToTheListener() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    webSocket.send("welcome")
                }
            }))
            val messages = LinkedBlockingQueue<String>()
            val socket = LiveSocket.connect(server.url("/live").toString(), object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    messages += text
                }
            })
            // poll waits up to five seconds and gives null, failing the check, if nothing arrives.
            assertEquals("welcome", messages.poll(5, TimeUnit.SECONDS))
            // Cancelling drops the connection before use shuts the server down.
            socket?.cancel()
        }
    }

    @Test
    fun containsMessageIdLooksAtTheNewestElevenOnly() {
        // Ids 0 to 19 sit at their own indices, with the newest at the end.
        val barrage = MutableList<LiveBarrageEntity?>(20) { index -> LiveBarrageEntity().apply { id = index } }
        // The newest eleven are indices 9 to 19, since 20 - 11 = 9, so id 8 lies just outside
        // them.
        assertTrue(LiveSocket.containsMessageId(9, barrage))
        assertFalse(LiveSocket.containsMessageId(8, barrage))
    }
}
