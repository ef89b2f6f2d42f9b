/*
 * Sets up the sync screen and starts a sync when a network is available. onCreate ensures a user
 * id is stored, builds a per-session id, counts location rows that have a photo and sizes the
 * progress bar from that count. startSync checks connectivity. Without a network it rebuilds the
 * layout with an error text and a retry button. With a network it starts a background thread
 * running a RunnableDispatcher that is given this activity. The public fields are set in onCreate
 * and are visible to the listener and dispatcher objects that receive this activity.
 */
package com.cynerio.lupporondines;

import app.tasks.RunnableDispatcher;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import app.ui.SyncClickListener;

import java.util.Date;
import java.util.UUID;

import data.AppPreferences;
import data.DatabaseHelper;

public class Sincronizar extends BaseActivity {

    public int totalRecords;
    public String userId;
    public AppPreferences prefs;
    public Button syncButton;
    public String syncSessionId;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session id is a random UUID, then "-37-", then the current local time as 14 digits
        // in yyyyMMddHHmmss form, so each opening of the screen gets a distinct id.
        syncSessionId = UUID.randomUUID().toString() + "-37-" + DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
        this.setContentView(R.layout.activity_sincronizar);
        progressBar = this.findViewById(R.id.id_progressbar_sync);
        ((TextView) this.findViewById(R.id.txt_sync_mensaje)).setText(R.string.sync_msg);

        AppPreferences appPreferences = new AppPreferences(this);
        this.userId = appPreferences.getConfig("usuario");
        // An empty string means no user id is stored yet; a new random UUID is used and saved
        // under "usuario".
        if (this.userId.equals("")) {
            String newUserId = UUID.randomUUID().toString();
            this.userId = newUserId;
            appPreferences.updateConfig("usuario", newUserId);
            Log.d("SYNC", "Actualizando usuario: " + newUserId);
        }

        this.prefs = new AppPreferences(this);
        DatabaseHelper dbHelper = new DatabaseHelper(this.prefs.context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = 0;
        // count(*) yields a single row, so the loop leaves i equal to that count; rows whose foto
        // is NULL are also excluded, because NULL != '' is not true in SQLite.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM t_rondines_ubicaciones WHERE foto != ''", null);
        if (cursor.moveToFirst()) {
            do {
                i = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Se Suman dos cosas mas a sincronizar.
        i += 2;
        // For example, 5 rows with a photo give 5 + 2 = 7, which becomes both totalRecords and the
        // progress bar maximum, with progress starting at 0.
        this.totalRecords = i;
        Log.d("SYNC", "Total: " + i);
        this.progressBar.setMax(i);
        this.progressBar.setProgress(0);
        this.syncButton = findViewById(R.id.btn_sync);
        this.syncButton.setOnClickListener(new SyncClickListener(this, 0));
    }

    public final void startSync() {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so both null and a
        // disconnected network lead to the error screen.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            final ConstraintLayout layout = findViewById(R.id.constraitLayout);
            // Every child is removed, including the sync button and progress bar, so the screen
            // then shows only the error text and the retry button.
            layout.removeAllViews();
            final ConstraintSet set1 = new ConstraintSet();

            // Creando texto de Error de Conexion, para agregarlo dinamicamente en el layout.
            final TextView errView = new TextView(this); // texto de error
            errView.setText(R.string.SinConexionWifi);
            errView.setTextSize(25);
            errView.setId(View.generateViewId());
            errView.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(errView, 0);

            // Cloning after addView makes the set include the new text view before it is pinned to
            // the parent's top edge.
            set1.clone(layout);// TODOS LOS CONSTRAINTS AGREGADOS. ERROR DE CONEXION
            set1.connect(errView.getId(), ConstraintSet.TOP, layout.getId(), ConstraintSet.TOP);

            // Creando boton de Reintentar en la Interfaz dinamicamente
            final Button btnReintentar = new Button(this);
            btnReintentar.setText(R.string.RetryText); // boton de reintentar
            btnReintentar.setId(View.generateViewId());
            btnReintentar.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            btnReintentar.setOnClickListener(new SyncClickListener(this, 1));

            layout.addView(btnReintentar, 1);
            // Cloned again so the set also includes the retry button, which is then pinned to the
            // parent's bottom edge.
            set1.clone(layout);// TODOS LOS CONSTRAINTS AGREGADOS. BOTON REINTENTAR.
            set1.connect(btnReintentar.getId(), ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM);
            // applyTo writes the set's constraints into the children's layout params, and
            // requestLayout makes the layout re-measure with the new views.
            set1.applyTo(layout);
            layout.setConstraintSet(null);
            layout.requestLayout();
        } else {
            Log.d("SYNC", "Ejecutando");
            // The sync work runs on a new thread rather than on the UI thread.
            final Thread t = new Thread(new RunnableDispatcher(22, this));
            t.start();
        }
    }
}
