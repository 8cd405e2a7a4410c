package livestream

/**
 * Receives the progress of an audio mix.
 */
interface AudioMixListener
