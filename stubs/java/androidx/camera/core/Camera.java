// Stand-in for a bound camera (a device): its flash unit, torch state and torch control in one object.
package androidx.camera.core;

public final class Camera {
    public final boolean hasFlashUnit;
    public int torchState;

    public Camera(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
    }

    public final Camera getCameraInfo() {
        return this;
    }

    public final Camera getCameraControl() {
        return this;
    }

    public final Camera getTorchState() {
        return this;
    }

    public final boolean hasFlashUnit() {
        return hasFlashUnit;
    }

    public final Object getValue() {
        return torchState;
    }

    /**
     * Sets the state at once, flash unit or not; CameraX answers asynchronously.
     */
    public final void enableTorch(boolean on) {
        torchState = on ? 1 : 0;
    }
}
