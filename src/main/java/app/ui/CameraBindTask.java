/*
 * Runs once the camera provider future has completed. It builds a preview use case for the
 * requested lens facing and a single-buffer image capture rotated to the display. It then selects
 * a camera by the cameraSelector lens value, unbinds anything already bound, and binds both use
 * cases to the Camara activity's lifecycle. Finally it wires the activity's buttons to the capture
 * and the bound camera and connects the preview to the preview view's surface provider.
 */
package app.ui;

import android.view.Display;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.concurrent.AdapterFuture;
import app.config.CameraOptionKeys;
import app.config.ConfigDefaults;
import app.config.ConfigUtil;
import app.config.ImageOptionKeys;
import app.config.LensFacingFilter;
import app.config.MutableOptions;
import app.config.PreviewConfig;
import app.core.CameraSelector;
import app.core.PermissionHelper;
import app.core.Preview;
import app.future.ResultFuture;
import app.options.OptionsBuilder;

import com.cynerio.lupporondines.Camara;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;

import maps.lifecycle.ClickHandler;

public final class CameraBindTask implements Runnable {
    public final ResultFuture cameraFuture;
    public final int lensFacing;
    public final Camara camera;
    public final int cameraSelector;

    public CameraBindTask(Camara camera, AdapterFuture cameraFuture, int lensFacing, int cameraSelector) {
        this.camera = camera;
        this.cameraFuture = cameraFuture;
        this.lensFacing = lensFacing;
        this.cameraSelector = cameraSelector;
    }

    @Override
    public final void run() {
        try {
            // Waits for the provider; a failed or interrupted wait is only printed, and nothing is
            // bound.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraFuture.get();
            int lensFacingValue = lensFacing;
            // A lens facing of -1 falls back to 0 for the preview option.
            if (lensFacingValue == -1) {
                lensFacingValue = 0;
            }
            OptionsBuilder optionsBuilder = new OptionsBuilder(5);
            ((MutableOptions) optionsBuilder.options).insertOption(CameraOptionKeys.LENS_FACING, Integer.valueOf(lensFacingValue));
            PreviewConfig previewConfig = new PreviewConfig(ConfigUtil.fromOptions((MutableOptions) optionsBuilder.options));
            ConfigDefaults.applyDefaults(previewConfig);
            Preview preview = new Preview(previewConfig);
            preview.mode = Preview.DEFAULT_MODE;
            OptionsBuilder optionsBuilder2 = new OptionsBuilder(4);
            ((MutableOptions) optionsBuilder2.options).insertOption(ImageOptionKeys.BUFFER_COUNT, Integer.valueOf(1));
            Display defaultDisplay = camera.getWindowManager().getDefaultDisplay();
            ((MutableOptions) optionsBuilder2.options).insertOption(CameraOptionKeys.TARGET_ROTATION, Integer.valueOf(defaultDisplay.getRotation()));
            ImageCapture imageCapture = optionsBuilder2.build();
            LinkedHashSet availableCameras = new LinkedHashSet();
            int selector = cameraSelector;
            // Unlike lensFacing, a selector of -1 is not defaulted; it goes to checkArgument with
            // the invalid-lens message.
            PermissionHelper.checkArgument("The specified lens facing is invalid.", selector != -1);
            availableCameras.add(new LensFacingFilter(selector));
            CameraSelector cameraSelector = new CameraSelector();
            cameraSelector.filters = availableCameras;
            // Unbinding first releases use cases bound by an earlier run before the new pair is
            // bound.
            cameraProvider.unbindAll();
            Camera camera2 = cameraProvider.bindToLifecycle(camera, cameraSelector, preview, imageCapture);
            // The click handlers receive this run's capture and bound camera, so each run replaces
            // the listeners.
            camera.lastPhotoButton.setOnClickListener(new ClickHandler(camera, 1, imageCapture));
            camera.galleryButton.setOnClickListener(new ClickHandler(camera, 2, camera2));
            preview.setSurfaceProvider(camera.previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
