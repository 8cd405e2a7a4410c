package w9

/**
 * Receives the events of a live stream.
 */
interface StreamCallback
