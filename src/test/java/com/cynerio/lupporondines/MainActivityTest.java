/*
 * Robolectric tests of the start screen and of Permisos. Two helpers are shared with the other
 * test classes: addPoint writes one recorded point straight into the database, and started clicks
 * a button and returns the class of the screen the click opened. GPS is enabled in setUp, and no
 * permission is held unless a test grants it. That grant decides whether MainActivity sends the
 * user to Permisos.
 */
package com.cynerio.lupporondines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import data.AppPreferences;
import data.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // GPS is on by default; tests that need it off turn it off before starting the activity.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static void addPoint(Application app) {
        ContentValues values = new ContentValues();
        values.put("condominio", "Norte");
        values.put("fecha", "2026-12-15 10:00:00");
        values.put("comentarios", "");
        values.put("archivo", "");
        // Goes through DatabaseHelper rather than AppPreferences. latitud, longitud and accuracy
        // stay NULL, and archivo is "" so CamaraTest can tell an unchanged point from one given a
        // photo.
        new DatabaseHelper(app).getWritableDatabase().insert("t_rondines_ubicaciones", null, values);
    }


    static String started(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity consumes the intent, so repeated calls each see the next screen
        // opened. With none started, this throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsWithItsMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_new_round_main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_roundtrip_main).getVisibility());
    }

    @Test
    public void seedsSettingsAndKeepsTheUser() {
        Robolectric.setupActivity(MainActivity.class);
        AppPreferences prefs = new AppPreferences(app);
        assertEquals("1", prefs.getConfig("ubicacion"));
        String usuario = prefs.getConfig("usuario");
        // The seeded usuario is 36 characters long, and a second start must keep the same value
        // rather than write a new one.
        assertEquals(36, usuario.length());
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(usuario, prefs.getConfig("usuario"));
    }

    @Test
    public void seedsUbicacionOffWithoutGps() {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off, the seeded ubicacion is "0" instead of "1".
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("0", new AppPreferences(app).getConfig("ubicacion"));
    }

    @Test
    public void opensPermisosOnlyWhenAllPermissionsAreMissing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With no permission held, startup shows the denied_location toast and opens Permisos.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.denied_location)));
        assertEquals(Permisos.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Holding only the camera permission is enough to skip Permisos.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void routesEachMenuButton() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each call reads the next started intent, so these three checks follow click order.
        assertEquals(Configurar.class.getName(), started(activity, R.id.settings_button));
        assertEquals(Compartir.class.getName(), started(activity, R.id.btn_roundtrip_main));
        assertEquals(RondinCondominio.class.getName(), started(activity, R.id.btn_new_round_main));
    }

    @Test
    public void showsTheLastRoundButtonOnlyWithRecordedPoints() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With no recorded point, the last-round button is GONE and a noLastRondin toast shows.
        assertEquals(View.GONE, activity.findViewById(R.id.last_rondin_button).getVisibility());
        assertEquals(app.getString(R.string.noLastRondin), ShadowToast.getTextOfLatestToast());

        // One point makes the button visible on the next start, and it opens Sincronizar.
        addPoint(app);
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_rondin_button).getVisibility());
        assertEquals(Sincronizar.class.getName(), started(activity, R.id.last_rondin_button));
    }

    @Test
    public void permisosAsksForEachMissingPermissionAndClosesWhenNoneIsMissing() {
        Permisos permisos = Robolectric.setupActivity(Permisos.class);
        LinearLayout layout = permisos.findViewById(R.id.layoutPermissions);
        // Three children with no permission held; children 1 and 2 are clicked below as the two
        // request buttons.
        assertEquals(3, layout.getChildCount());

        layout.getChildAt(1).performClick();
        // Child 1 asks with code 100 and child 2 with 105. The results below pair 100 with CAMERA
        // and 105 with ACCESS_FINE_LOCATION.
        assertEquals(100, shadowOf(permisos).getLastRequestedPermission().requestCode);
        layout.getChildAt(2).performClick();
        assertEquals(105, shadowOf(permisos).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A camera grant removes one button, leaving the location one as child 1, and Permisos
        // stays open.
        permisos.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(2, layout.getChildCount());
        assertEquals(app.getString(R.string.location_permission), ((Button) layout.getChildAt(1)).getText().toString());
        assertTrue(!permisos.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once no permission is missing, Permisos finishes.
        permisos.onRequestPermissionsResult(105, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertTrue(permisos.isFinishing());
    }
}
