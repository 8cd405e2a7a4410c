package state;

import java.util.ArrayList;
import java.util.List;

import app.settings.LoadCallback;

/**
 * Holds the callbacks that wait for a load; each hears the next result once and is then dropped.
 */
public class LoadStateDispatcher {
    private final List<LoadCallback> callbacks = new ArrayList<>();

    public synchronized void addCallback(LoadCallback callback) {
        callbacks.add(callback);
    }

    public void notifyResult(boolean success) {
        List<LoadCallback> waiting;
        // Copy and clear under the lock, then call outside it. A callback added meanwhile, or from
        // inside one, waits for the next result.
        synchronized (this) {
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (LoadCallback callback : waiting) {
            callback.onLoadResult(success);
        }
    }
}
