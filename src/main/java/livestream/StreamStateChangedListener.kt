package livestream

/**
 * Hears whether a live stream is now streaming.
 */
interface StreamStateChangedListener {
    /**
     * true once the stream is live, false once it stops.
     */
    fun onStateChanged(streaming: Boolean)
}
