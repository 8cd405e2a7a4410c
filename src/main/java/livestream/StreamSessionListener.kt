package livestream

/**
 * Receives the session events of a live stream.
 */
interface StreamSessionListener
