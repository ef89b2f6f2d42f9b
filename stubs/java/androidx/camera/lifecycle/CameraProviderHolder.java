// Stand-in for the camera provider's shared holder: a lock and the one provider future.
package androidx.camera.lifecycle;

import app.concurrent.AdapterFuture;

public final class CameraProviderHolder {
    public static final CameraProviderHolder instance = new CameraProviderHolder();
    public final Object lock = new Object();
    public AdapterFuture initializeFuture;
}
