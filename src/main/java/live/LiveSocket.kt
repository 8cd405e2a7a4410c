/*
 * Carries live-room traffic. connect opens an OkHttp WebSocket whose listener receives server
 * frames. dispatchMessage turns a frame's text into an entity and posts it on the application bus.
 * containsMessageId checks whether a barrage id is already among the newest list entries.
 */
package live

import com.alibaba.fastjson.JSON
import com.fnzx.forum.MyApplication
import com.fnzx.forum.entity.live.LiveBarrageEntity
import com.fnzx.forum.entity.live.LiveBulletEntity
import com.fnzx.forum.entity.live.LiveGiftEntity
import com.fnzx.forum.entity.live.LiveOtherEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

object LiveSocket {

    /**
     * Reads ext.type and re-serializes ext.data to a string for fastjson. A missing ext, type or
     * data makes org.json throw, and that exception, like any parse error, is only printed, so a
     * bad frame is dropped. Type values other than the three listed are ignored.
     */
    fun dispatchMessage(text: String) {
        try {
            val json = JSONObject(text).getJSONObject("ext")
            var type: String? = null
            if (json != null) {
                type = json.getString("type")
            }
            val data = json?.getJSONObject("data").toString()

            if (type != null) {
                when (type) {
                    // 普通弹幕
                    "-1" -> {
                        val entity: LiveBulletEntity = JSON.parseObject(data, LiveBulletEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                    // 赠送礼物
                    "-2" -> {
                        val entity: LiveGiftEntity = JSON.parseObject(data, LiveGiftEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                    "-3" -> {
                        val entity: LiveOtherEntity = JSON.parseObject(data, LiveOtherEntity::class.java)
                        MyApplication.getBus().post(entity)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect(mWbSocketUrl: String, wsListener: WebSocketListener): WebSocket? {
        // A new client is built on every call. The 5-second ping keeps the socket alive and lets a
        // dead connection surface as a failure in the listener.
        val client: OkHttpClient = OkHttpClient
                .Builder()
                .pingInterval(5, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

        var request = Request.Builder()
                .url(mWbSocketUrl)
                .build()

        return client.newWebSocket(request, wsListener)
    }

    fun containsMessageId(msgId: Int?, adapterData: MutableList<LiveBarrageEntity?>?): Boolean {
        val size = adapterData?.size?:0
        if (size > 0) {
            //检查最后11个
            var start = if (size > 11) size - 11 else 0
            // Walks backwards over at most the last 11 entries. Size 20 gives start 9, so indices
            // 19 down to 9 are checked; size 5 checks 4 down to 0. A null or empty list returns
            // false.
            for (i in size - 1 downTo start) {
                val value = adapterData?.get(i)?.id

                // A null msgId also matches a null entry or an entry whose id is null.
                if (msgId == value) {
                    return true
                }
            }
        }
        return false
    }
}
