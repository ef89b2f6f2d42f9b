// Stand-in for a callback-completed listenable future: set once, then its listeners run on their executors.
package app.concurrent;

import app.future.ResultFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class AdapterFuture implements ResultFuture {
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean done;
    public Object value;

    /**
     * Never fails or cancels; a later set replaces the value, while a completed ListenableFuture
     * keeps its first.
     */
    public final void set(Object value) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            this.value = value;
            done = true;
            notifyAll();
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    /**
     * Adds a listener, run on executor once the value is set.
     */
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public final synchronized Object get() throws InterruptedException {
        while (!done) {
            wait();
        }
        return value;
    }
}
