// Stand-in for the camera provider (a device): binding gives a camera whose flash unit follows the lens.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;

import app.config.LensFacingFilter;
import app.core.ActivityHost;
import app.core.MapSettingsHolder;
import app.core.Preview;

public final class ProcessCameraProvider {
    public final void unbindAll() {
    }

    public final MapSettingsHolder bindToLifecycle(Object lifecycleOwner, app.core.CameraSelector selector, Preview preview, ActivityHost imageCapture) {
        LensFacingFilter filter = (LensFacingFilter) selector.filters.iterator().next();
        return new MapSettingsHolder(filter.lensFacing == CameraSelector.LENS_FACING_BACK);
    }
}
