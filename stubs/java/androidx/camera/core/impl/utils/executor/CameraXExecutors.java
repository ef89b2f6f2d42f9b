// Stand-in for the executors helper.
package androidx.camera.core.impl.utils.executor;

public final class CameraXExecutors {
    public static DirectExecutor directExecutor() {
        return new DirectExecutor();
    }
}
