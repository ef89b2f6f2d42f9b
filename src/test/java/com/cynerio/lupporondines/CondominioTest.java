/*
 * Robolectric tests of adding, deleting and choosing condominios across Configurar, MainActivity
 * and RondinCondominio. Each test seeds t_condominios or t_config through AppPreferences and
 * drives the screen by clicking views and answering the latest AlertDialog. It then checks the
 * stored names, toasts and started intents. The helpers always act on the newest dialog, so each
 * step must open its dialog before press or answer runs.
 */
package com.cynerio.lupporondines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppPreferences;

import java.io.File;

import models.CondominioItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CondominioTest {
    Application app;
    AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // Granted for every test; MainActivityTest shows that MainActivity opens Permisos when no
        // permission is held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        // Idles the main looper so that whatever the button posted has run before the test checks.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Treats the dialog's custom view as the EditText itself.
     */
    static void answer(String name) {
        ((EditText) shadowOf(dialog()).getView()).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    String names() {
        StringBuilder names = new StringBuilder();
        for (Object item : prefs.getCondominios()) {
            // Each name ends in ';', so two rows read "Norte;Sur;" and an empty table reads "".
            names.append(((CondominioItem) item).name).append(';');
        }
        return names.toString();
    }

    @Test
    public void settingsDeletesACondominioOnlyWhenConfirmed() {
        prefs.insert("Norte");
        prefs.insert("Sur");
        Configurar configurar = Robolectric.setupActivity(Configurar.class);
        RecyclerView list = configurar.recyclerView;
        // The test expects rows in insertion order, with Norte first.
        assertEquals("Norte", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.borrar_condominio) + ": Norte", shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Norte;Sur;", names());

        list.getChildAt(0).performClick();
        // Positive deletes Norte from the table and from the list, which then has one child
        // showing Sur.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Sur;", names());
        assertEquals(1, list.getChildCount());
        assertEquals("Sur", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void settingsSwitchStoresUbicacion() {
        // Seeded as "0" so the switch starts unchecked.
        prefs.addConfig("ubicacion", "0");
        Configurar configurar = Robolectric.setupActivity(Configurar.class);
        Switch ubicacion = configurar.findViewById(R.id.switchUbicacion);
        assertFalse(ubicacion.isChecked());
        // Each click writes the new state at once: on stores "1" and off stores "0".
        ubicacion.performClick();
        assertEquals("1", prefs.getConfig("ubicacion"));
        ubicacion.performClick();
        assertEquals("0", prefs.getConfig("ubicacion"));
    }

    @Test
    public void settingsAddsANamedCondominioAndRefusesABlankOne() {
        Configurar configurar = Robolectric.setupActivity(Configurar.class);
        // The add button is found by its raw resource id.
        configurar.findViewById(2131231112).performClick();
        // Whitespace alone counts as blank: it gets the all_data toast and nothing is stored.
        answer("   ");
        assertEquals(app.getString(R.string.all_data), ShadowToast.getTextOfLatestToast());
        assertEquals("", names());

        configurar.findViewById(2131231112).performClick();
        // The name is stored trimmed, and a successful add closes Configurar.
        answer(" Oriente ");
        assertEquals("Oriente;", names());
        assertTrue(configurar.isFinishing());

        configurar = Robolectric.setupActivity(Configurar.class);
        // A new Configurar is needed because the first one is already finishing.
        configurar.findViewById(R.id.back_button).performClick();
        assertTrue(configurar.isFinishing());
    }

    @Test
    public void newRoundNeedsGpsThenWipesTheLastRound() throws Exception {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // With GPS off, the click may only toast and must keep the recorded point.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivityTest.addPoint(app);
        File photo = new File(app.getExternalFilesDir(null), "1.jpg");
        // A file in the external files dir, checked afterwards to be gone along with the round's
        // rows.
        photo.createNewFile();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_new_round_main).performClick();
        assertEquals(app.getString(R.string.label_gps_disabled), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.count());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS on, the click opens RondinCondominio, empties t_rondines_ubicaciones and
        // deletes the file.
        assertEquals(RondinCondominio.class.getName(), MainActivityTest.started(main, R.id.btn_new_round_main));
        assertEquals(0, prefs.count());
        assertFalse(photo.exists());
    }

    @Test
    public void choosingACondominioOpensItsRound() {
        prefs.insert("Norte");
        RondinCondominio chooser = Robolectric.setupActivity(RondinCondominio.class);
        // A row click starts Rondin with the row's name in the condominio extra.
        chooser.recyclerView.getChildAt(0).performClick();
        Intent round = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Rondin.class.getName(), round.getComponent().getClassName());
        assertEquals("Norte", round.getStringExtra("condominio"));

        // In the chooser, back_button opens the add dialog. A new name is both stored and opened
        // at once.
        chooser.findViewById(R.id.back_button).performClick();
        answer("Sur");
        assertEquals("Sur", shadowOf(chooser).getNextStartedActivity().getStringExtra("condominio"));
        assertEquals("Norte;Sur;", names());
    }

    @Test
    public void withNoCondominioTheChooserAsksForOneAtOnce() {
        RondinCondominio chooser = Robolectric.setupActivity(RondinCondominio.class);
        // With an empty table, the add dialog is already showing right after setup.
        AlertDialog first = dialog();
        assertTrue(first.isShowing());
        answer("");
        assertEquals(app.getString(R.string.all_data), ShadowToast.getTextOfLatestToast());
        assertEquals("", names());

        chooser.findViewById(R.id.back_button).performClick();
        // After a refused answer, back_button shows a dialog other than the first.
        assertNotSame(first, dialog());
        answer("Centro");
        assertEquals("Centro", shadowOf(chooser).getNextStartedActivity().getStringExtra("condominio"));
    }
}
