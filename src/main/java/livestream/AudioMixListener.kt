package w9

/**
 * Receives the progress of an audio mix.
 */
interface AudioMixListener
