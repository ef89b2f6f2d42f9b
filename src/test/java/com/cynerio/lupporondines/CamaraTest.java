/*
 * Robolectric tests of the Camara screen, with camera permission granted up front. A recorded
 * point is seeded through MainActivityTest.addPoint, the activity is started and its main looper
 * drained, and then its public buttons are clicked. Results are checked in the database, in the
 * photo file on disk, in the latest toast and in whether the activity is finishing.
 */
package com.cynerio.lupporondines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;

import data.AppPreferences;

import java.io.File;

import model.RouteRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CamaraTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before start so Camara can bind without asking; the last test denies it again
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    Camara start() {
        Camara camara = Robolectric.setupActivity(Camara.class);
        // Runs everything the activity posted during setup before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return camara;
    }

    static AlertDialog awaitDialog() throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, so for about 10 s. It idles the main looper each
        // round because the dialog may be posted later than the click.
        for (int wait = 0; wait < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when no dialog appeared in time.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    int icon(Camara camara) {
        // The drawable resource the gallery button's icon was last made from, used to tell the two
        // icons apart.
        return shadowOf(camara.galleryButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void savesAScaledPhotoWithItsCommentOnTheNewestPoint() throws Exception {
        MainActivityTest.addPoint(app);
        Camara camara = start();
        camara.lastPhotoButton.performClick();
        AlertDialog dialog = awaitDialog();
        assertNotNull(dialog);
        ((EditText) shadowOf(dialog).getView()).setText("  Puerta abierta ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the single point addPoint inserted; the photo and comment are attached to it
        // rather than to a new row.
        RouteRecord record = (RouteRecord) new AppPreferences(app).getRecords().get(0);
        // The comment was typed with spaces on both sides, so this checks that it is stored
        // trimmed.
        assertEquals("Puerta abierta", record.comments);
        File photo = new File(app.getExternalFilesDir(null), record.imageName);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        // Only the bounds are decoded, and the longer side must come out at exactly 1000 pixels.
        assertEquals(1000, Math.max(bounds.outWidth, bounds.outHeight));
        assertEquals(app.getString(R.string.fotografia_guardada), ShadowToast.getTextOfLatestToast());
        assertTrue(camara.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeWrittenIsNotStored() throws Exception {
        MainActivityTest.addPoint(app);
        Camara camara = start();
        camara.lastPhotoButton.performClick();
        AlertDialog dialog = awaitDialog();
        // The pending photo is the only file in the external files dir here. Swapping it for a
        // directory of the same name makes the write fail.
        File photo = app.getExternalFilesDir(null).listFiles()[0];
        assertTrue(photo.delete() && photo.mkdir());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A failed write leaves archivo at the "" that addPoint stored and keeps Camara open.
        assertEquals("", ((RouteRecord) new AppPreferences(app).getRecords().get(0)).imageName);
        assertEquals("Error al guardar la foto", ShadowToast.getTextOfLatestToast());
        assertFalse(camara.isFinishing());
    }

    @Test
    public void takesNoPhotoWithoutARecordedPoint() throws Exception {
        Camara camara = start();
        camara.lastPhotoButton.performClick();
        assertEquals("Error al abrir c\u00e1mara", ShadowToast.getTextOfLatestToast());
        // Waits and drains the looper so that a late dialog would have had time to show.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void togglesTheFlashOnTheBackLensOnly() {
        Camara camara = start();
        // Before any shutterButton click, two clicks turn the icon to icono_gps_on and then back
        // to icono_gps_off.
        camara.galleryButton.performClick();
        assertEquals(R.drawable.icono_gps_on, icon(camara));
        camara.galleryButton.performClick();
        assertEquals(R.drawable.icono_gps_off, icon(camara));

        // After a shutterButton click, the same toggle only shows the no-flash toast and leaves
        // the off icon.
        camara.shutterButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camara.galleryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No se cuenta con flash", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icono_gps_off, icon(camara));
    }

    @Test
    public void asksForTheCameraAndBindsOnceGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Camara camara = start();
        assertEquals(Manifest.permission.CAMERA, shadowOf(camara).getLastRequestedPermission().requestedPermissions[0]);
        // While permission is refused, the gallery button has no click listener yet.
        assertFalse(camara.galleryButton.hasOnClickListeners());

        // -1 and 0 are PackageManager's denied and granted codes. The denial toasts, and the grant
        // leads to the listener being attached.
        camara.onRequestPermissionsResult(shadowOf(camara).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("Sin permiso de c\u00e1mara", ShadowToast.getTextOfLatestToast());
        camara.onRequestPermissionsResult(shadowOf(camara).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camara.galleryButton.hasOnClickListeners());
    }
}
