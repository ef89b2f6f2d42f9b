// Stand-in for the image capture use case (a device): a shot is a plain solid 1600x1200 JPEG.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import camera.PhotoCapture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture {
    /**
     * Writes the picture to the options' file on executor, then tells callback.
     */
    public final void takePicture(PhotoCapture options, Executor executor, PhotoCapture callback) {
        // Saves a uniform dark-grey frame whatever the scene; a write failure reaches onError with
        // the IOException.
        executor.execute(() -> {
            Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.DKGRAY);
            try (FileOutputStream out = new FileOutputStream(options.photoFile)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(e);
                return;
            }
            callback.onImageSaved();
        });
    }
}
