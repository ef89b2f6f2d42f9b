// Stand-in for the function that turns the started camera into its provider.
package C;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class e_2 {
    public e_2(int mode, Object owner) {
    }

    public final Object apply(Object input) {
        return new ProcessCameraProvider();
    }
}
