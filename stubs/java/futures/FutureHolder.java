// Stand-in for a future wrapper internal: only the members this project calls.
package futures;

import java.util.concurrent.TimeUnit;

public class FutureHolder {
    public FutureHolder delegate;

    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return false;
    }

    public Object get() {
        return null;
    }

    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
