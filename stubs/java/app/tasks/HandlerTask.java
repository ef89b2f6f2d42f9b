// Stand-in for a handler-bound future resolver internal: only the members this project calls.
package app.tasks;

import android.os.Handler;
import java.util.concurrent.Callable;

public class HandlerTask {
    public Object future, handler;

    public HandlerTask(DelayedCallableFuture future, Handler handler, Callable callable, int kind) {
        this.future = future;
        this.handler = handler;
    }
}
