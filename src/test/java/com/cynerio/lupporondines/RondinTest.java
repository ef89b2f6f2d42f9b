/*
 * Robolectric tests of the Rondin screen, which records location fixes for the condominio named in
 * its intent. start stores the ubicacion setting, runs the activity to resumed and cancels its
 * timer, so a test runs LocationTimeoutTask only by hand. move feeds one fix through the shadow
 * LocationManager. The checks read rows back through AppPreferences and inspect the map renderer,
 * toasts, permission requests and location listeners.
 */
package com.cynerio.lupporondines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.ui.LocationTimeoutTask;

import bridge.MapRenderer;

import com.google.android.gms.maps.model.LatLng;

import data.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;

import model.RouteRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RondinTest {
    Application app;
    LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Both providers are on and location plus camera are granted, so only each test's own
        // changes decide the outcome.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    Rondin start(String ubicacion) {
        // "1" selects GPS and "0" the network, as the toasts checked below show.
        new AppPreferences(app).updateConfig("ubicacion", ubicacion);
        Intent intent = new Intent(app, Rondin.class).putExtra("condominio", "Norte");
        Rondin rondin = Robolectric.buildActivity(Rondin.class, intent).setup().get();
        // Cancelled so that timer ticks happen only when a test runs LocationTimeoutTask itself.
        rondin.timer.cancel();
        return rondin;
    }

    void move(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(4f);
        // Moves the looper clock 11 s forward before every fix, so consecutive fixes are at least
        // that far apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Stamped after the advance, so the fix is current when it is delivered.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Drains what the fix posted before the test reads the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsOneRowPerLocationOnTheMap() {
        Rondin rondin = start("1");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.gps_usado)));
        assertNotNull(rondin.map);
        move(LocationManager.GPS_PROVIDER, 19.43, -99.13);
        move(LocationManager.GPS_PROVIDER, 19.44, -99.14);

        ArrayList<RouteRecord> records = new AppPreferences(app).getRecords();
        assertEquals(2, records.size());
        assertEquals("Norte", records.get(1).label);
        // Coordinates come back as the TEXT the table holds: 19.44 reads "19.44", and accuracy 4f
        // reads "4.0" in status.
        assertEquals("19.44", records.get(1).latitude);
        assertEquals("-99.14", records.get(1).longitude);
        assertEquals("4.0", records.get(1).status);
        // Each stored fix also adds a marker and moves the camera target to it.
        MapRenderer renderer = (MapRenderer) rondin.map.delegate.remote;
        assertEquals(2, renderer.markers.size());
        assertEquals(19.44, ((LatLng) renderer.cameraTarget).latitude, 0);
    }

    @Test
    public void savesNothingBeforeTheMapIsReady() {
        Rondin rondin = start("1");
        // With map null, the fix is dropped and no row is written.
        rondin.map = null;
        move(LocationManager.GPS_PROVIDER, 19.43, -99.13);
        assertEquals(0, new AppPreferences(app).count());
    }

    @Test
    public void usesTheNetworkWhenSetSo() {
        start("0");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.conexion_usada)));
        move(LocationManager.NETWORK_PROVIDER, 19.43, -99.13);
        assertEquals(1, new AppPreferences(app).count());
    }

    @Test
    public void fallsBackToTheNetworkOnTheFifthTickWithoutAFix() {
        Rondin rondin = start("1");
        // With GPS chosen, a network fix is ignored at first.
        move(LocationManager.NETWORK_PROVIDER, 19.43, -99.13);
        assertEquals(0, new AppPreferences(app).count());
        // Restarts the count from 0 so the ticks below are the only ones.
        rondin.timerTicks = 0;
        for (int tick = 0; tick < 4; tick++) {
            new LocationTimeoutTask(rondin).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Four ticks are not enough: a network fix still stores nothing.
        assertEquals(4, rondin.timerTicks);
        move(LocationManager.NETWORK_PROVIDER, 19.44, -99.14);
        assertEquals(0, new AppPreferences(app).count());

        // The fifth tick switches to the network, so the next network fix is stored.
        new LocationTimeoutTask(rondin).run();
        shadowOf(Looper.getMainLooper()).idle();
        move(LocationManager.NETWORK_PROVIDER, 19.45, -99.15);
        assertEquals(1, new AppPreferences(app).count());
    }

    @Test
    public void withoutLocationPermissionItAsksAndLeaves() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Rondin rondin = start("1");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_loc)));
        // Without fine location, the screen shows error_loc, asks with code 105 and finishes.
        assertEquals(105, shadowOf(rondin).getLastRequestedPermission().requestCode);
        assertTrue(rondin.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsTheUpdatesAndTheTimer() {
        Intent intent = new Intent(app, Rondin.class).putExtra("condominio", "Norte");
        ActivityController<Rondin> controller = Robolectric.buildActivity(Rondin.class, intent).setup();
        Rondin rondin = controller.get();
        // Built here rather than through start, so the test never cancels the timer itself.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // Scheduling on the timer now throws IllegalStateException, which is the check that
        // destroy stopped it.
        assertThrows(IllegalStateException.class, () -> rondin.timer.schedule(new LocationTimeoutTask(rondin), 1));
    }

    @Test
    public void cameraButtonOpensCamaraAndCloseStopsTheRound() {
        Rondin rondin = start("1");
        rondin.findViewById(R.id.btnCamara).performClick();
        assertEquals(Camara.class.getName(), shadowOf(rondin).getNextStartedActivity().getComponent().getClassName());

        rondin.findViewById(R.id.btnCerrar).performClick();
        Intent home = shadowOf(rondin).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // btnCerrar goes back to MainActivity and releases the wake lock, and a later GPS fix
        // writes nothing.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        move(LocationManager.GPS_PROVIDER, 19.43, -99.13);
        assertEquals(0, new AppPreferences(app).count());
    }
}
