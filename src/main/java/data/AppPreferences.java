/*
 * Wraps the SQLite tables that DatabaseHelper creates: key-value settings in t_config, recorded
 * points in t_rondines_ubicaciones and condominios in t_condominios. Every method opens its own
 * writable connection and closes it through try-with-resources. No connection is held between
 * calls, so callers need no open or close order. Reads return new ArrayLists of RouteRecord or
 * CondominioItem filled in cursor order.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import model.RouteRecord;
import models.CondominioItem;

/**
 * Reads and writes the settings, the recorded points and the condominios.
 */
public class AppPreferences {
    public final Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Builds a new DatabaseHelper per call. The first open of the database creates the tables
     * through its onCreate.
     */
    private SQLiteDatabase database() {
        return new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * The stored value of slug, or "" when there is none.
     */
    public final String getConfig(String slug) {
        try (SQLiteDatabase db = database(); Cursor cursor = db.rawQuery("SELECT nombre FROM t_config WHERE slug = ?", new String[]{slug})) {
            // A missing row and a NULL nombre both yield "", so a caller can't tell them apart.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        }
    }

    /**
     * Adds slug only when it is absent; a stored value stays.
     */
    public final void addConfig(String slug, String nombre) {
        putConfig(slug, nombre, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public final void updateConfig(String slug, String nombre) {
        // Relies on the UNIQUE slug: CONFLICT_REPLACE removes the old row and inserts the new one.
        // For example, ubicacion "0" then "1" leaves a single row holding "1".
        putConfig(slug, nombre, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void putConfig(String slug, String nombre, int conflict) {
        ContentValues values = new ContentValues();
        values.put("slug", slug);
        values.put("nombre", nombre);
        try (SQLiteDatabase db = database()) {
            db.insertWithOnConflict("t_config", null, values, conflict);
        }
    }

    public final ArrayList getRecords() {
        ArrayList records = new ArrayList();
        // Columns are read by position, so the order in this SELECT must match the getInt and
        // getString indexes below.
        try (SQLiteDatabase db = database(); Cursor cursor = db.rawQuery("SELECT id_rondin, fecha, latitud, longitud, comentarios, condominio,"
                + " accuracy, archivo FROM t_rondines_ubicaciones", null)) {
            while (cursor.moveToNext()) {
                RouteRecord record = new RouteRecord();
                record.id = cursor.getInt(0);
                record.date = cursor.getString(1);
                record.latitude = cursor.getString(2);
                record.longitude = cursor.getString(3);
                record.comments = cursor.getString(4);
                record.label = cursor.getString(5);
                // The accuracy column lands in status; a fix with accuracy 4f reads back as "4.0".
                record.status = cursor.getString(6);
                record.imageName = cursor.getString(7);
                records.add(record);
            }
        }
        return records;
    }

    public final int count() {
        try (SQLiteDatabase db = database()) {
            // queryNumEntries returns a long, narrowed here to int.
            return (int) DatabaseUtils.queryNumEntries(db, "t_rondines_ubicaciones");
        }
    }

    public final void clearRecords() {
        try (SQLiteDatabase db = database()) {
            // A null where clause deletes every row.
            db.delete("t_rondines_ubicaciones", null, null);
        }
    }

    /**
     * Stores a condominio and gives its id.
     */
    public final long insert(String nombre) {
        ContentValues values = new ContentValues();
        values.put("nombre", nombre);
        try (SQLiteDatabase db = database()) {
            // insert returns the new row id, or -1 when the insert fails.
            return db.insert("t_condominios", null, values);
        }
    }

    public final ArrayList getCondominios() {
        ArrayList condominios = new ArrayList();
        try (SQLiteDatabase db = database(); Cursor cursor = db.rawQuery("SELECT id_condominio, nombre FROM t_condominios", null)) {
            while (cursor.moveToNext()) {
                CondominioItem item = new CondominioItem();
                item.id = cursor.getInt(0);
                item.name = cursor.getString(1);
                condominios.add(item);
            }
        }
        return condominios;
    }

    public final void deleteCondominio(int id) {
        try (SQLiteDatabase db = database()) {
            // An id with no matching row deletes nothing and raises no error.
            db.delete("t_condominios", "id_condominio = ?", new String[]{String.valueOf(id)});
        }
    }
}
