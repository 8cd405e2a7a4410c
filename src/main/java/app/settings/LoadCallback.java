package app.settings;

/**
 * Hears once whether a settings load succeeded.
 */
public interface LoadCallback {
    /**
     * The flag is the only result; no error detail is passed.
     */
    void onLoadResult(boolean success);
}
