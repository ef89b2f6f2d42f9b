/*
 * Handles a camera permission answer for the Camara in target. The result must be a Boolean: true
 * rebinds the camera on its current lensFacing, and false only shows a short toast.
 */
package callbacks;

import android.widget.Toast;

import base.BaseActivity;

import com.cynerio.lupporondines.Camara;

/**
 * Camara's camera permission result: a grant binds the camera, a refusal shows a toast.
 */
public final class PermissionResultCallback implements BaseActivity.ResultCallback {
    public final int mode;
    public final Object target;

    public PermissionResultCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void onResult(Object result) {
        Camara camara = (Camara) this.target;
        // Unboxing a null result would throw NullPointerException.
        if ((Boolean) result) {
            camara.bindCamera(camara.lensFacing);
        } else {
            Toast.makeText(camara, "Sin permiso de c\u00e1mara", Toast.LENGTH_SHORT).show();
        }
    }
}
