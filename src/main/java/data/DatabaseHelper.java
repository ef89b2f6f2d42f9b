/*
 * Creates the three tables the first time rondines.db is opened at version 1. AppPreferences opens
 * it once per call.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database: settings, recorded points of the current rondin and condominios.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "rondines.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE slug is what lets addConfig ignore an existing key and updateConfig replace
        // it.
        db.execSQL("CREATE TABLE t_config (slug TEXT UNIQUE, nombre TEXT)");
        // Every point field, the coordinates included, is TEXT, so getRecords reads them back as
        // strings such as "19.44".
        db.execSQL("CREATE TABLE t_rondines_ubicaciones (id_rondin INTEGER PRIMARY KEY AUTOINCREMENT, condominio TEXT,"
                + " fecha TEXT, latitud TEXT, longitud TEXT, foto BLOB, comentarios TEXT, accuracy TEXT, archivo TEXT)");
        db.execSQL("CREATE TABLE t_condominios (id_condominio INTEGER PRIMARY KEY AUTOINCREMENT, nombre TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
