/*
 * One click listener serves several MainActivity buttons, chosen by action. Action 0 opens
 * Sincronizar when stored records exist, 1 starts a new round when GPS is on, 2 opens Compartir,
 * and any other value opens Configurar.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import data.AppPreferences;

import com.cynerio.lupporondines.Compartir;
import com.cynerio.lupporondines.Configurar;
import com.cynerio.lupporondines.MainActivity;
import com.cynerio.lupporondines.R;
import com.cynerio.lupporondines.RondinCondominio;
import com.cynerio.lupporondines.Sincronizar;

import java.io.File;

/**
 * Handles the menu button clicks of MainActivity.
 */
public final class MainMenuClickListener
        implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                // count() on the activity's dbHelper decides whether there is anything to sync;
                // zero shows the no_hay_rondin toast.
                if (this.activity.dbHelper.count() > 0) {
                    intent = new Intent(this.activity, Sincronizar.class);
                    this.activity.startActivity(intent);
                } else {
                    Toast.makeText(this.activity, R.string.no_hay_rondin,
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                // When the GPS provider is disabled, nothing is cleared or deleted; only the
                // label_gps_disabled toast is shown.
                if (((LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // A fresh AppPreferences replaces dbHelper before its records are cleared, so
                    // the activity keeps using this instance afterwards.
                    this.activity.dbHelper = new AppPreferences(this.activity);
                    AppPreferences repository = this.activity.dbHelper;
                    repository.clearRecords();
                    // Every entry in the app's external files directory is deleted before
                    // RondinCondominio opens, so the new round starts without earlier files.
                    String pathExport = this.activity.getExternalFilesDir(null).toString();
                    File directory = new File(pathExport);
                    File[] files = directory.listFiles();
                    Log.d("APP", "Archivos: " + files.length);
                    for (int i = 0; i < files.length; i++) {
                        File file = new File(files[i].getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    intent = new Intent(this.activity, RondinCondominio.class);
                    this.activity.startActivity(intent);
                } else {
                    Toast.makeText(this.activity, R.string.label_gps_disabled,
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                intent = new Intent(this.activity, Compartir.class);
                this.activity.startActivity(intent);
                // Action 2 and the default action start their activity without any check.
                break;
            default:
                intent = new Intent(this.activity, Configurar.class);
                this.activity.startActivity(intent);
        }
    }
}
