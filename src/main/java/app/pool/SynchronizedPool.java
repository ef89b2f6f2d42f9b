package app.pool;

import app.util.SimplePool;

/**
 * {@link SimplePool} whose acquire and release are guarded by a lock object.
 */
public final class SynchronizedPool extends SimplePool {
    /**
     * One lock is shared by acquire and release, so the two never run at the same time on this
     * pool.
     */
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
