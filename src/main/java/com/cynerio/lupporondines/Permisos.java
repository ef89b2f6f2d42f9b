/*
 * Shows a button for each still-denied permission, camera and fine location, under a title, and
 * closes itself once none is denied. mostrarBotonesDePermiso rebuilds the layout from scratch on
 * create and again after every permission result, so buttons vanish as permissions are granted.
 * Each button's PermissionClickListener gets this activity and its own index.
 */
package com.cynerio.lupporondines;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.BaseActivity;

import app.ui.PermissionClickListener;

import app.core.PermissionHelper;

public class Permisos extends BaseActivity {

    public final void mostrarBotonesDePermiso() {
        LinearLayout layoutPermissions = findViewById(R.id.layoutPermissions);
        // Clearing first keeps repeated calls from stacking titles and buttons.
        layoutPermissions.removeAllViews(); // limpiar la vista

        int permisosPendientes = 0;

        // TextView con el título
        TextView tvTitulo = new TextView(this);
        tvTitulo.setText(R.string.sorry);
        // One params object with 10-pixel margins is shared by the title and every button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(10, 10, 10, 10);
        tvTitulo.setLayoutParams(params);
        layoutPermissions.addView(tvTitulo);

        // Verificar y añadir botón de Cámara
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Log.d("L2S", "Botón cámara");
            permisosPendientes++;
            Button btnCamera = new Button(this);
            btnCamera.setText(R.string.camera_permission);
            btnCamera.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            btnCamera.setOnClickListener(new PermissionClickListener(this,0));
            // This replaces the params set just above, so the button takes the shared margins.
            btnCamera.setLayoutParams(params);
            layoutPermissions.addView(btnCamera);
        }

        // Verificar y añadir botón de Ubicación
        if (PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            Log.d("L2S", "Botón fine location");
            permisosPendientes++;
            Button btnLocation = new Button(this);
            btnLocation.setText(R.string.location_permission);
            btnLocation.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            btnLocation.setOnClickListener(new PermissionClickListener(this,1));
            btnLocation.setLayoutParams(params);
            layoutPermissions.addView(btnLocation);
        }

        // With nothing pending the activity finishes, going back to the screen that started it,
        // such as MainActivity.
        if (permisosPendientes == 0) {
            Log.d("L2S", "principal");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permisos);
        mostrarBotonesDePermiso();
    }

    /**
     * The request code and results are ignored; the permission state is read again while
     * rebuilding.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mostrarBotonesDePermiso();
    }
}
