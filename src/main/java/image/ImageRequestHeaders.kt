package image

import java.util.concurrent.ConcurrentHashMap

/**
 * Headers sent with every image request, such as the Referer that the server settings give.
 */
object ImageRequestHeaders {
    /**
     * A concurrent map, so headers may be set and read on different threads.
     */
    val headers: MutableMap<String, String> = ConcurrentHashMap()
}
