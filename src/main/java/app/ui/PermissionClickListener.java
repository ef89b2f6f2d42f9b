/*
 * Click listener for the Permisos screen. requestMode 0 asks for the camera permission with
 * request code 100; any other value asks for fine location with code 105.
 */
package app.ui;

import android.Manifest;
import android.util.Log;
import android.view.View;

import app.core.PermissionHelper;

import com.cynerio.lupporondines.Permisos;

/**
 * Requests the camera or the fine location permission from the Permisos activity.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int requestMode;
    public final Permisos permissionsActivity;

    public PermissionClickListener(Permisos permissionsActivity, int requestMode) {
        this.requestMode = requestMode;
        this.permissionsActivity = permissionsActivity;
    }

    public final void onClick(View view) {
        switch (this.requestMode) {
            case 0:
                Log.d("APP", "activar cámara");
                // The request codes 100 and 105 come back with the permission result, so the two
                // requests can be told apart.
                PermissionHelper.requestPermissions(this.permissionsActivity, new String[]{Manifest.permission.CAMERA}, 100);
                break;
            default:
                Log.d("APP", "activar GPS alta precisión");
                PermissionHelper.requestPermissions(this.permissionsActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 105);
        }
    }
}
