/*
 * Pairs a target file with the Camara that asked for it. Both outcomes are sent to that activity's
 * UI thread: success goes through a RunnableDispatcher given this object, and failure shows an
 * error toast.
 */
package camera;

import android.widget.Toast;

import app.tasks.RunnableDispatcher;

import com.cynerio.lupporondines.Camara;

import java.io.File;

/**
 * The file a photo is written to and, built with its Camara, the callback told when it is saved.
 */
public final class PhotoCapture {
    public final Camara activity;
    public final File photoFile;

    /**
     * With no Camara, onImageSaved and onError would throw NullPointerException, so this form only
     * carries the file.
     */
    public PhotoCapture(File photoFile) {
        this(null, 0, photoFile);
    }

    public PhotoCapture(Camara activity, int mode, File photoFile) {
        this.activity = activity;
        this.photoFile = photoFile;
    }

    public final void onImageSaved() {
        activity.runOnUiThread(new RunnableDispatcher(19, this));
    }

    public final void onError(Exception error) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "Error al guardar la foto", Toast.LENGTH_SHORT).show());
    }
}
