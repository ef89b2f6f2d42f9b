/*
 * Records a round. While open it keeps the device and screen awake, listens for location updates
 * from GPS or the network depending on the ubicacion setting, and shows them on a map. Each fix
 * that arrives after the map is ready moves the map and inserts a row into t_rondines_ubicaciones
 * for the condominio passed in the intent, the table Camara later reads. The map arrives through
 * onMapReady, and a timer runs LocationTimeoutTask every three seconds. The camera button gets an
 * intent for Camara, and onDestroy stops updates and the timer.
 */
package com.cynerio.lupporondines;

import com.google.android.gms.maps.GoogleMap;

import maps.lifecycle.ClickHandler;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import data.AppPreferences;
import data.DatabaseHelper;

import deferred.MapLifecycleHelper;

import delegates.MapFragmentDelegate;

import base.BaseActivity;

import ipc.RemoteProxy;

import java.util.Date;
import java.util.Timer;

import app.core.PermissionHelper;
import app.ui.LocationTimeoutTask;
import app.ui.ResultLogCallback;
import app.ui.WakeLockStopListener;

import errors.MapRuntimeException;

import maps.lifecycle.IObservable;

import parcels.ParcelWriter;

public class Rondin extends BaseActivity implements LocationListener, OnMapReadyCallback {
    /**
     * Start at 0.0 and are overwritten by the last known location and then by each update.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double accuracy = 0.0;
    public LocationManager locationManager;
    public Location location;
    /**
     * Provider states are read once in onCreate.
     */
    public boolean isGPSEnabled = false;
    public boolean isNetworkEnabled = false;
    /**
     * Null until onMapReady; onLocationChanged stores nothing while it is null.
     */
    public GoogleMap map;
    public String condominio;
    public Intent intent_camara;
    public AppPreferences dbHelperSave;
    public AppPreferences dbHelperSettings;
    /**
     * Row id of the latest insert: -1 when SQLite's insert fails, 0 after an exception.
     */
    public long inserted_id = 0;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    public Timer timer;
    public final Handler handler = new Handler();
    public int timerTicks = 0;

