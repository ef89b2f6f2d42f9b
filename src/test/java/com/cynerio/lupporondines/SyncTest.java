/*
 * Robolectric tests of uploading patrol points and listing them back, against a PatrolServer
 * started once for the class. Points are inserted straight into the t_rondines_ubicaciones table.
 * Sincronizar uploads them, and Compartir lists the rounds and shares one. setUp clears the
 * server's recorded points before each test, so counts reflect only that test's uploads. Work
 * finishing off the main thread is awaited with await, which also drains the main looper so posted
 * results land. One test replaces the server's /index.php handler to fail some requests, and
 * restores it in finally.
 */
package com.cynerio.lupporondines;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import data.AppPreferences;
import data.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.PatrolServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    static PatrolServer server;
    Application app;
    AppPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PatrolServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // The list is cleared under its own lock because the server's request handling also
        // reaches it.
        synchronized (server.points) {
            server.points.clear();
        }
    }

    /**
     * Polls at most 300 times with 50 ms sleeps, about 15 seconds, and idles the main looper after
     * each sleep so callbacks posted from worker threads run. A condition already true returns at
     * once without idling. The final assert fails the test if done is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 300 && !done.getAsBoolean(); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The place and time are fixed, so every listed round reads "Norte 2026-12-15 10:00:00".
     * archivo names a file in the app's external files directory, where the tests write their
     * photos.
     */
    void addPoint(String archivo, String comentarios) {
        ContentValues values = new ContentValues();
        values.put("condominio", "Norte");
        values.put("fecha", "2026-12-15 10:00:00");
        values.put("latitud", "19.43");
        values.put("longitud", "-99.13");
        values.put("comentarios", comentarios);
        values.put("accuracy", "4.0");
        values.put("archivo", archivo);
        new DatabaseHelper(app).getWritableDatabase().insert("t_rondines_ubicaciones", null, values);
    }

    /**
     * The user is stored before setup so that the Compartir screen built next works for that user.
     */
    Compartir share(String usuario) {
        prefs.updateConfig("usuario", usuario);
        return Robolectric.setupActivity(Compartir.class);
    }

    @Test
    public void uploadsARoundAndListsItBack() throws Exception {
        prefs.updateConfig("usuario", "guardia-1");
        byte[] jpeg = {1, 2, 3, 4};
        Files.write(new File(app.getExternalFilesDir(null), "1.jpg").toPath(), jpeg);
        addPoint("1.jpg", "Puerta abierta");
        addPoint("", "");
        Sincronizar sync = Robolectric.setupActivity(Sincronizar.class);
        // Two inserted rows give a progress bar maximum of 2, one step per point.
        assertEquals(2, sync.progressBar.getMax());

        sync.syncButton.performClick();
        // The button is hidden as soon as it is clicked, before the upload has finished.
        assertEquals(View.GONE, sync.syncButton.getVisibility());
        // Sincronizar finishes itself once every point is sent. At that point the table is empty,
        // the server holds both points, and the first point carries the activity's syncSessionId
        // as slug and the photo's exact bytes.
        await(sync::isFinishing);
        assertEquals(0, prefs.count());
        assertEquals(2, server.points.size());
        assertEquals(sync.syncSessionId, server.points.get(0).slug);
        assertEquals("Puerta abierta", server.points.get(0).comentarios);
        assertArrayEquals(jpeg, server.points.get(0).image);

        Compartir list = share("guardia-1");
        // The adapter is set only after the list arrives asynchronously, so the test waits for it
        // before reading rows.
        await(() -> list.listView.getAdapter() != null);
        assertEquals("Norte 2026-12-15 10:00:00", list.listView.getItemAtPosition(0).toString());
        // Clicking the first row starts a chooser. The intent wrapped in its EXTRA_INTENT shares
        // text ending with the upload's session id.
        list.listView.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(sync.syncSessionId));
    }

    @Test
    public void withoutANetworkItOffersARetry() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        addPoint("", "");
        Sincronizar sync = Robolectric.setupActivity(Sincronizar.class);
        // The active network is kept so it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sync.syncButton.performClick();

        // With no active network, the click fills the layout with a message and a retry text.
        // ConstraintLayout here extends RelativeLayout, so the message's top connection and the
        // retry's bottom connection read back as ALIGN_PARENT rules.
        ConstraintLayout layout = sync.findViewById(R.id.constraitLayout);
        TextView message = (TextView) layout.getChildAt(0);
        TextView retry = (TextView) layout.getChildAt(1);
        assertEquals(app.getString(R.string.SinConexionWifi), message.getText().toString());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) message.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(app.getString(R.string.RetryText), retry.getText().toString());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) retry.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is restored before the click, so the retry uploads the same single point.
        retry.performClick();
        await(sync::isFinishing);
        assertEquals(1, server.points.size());
    }

    @Test
    public void anEmptyUserGetsAnIdAndAnEmptyListCloses() throws Exception {
        // An empty user is given a generated id. With no rounds for that id, the screen shows a
        // toast and closes.
        Activity empty = share("");
        await(empty::isFinishing);
        assertEquals(app.getString(R.string.no_rondines_activos), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getConfig("usuario").isEmpty());
    }

    @Test
    public void aServerErrorKeepsTheRoundAndEndsTheLoading() throws Exception {
        // For this test only, requests with query app=sube_rondinV3 get 200 and every other query
        // gets 500, with no body. The request body is read first so the client can finish sending.
        server.server.createContext("/index.php", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery().equals("app=sube_rondinV3") ? 200 : 500, -1);
            exchange.close();
        });
        try {
            File photo = new File(app.getExternalFilesDir(null), "1.jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
            addPoint("1.jpg", "");
            Sincronizar sync = Robolectric.setupActivity(Sincronizar.class);
            sync.syncButton.performClick();
            // The failed request shows up as a PatrolLog message starting "ERROR EN IOE". After
            // it, the row and the photo remain and the activity stays open.
            await(() -> ShadowLog.getLogsForTag("PatrolLog").stream().anyMatch(log -> log.msg.startsWith("ERROR EN IOE")));
            assertEquals(1, prefs.count());
            assertTrue(photo.exists());
            assertFalse(sync.isFinishing());

            Compartir list = share("guardia-1");
            // Even when its list request fails, Compartir must dismiss its progress dialog.
            await(() -> !list.progressDialog.isShowing());
        } finally {
            // The handler is removed in finally so later tests never meet it, even when an assert
            // fails.
            server.server.removeContext("/index.php");
        }
    }
}
