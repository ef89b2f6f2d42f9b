// Stand-in for a simple object pool: only the members this project calls.
package app.util;

public class SimplePool {
    private final Object[] pool;
    private int size;

    public SimplePool(int maxSize) {
        pool = new Object[maxSize];
    }

    public Object acquire() {
        if (size == 0) {
            return null;
        }
        Object o = pool[--size];
        pool[size] = null;
        return o;
    }

    /**
     * Unlike androidx Pools.SimplePool, which throws when the instance is already pooled, this
     * stores it a second time.
     */
    public boolean release(Object o) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = o;
        return true;
    }
}
