/*
 * Fans download results out to registered listeners and remembers the latest one. Once a final
 * result, anything but progress, is delivered, later deliver calls return at once and the listener
 * list is replaced with an empty one. State is guarded by the instance lock, but deliver runs
 * callbacks outside it over a snapshot of the list size, so a listener added meanwhile misses that
 * result.
 */
package me.oblato.a.a.dispatch;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import me.oblato.download.DownloadListener;

public class Dispatcher {
    private ArrayList<DownloadListener> listeners = new ArrayList<DownloadListener>();
    private final Executor executor;
    private boolean done;
    private Result result;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void deliver(Result result) {
        int size;
        final boolean finalResult;
        final ArrayList<DownloadListener> current;
        synchronized (this) {
            if (done) return;
            done = result.isFinal();
            finalResult = done;
            this.result = result;
            size = listeners.size();
            current = listeners;
        }

        for (int i = 0; i < size; i++) {
            result.dispatchTo(current.get(i));
        }

        if (finalResult) {
            synchronized (this) {
                listeners = new ArrayList<DownloadListener>();
            }
        }
    }


    public synchronized void addListener(DownloadListener listener) {
        // Listeners added here are wrapped with the executor; listen stores the listener as given.
        final DownloadListener wrapper = ListenerWrapper.wrap(executor, listener);
        listeners.add(wrapper);
    }

    /**
     * The listener hears nothing more. Its slot is kept (as a no-op), since deliver() walks the
     * list by index outside the lock.
     */
    public synchronized void removeListener(DownloadListener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            if (ListenerWrapper.unwrap(listeners.get(i)) == listener) {
                listeners.set(i, ListenerWrapper.NONE);
            }
        }
    }

    /**
     * If not present, listeners are notified on deliver.
     */
    public synchronized void listen(DownloadListener listener) {
        // A late listener is first replayed the last result on the calling thread, and kept only
        // if more results can follow.
        if (result != null) {
            result.dispatchTo(listener);
            if (!result.isFinal()) {
                listeners.add(listener);
            }
        } else {
            listeners.add(listener);
        }
    }
}
