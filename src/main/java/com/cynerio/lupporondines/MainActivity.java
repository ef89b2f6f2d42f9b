/*
 * Start screen that prepares config before showing the main menu. It checks that the database
 * opens and seeds ubicacion from the GPS state when unset. It reads every slug/nombre pair of
 * t_config and makes sure a usuario UUID is stored. It sends the user to Permisos when location
 * and camera permissions are all missing. Finally it loads stored records into rondines, shows the
 * last-round button only when at least one exists, and gives each menu button a
 * MainMenuClickListener with its own index.
 */
package com.cynerio.lupporondines;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import data.AppPreferences;
import data.DatabaseHelper;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ui.MainMenuClickListener;

import app.core.PermissionHelper;

public class MainActivity extends BaseActivity {
    // Variables globales
    public ArrayList rondines;
    public AppPreferences dbHelper;
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boolean added = false;

        // Declarar helper
        DatabaseHelper dbHelper_test = new DatabaseHelper(this);

        // Validar instancia de base de datos
        SQLiteDatabase database = dbHelper_test.getWritableDatabase();
        // A failed open only shows a toast; onCreate carries on.
        if (database == null) {
            Toast.makeText(this, R.string.dbe, Toast.LENGTH_LONG).show();
        }
        dbHelper_test.close();

        // Tomar valores de configuración
        AppPreferences dbHelper = new AppPreferences(this);

        String ubicacion = dbHelper.getConfig("ubicacion");
        // Only an empty value is replaced. GPS off gives "0" and GPS on gives "1", the value
        // Rondin checks to choose GPS over the network provider.
        if(ubicacion.equals("")) {
            // Obtener el servicio de administración de ubicación
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // Verificar si el GPS está activado
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGpsEnabled) {
                dbHelper.addConfig("ubicacion", "0");
            } else {
                dbHelper.addConfig("ubicacion", "1");
            }
        }

        // Conectar a BD
        database = new DatabaseHelper(dbHelper.context).getWritableDatabase();

        // Query BD
        Cursor cursor = database.rawQuery("SELECT slug, nombre FROM t_config", null);

        // A later row with the same slug overwrites an earlier one, so each slug keeps its last
        // nombre.
        Map<String, String> diccionario = new HashMap<>();

        // Cursor.moveToFirst() mueve al primer registro del Cursor
        if (cursor.moveToFirst()) {
            // Iterar sobre todos los registros en el Cursor
            do {
                // read the record items by getting the column values by providing the column index.
                String slug = cursor.getString(0);
                String nombre = cursor.getString(1);

                // Guardar en diccionario
                diccionario.put(slug, nombre);
            } while (cursor.moveToNext()); // iterar hasta que cursor.moveToNext() sea falso
        }

        // Cerrar el cursor
        cursor.close();
        database.close();

        // With rows present, only an empty usuario value is replaced, and that sets added; a
        // missing usuario key is not handled in this branch.
        if (diccionario.size() > 0){
            for (String key : diccionario.keySet()) {
                if(key.equals("usuario")) {
                    if(diccionario.get(key).equals("")) {
                        UUID uuid = UUID.randomUUID();
                        String myRandomUuid = uuid.toString();

                        dbHelper.updateConfig(key, myRandomUuid);

                        added = true;
                        Log.d("L2S", "Actualizando usuario: " + myRandomUuid);
                    }
                }

                Log.d("L2S", "CONFIG: " + key + "/" + diccionario.get(key));
            }
        } else {
            // An empty table gets a fresh usuario and ubicacion "0", and added stays false.
            UUID uuid = UUID.randomUUID();
            String myRandomUuid = uuid.toString();

            dbHelper.addConfig("usuario", myRandomUuid);
            dbHelper.addConfig("ubicacion", "0");
            Log.d("L2S", "CONFIG VACIO. Agregando usuario: " + myRandomUuid);
        }

        // added is true only after an empty usuario was replaced. In every other case this adds
        // another usuario with a new UUID, including right after the empty-table branch.
        if(!added) {
            // Generate a random UUID
            UUID uuid = UUID.randomUUID();
            // Convert the UUID to a string
            String myRandomUuid = uuid.toString();

            // Guardar en DB
            dbHelper.addConfig("usuario", myRandomUuid);
        }

        // Valides de permisos de camara y ubicacion
        Log.d("L2S", "->FINE LOCATION: " + PackageManager.PERMISSION_GRANTED + "<>" + PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION));
        Log.d("L2S", "->COARSE LOCATION: " + PackageManager.PERMISSION_GRANTED + "<>" + PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION));
        Log.d("L2S", "->CAMERA: " + PackageManager.PERMISSION_GRANTED + "<>" + PermissionHelper.checkPermission(this, Manifest.permission.CAMERA));

        // The three checks are joined by &&, so Permisos opens only when fine location, coarse
        // location and camera are each not granted; any one granted skips it.
        if (PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            Toast.makeText(MainActivity.this, R.string.denied_location, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this, Permisos.class);
            startActivity(intent);
        }

        // Mostrar ultimos rondines
        this.dbHelper = new AppPreferences(this);
        // A new helper goes into the field, separate from the local dbHelper above, and the size
        // of its getRecords result decides the last-round button.
        rondines = this.dbHelper.getRecords();
        Log.d("L2S", "TAMAÑO: " + rondines.size());

        // Cargar elementos de interfaz de usuario
        if(rondines.size() > 0) { // Si ya existe un último rondín
            // The last-round button is shown and wired only when records exist.
            Button lastRondinButton = findViewById(R.id.last_rondin_button);
            lastRondinButton.setVisibility(View.VISIBLE);
            lastRondinButton.setOnClickListener(new MainMenuClickListener(this,0));
        } else {
            // With no records the button keeps its layout visibility, and a toast reports that
            // there is no last round.
            Toast.makeText(this, R.string.noLastRondin, Toast.LENGTH_SHORT).show();
        }

        Button settingsButton = findViewById(R.id.settings_button);
        // Settings, send-last and new-round buttons each get this activity with a distinct index.
        settingsButton.setOnClickListener(new MainMenuClickListener(this,3));

        Button sendLastButton = findViewById(R.id.btn_roundtrip_main);
        sendLastButton.setOnClickListener(new MainMenuClickListener(this,2));

        Button nextRondinButton = findViewById(R.id.btn_new_round_main);
        nextRondinButton.setOnClickListener(new MainMenuClickListener(this,1));
    }
}