    /**
     * Registration happens in the constructor, before the activity starts, as the result API
     * requires; the returned launcher is not kept.
     */
    public Rondin() {
        registerForActivityResult(new ActivityResultContract(3), new ResultLogCallback(9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("L2S", "Inicializado");
        setContentView(R.layout.activity_rondin);

        intent_camara = new Intent(this, Camara.class);

        // On API 23 and later the camera permission is asked up front with request code 0, and the
        // screen continues without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.checkPermission(Rondin.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(Rondin.this, new String[]{Manifest.permission.CAMERA}, 0);
        }

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is handed to the stop button's listener below, and the timeout caps how long it
        // can stay held.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "motionDetection:keepAwake");
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // getSerializableExtra gives null when the extra is absent, and the value is stored as is
        // in each row.
        condominio = (String) intent.getSerializableExtra("condominio");

        Log.d("L2S", "Condominio: " + condominio);

        dbHelperSave = new AppPreferences(this);
        dbHelperSettings = new AppPreferences(this);

        // Inicialización botón de cerrar
        Button stopButton = findViewById(R.id.btnCerrar);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Inicialización de sensores
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // getting GPS status
        isGPSEnabled = locationManager.
                isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        isNetworkEnabled = locationManager.
                isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        Criteria cri = new Criteria();
        cri.setAccuracy(Criteria.ACCURACY_FINE);
        cri.setPowerRequirement(Criteria.POWER_HIGH);
        cri.setAltitudeRequired(false);
        cri.setSpeedRequired(false);
        cri.setCostAllowed(true);
        cri.setBearingRequired(false);
        cri.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        cri.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

        String bestProvider="";

        bestProvider = locationManager.getBestProvider(cri, true);

        Log.d("L2S", "Mejor provider: " + bestProvider);

        // Only fine location is checked. Without it the user is warned, asked with request code
        // 105, and the screen is left.
        if (PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // With both providers off nothing is requested and only logs are written.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
                Log.d("L2S", "BLOQUEADO GPS:" + isGPSEnabled);
                Log.d("L2S", "BLOQUEADO NW:" + isNetworkEnabled);

            } else {
                Log.d("L2S", "GPS:" + isGPSEnabled);
                Log.d("L2S", "NW:" + isNetworkEnabled);

                Log.d("L2S", "PROVIDER SELECCIONADO: " + bestProvider);

                String spValue = dbHelperSettings.getConfig("ubicacion");

                int resValue = 0;
                // Exactly "1" uses GPS; anything else, including "0" or empty, uses the network
                // provider.
                if(spValue.equals("1")) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    Log.d("L2S", "USANDO GPS");

                    // GPS updates come at most every 5000 ms and after at least 3 m of movement;
                    // the network branch uses 10000 ms and 5 m.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            5000, 3f, this);

                    if (locationManager != null) {

                        // The last known fix seeds latitude and longitude until the first update;
                        // when the provider has none it is null and the zeros stay.
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Log.d("L2S", "** latitude:" + latitude);
                            Log.d("L2S", "** longitude:" + longitude);
                        }
                    }

                    resValue = R.string.gps_usado;
                } else {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 10000, 5f, this);

                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            Log.d("L2S", "** latitude:" + latitude);
                            Log.d("L2S", "** longitude:" + longitude);
                        }

                    }

                    resValue = R.string.conexion_usada;
                }

                Toast.makeText(Rondin.this, resValue, Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            Toast.makeText(Rondin.this, R.string.error_loc, Toast.LENGTH_LONG).show();
            PermissionHelper.requestPermissions(Rondin.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    105);
            // onBackPressed finishes the screen, but onCreate still runs to its end, so the
            // buttons, map and timer below are still set up.
            onBackPressed();
        }

        Button btnCamara = findViewById(R.id.btnCamara);
        // ClickHandler gets the intent for Camara built at the start of onCreate.
        btnCamara.setOnClickListener(new ClickHandler(this, intent_camara));

        //Para poner en "CERRAR RONDIN"
        stopButton.setOnClickListener(new WakeLockStopListener(this, wakeLock));

        // Comunicación con mapa
        SupportMapFragment mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map callback must be registered on the main thread; any other thread throws here
        // before registration.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        // Registrar el callback ahora si el mapa ya existe; si no, dejarlo pendiente
        MapLifecycleHelper mapLifecycle = mapFragment.lifecycleHelper;
        MapFragmentDelegate mapDelegate = mapLifecycle.delegate;
        // If the fragment's delegate exists, the map is requested now; otherwise this activity
        // waits in pendingCallbacks.
        if (mapDelegate != null) {
            mapDelegate.getMapAsync(this);
        } else {
            mapLifecycle.pendingCallbacks.add(this);
        }

        timer = new Timer();
        LocationTimeoutTask timerTask = new LocationTimeoutTask(this);
        // The first run comes after 1 ms, then every 3000 ms on the Timer's own thread until
        // onDestroy cancels it.
        timer.schedule(timerTask, 1, 3000);
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The fields are updated for every non-null fix, even when the map is not ready and
        // nothing is stored.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getAccuracy();

            Log.d("L2S", "Latitud: " + latitude);
            Log.d("L2S", "Longitud: " + longitude);
            Log.d("L2S", "Accuracy: " + accuracy);

            // Map display and the database insert both depend on map being set, so fixes before
            // onMapReady are not recorded.
            if (map != null){
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title = "Rondin en proceso";
                markerOptions.position = new LatLng(latitude, longitude);
                try {
                    // Sends code 14 with an empty parcel to the map's remote delegate; a
                    // RemoteException is rethrown unchecked.
                    RemoteProxy zoomDelegate = map.delegate;
                    zoomDelegate.transact(zoomDelegate.obtainParcel(), 14);
                } catch (RemoteException ex) {
                    throw new MapRuntimeException(ex);
                }
                // A new marker is added for each fix, and earlier markers are not removed here.
                map.addMarker(markerOptions);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                try {
                    RemoteProxy animateDelegate = map.delegate;
                    IObservable updateWrapper = cameraUpdate.wrapper;
                    // The parcel carries the camera update's binder, the int 500 and a null
                    // binder, and is sent with code 7 to the same delegate.
                    Parcel parcel = animateDelegate.obtainParcel();
                    ParcelWriter.writeBinder(parcel, updateWrapper);
                    parcel.writeInt(500);
                    ParcelWriter.writeBinder(parcel, null);
                    animateDelegate.transact(parcel, 7);
                } catch (RemoteException ex) {
                    throw new MapRuntimeException(ex);
                }

                Date date = new Date();

                // Obteniendo fecha de manera legible
                CharSequence t_fecha = DateFormat.format("yyyy-MM-dd HH:mm:ss", date);
                // Zero-padded 24-hour fields make fecha strings sort in time order as text, which
                // Camara's ORDER BY fecha depends on.
                String fecha = t_fecha.toString();

                // Coordinates and accuracy are stored as strings from Java's default double
                // formatting.
                String latitud = "" + latitude;
                String longitud = "" + longitude;
                String precision = "" + accuracy;
                long insert;
                try {
                    SQLiteDatabase database = new DatabaseHelper(dbHelperSave.context).getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("condominio", condominio);
                    values.put("fecha", fecha);
                    values.put("latitud", latitud);
                    values.put("longitud", longitud);
                    // foto is stored as NULL, and comentarios and archivo as empty strings;
                    // Camara's updateRondinRecord writes the last two.
                    values.put("foto", (byte[]) null);
                    values.put("comentarios", "");
                    values.put("accuracy", precision);
                    values.put("archivo", "");
                    insert = database.insert("t_rondines_ubicaciones", null, values);
                    database.close();
                } catch (Exception ex) {
                    Log.d("L2S", "EX: " + ex.toString());
                    // An exception is logged and recorded as id 0.
                    insert = 0L;
                }
                inserted_id = insert;
                Log.d("L2S", "Guardando en BD: ID:" + inserted_id + " Fecha:" + fecha + " Condominio:" + condominio + " lat:" + latitude + " long:" + longitude + "archivo:");
            } else {
                Log.d("L2S", "Mapa es nulo");
            }
        }
        else {
            Log.d("L2S", "Location es nulo");
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Provider enable, disable and status changes are only logged, and the provider in use is
        // not switched.
        Log.d("L2S", "OPD");
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Log.d("L2S", "OPE");

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("L2S", "OSC");
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // From here on, onLocationChanged draws and stores each fix.
        map = googleMap;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Location updates and the timer end with the screen, however it is left.
        locationManager.removeUpdates(this);
        timer.cancel();
    }


}
