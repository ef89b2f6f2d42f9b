// Stand-in for the function that turns the started camera into its provider.
package camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class ProviderFunction {
    public ProviderFunction(int mode, Object owner) {
    }

    public final Object apply(Object input) {
        // Gives a new provider on each call, whereas CameraX keeps one provider per process.
        return new ProcessCameraProvider();
    }
}
