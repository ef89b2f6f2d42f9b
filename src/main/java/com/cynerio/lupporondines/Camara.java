/*
 * Shows a CameraX preview and takes photos for the most recent round. On create it reads the
 * id_rondin of the newest t_rondines_ubicaciones row into lastRondinId. It then either launches
 * the camera permission request or binds the camera at once. bindCamera picks a preview ratio,
 * gets the shared camera provider future and hands binding to CameraBindTask on the main thread.
 * takePhoto captures only when lastRondinId is above 0, and updateRondinRecord writes a comment
 * and file name back to the rows of a round.
 */
package com.cynerio.lupporondines;

import app.concurrent.AdapterFuture;
import app.core.PermissionHelper;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.executor.DirectExecutor;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.CameraProviderHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import callbacks.PermissionResultCallback;

import camera.ConfigProvider;
import camera.InitializeResolver;
import camera.PhotoCapture;
import camera.ProviderFunction;

import app.ui.ButtonClickListener;

import data.AppPreferences;
import data.DatabaseHelper;

import base.BaseActivity;

import java.io.File;
import java.util.concurrent.Executors;

import app.ui.CameraBindTask;

public class Camara extends BaseActivity {
    public static final int initialRondinId = 0;
    public PreviewView previewView;
    /**
     * Starts at the back camera and is passed to bindCamera from onCreate.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public ImageButton shutterButton, galleryButton;
    public ImageButton lastPhotoButton;
    /**
     * Zero means no stored round was found, and takePhoto refuses to capture in that case.
     */
    public int lastRondinId;
    public AppPreferences dbHelper;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the activity result API requires; the callback receives this activity.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContract(2), new PermissionResultCallback(3, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        previewView = findViewById(R.id.previewView);
        lastPhotoButton = findViewById(R.id.lastPhotoButton);
        galleryButton = findViewById(R.id.gallery_button);
        shutterButton = findViewById(R.id.shutter_button);

        // Inicializar BD
        dbHelper = new AppPreferences(this);
        // The count is only logged.
        int cantidad = dbHelper.count();
        Log.d("L2S", "TOTAL:" + cantidad);

        SQLiteDatabase database = new DatabaseHelper(dbHelper.context).getWritableDatabase();
        // LIMIT 1 gives at most the newest row by fecha. Rondin writes fecha as yyyy-MM-dd
        // HH:mm:ss text, which sorts in time order. With no rows the id stays 0.
        String sql = "SELECT id_rondin FROM t_rondines_ubicaciones ORDER BY fecha DESC LIMIT 1";
        Cursor cursor = database.rawQuery(sql, null);
        int last_rondin_id = 0;
        // Because of LIMIT 1 this loop runs at most once.
        if (cursor.moveToFirst()) {
            do {
                last_rondin_id = cursor.getInt(0);
                Log.d("L2S", "Ultimo:" + last_rondin_id);
            } while (cursor.moveToNext());
        }
        cursor.close(); // Siempre cerrar el cursor
        database.close();

        lastRondinId = last_rondin_id;

        // Binding starts here only when the camera permission is already held; otherwise the
        // request is launched and onCreate does not bind.
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        } else {
            bindCamera(lensFacing);
        }

        // The shutter button's listener gets this activity.
        shutterButton.setOnClickListener(new ButtonClickListener(2, this));
    }

    /**
     * Writes comentarios and archivo to the rows whose id_rondin equals id. Exceptions are logged
     * and swallowed. Gives the logged match count, which stays 0 when the update throws or no row
     * matches.
     */
    public final int updateRondinRecord(int id, String comentarios, String posfijo_rondin) {
        SQLiteDatabase database = null;
        int filas_afectadas = 0;

        try {
            database = new DatabaseHelper(dbHelper.context).getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("comentarios", comentarios);
            values.put("archivo", posfijo_rondin);

            // id is an int, so the concatenated clause carries only a number.
            String whereClause = "id_rondin=" + id;
            // update gives the count of changed rows, which is 0 when no id_rondin matches.
            filas_afectadas = database.update("t_rondines_ubicaciones", values, whereClause, null);
            database.close();

        } catch (Exception ex) {
            Log.d("L2S", "EX: " + ex.toString());
        }
        Log.d("L2S", "Actualizando en BD: ID:" + id + " match: " + filas_afectadas + " archivo:" + posfijo_rondin);
        return filas_afectadas;
    }
    public final void bindCamera(int lensFacing) {
        // Sizes are read at call time. Before layout both are 0, which gives 0/0 = NaN; every
        // comparison below is then false and 16:9 is chosen.
        int width = previewView.getWidth();
        int height = previewView.getHeight();
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        // Picks the closer standard ratio. A 1080x1920 view gives 1.78, which is 0.44 from 4:3 and
        // about 0 from 16:9, so RATIO_16_9; 960x1280 gives 1.33 and RATIO_4_3. Ties go to 4:3.
        int aspectRatio = Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0)
                ? AspectRatio.RATIO_4_3
                : AspectRatio.RATIO_16_9;

        // Obtener (o crear una sola vez) el future del proveedor de cámara
        CameraProviderHolder cameraProvider = CameraProviderHolder.instance;
        Object providerLock = cameraProvider.lock;
        AdapterFuture cameraProviderFuture;
        // The lock makes check-and-create atomic, so concurrent callers share one initialization
        // future stored in the singleton holder, and later calls reuse it.
        synchronized (providerLock) {
            cameraProviderFuture = cameraProvider.initializeFuture;
            if (cameraProviderFuture == null) {
                ConfigProvider configProvider = new ConfigProvider(this);
                cameraProviderFuture = CallbackToFutureAdapter.getFuture(new InitializeResolver(cameraProvider, 1, configProvider));
                cameraProvider.initializeFuture = cameraProviderFuture;
            }
        }

        ProviderFunction providerTransform = new ProviderFunction(7, this);
        DirectExecutor transformExecutor = CameraXExecutors.directExecutor();
        // The direct executor runs the transform on whichever thread completes the provider
        // future.
        AdapterFuture cameraProviderListenable =
                Futures.transform(cameraProviderFuture, providerTransform, transformExecutor);

        // CameraBindTask gets the transformed future, the chosen ratio and the lens. It runs on
        // the main executor once the future completes, since CameraX binds use cases on the main
        // thread.
        cameraProviderListenable.addListener(
                new CameraBindTask(
                        this,
                        cameraProviderListenable,
                        aspectRatio,
                        lensFacing
                ),
                getMainExecutor());
    }

    public final void takePhoto(ImageCapture controller) {
        // Each file is named by the current milliseconds in the app's external files directory, so
        // every shot gets its own name unless two start in the same millisecond.
        File photoFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");

        PhotoCapture outputOptions =
                new PhotoCapture(photoFile);

        if (lastRondinId > 0) {
            // Hides lastPhotoButton and asks the user to wait before the capture starts.
            lastPhotoButton.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Tomando foto, por favor espere...", Toast.LENGTH_SHORT).show();
            // Each capture gets a new cached thread pool for its callbacks; the PhotoCapture
            // callback holds the activity and the target file.
            controller.takePicture(outputOptions,
                    Executors.newCachedThreadPool(),
                    new PhotoCapture(this, 1, photoFile));
        } else {
            Toast.makeText(this, "Error al abrir c\u00e1mara", Toast.LENGTH_SHORT).show();
        }
    }
}
