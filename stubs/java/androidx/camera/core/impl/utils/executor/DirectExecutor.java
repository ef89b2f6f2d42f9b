// Stand-in for the direct executor: runs each task at once on the calling thread.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable task) {
        task.run();
    }
}
