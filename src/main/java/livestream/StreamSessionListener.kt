package w9

/**
 * Receives the session events of a live stream.
 */
interface StreamSessionListener
