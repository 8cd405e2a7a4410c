package livestream

/**
 * Receives the events of a live stream.
 */
interface StreamCallback
