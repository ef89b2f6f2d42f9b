// Stand-in for the camera start-up resolver: completes the provider future with its configuration.
package camera;

import androidx.camera.lifecycle.CameraProviderHolder;

import app.concurrent.AdapterFuture;

public final class InitializeResolver {
    public final ConfigProvider configProvider;

    public InitializeResolver(CameraProviderHolder holder, int mode, ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public final void attach(AdapterFuture future) {
        future.set(configProvider);
    }
}
