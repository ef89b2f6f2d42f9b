// Stand-in for the camera provider (a device): binding gives a camera whose flash unit follows the lens.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import app.config.LensFacingFilter;
import app.core.Preview;

public final class ProcessCameraProvider {
    /**
     * Empty here; CameraX unbinds every bound use case.
     */
    public final void unbindAll() {
    }

    public final Camera bindToLifecycle(Object lifecycleOwner, app.core.CameraSelector selector, Preview preview, ImageCapture imageCapture) {
        LensFacingFilter filter = (LensFacingFilter) selector.filters.iterator().next();
        return new Camera(filter.lensFacing == CameraSelector.LENS_FACING_BACK);
    }
}
