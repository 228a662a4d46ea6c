/*
 * Keeps VirtualFile records in one SQLite table, with one row per file keyed by its name and the
 * file serialized to a blob. save writes a row, and getAll decodes every row for a given Droplet
 * and deletes rows that fail to decode. deleteByTag and deleteTags remove rows by name. Each
 * public method is synchronized and catches SQLException, logs it and carries on, so callers get
 * an empty list or nothing happens rather than an error.
 */
package me.oblato.a.a.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.oblato.download.Droplet;
import me.oblato.download.VirtualFile;

public class RecordDatabase extends SQLiteOpenHelper {


    public RecordDatabase(Context context) {
        // Database name and schema version 1; onCreate builds the table the first time the
        // database is opened.
        super(context, "droplet", null, 1);
    }

    private List<VirtualFile> readRecords(
            Cursor cursor, Droplet droplet, List<String> badTags) {

        final List<VirtualFile> records = new LinkedList<>();
        // Columns are read by position: 0 is tag and 1 is data, matching the order in onCreate,
        // since the query selects *. A row whose blob makes fromBytes throw any RuntimeException
        // is skipped and its tag collected, so one corrupt row does not lose the rest.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                final VirtualFile vf = VirtualFile.fromBytes(cursor.getBlob(1), droplet);
                records.add(vf);
            } catch (RuntimeException err) {
                // Broken record: remember its tag so it can be removed.
                badTags.add(cursor.getString(0));
            }
            cursor.moveToNext();
        }
        return records;
    }

    public synchronized List<VirtualFile> getAll(Droplet droplet) {
        Cursor cursor = null;
        // Broken entries are deleted as a side effect.
        final List<String> badTags = new ArrayList<>();
        try {
            // Writable because broken rows may be deleted in the same call; deleteTags re-enters
            // the same monitor, which Java locks allow.
            final SQLiteDatabase db = getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM records ;", null);
            final List<VirtualFile> records = readRecords(cursor, droplet, badTags);
            // Guarded so deleteTags never gets an empty list; records are still returned if that
            // delete fails, since deleteTags logs its own errors.
            if (!badTags.isEmpty()) deleteTags(badTags);
            return records;
        } catch (SQLException err) {
            Log.e("Droplet.DBManager", "", err);
            return Collections.emptyList();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public synchronized void deleteByTag(String tag) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            SQLiteStatement prepare = db.compileStatement(
                    "DELETE FROM records where tag = ?;");
            try {
                prepare.bindString(1, tag);
                prepare.executeUpdateDelete();
            } finally {
                prepare.close();
            }
        } catch (SQLException err) {
            Log.e("Droplet.DBManager", "", err);
        }
    }

    public synchronized void deleteTags(List<String>tags) {
        try {
            final SQLiteDatabase db = getWritableDatabase();
            // Tags are bound as arguments, one placeholder each.
            final String placeholders = TextUtils.join(",", Collections.nCopies(tags.size(), "?"));
            db.execSQL(String.format("delete from %s where tag in (%s);",
                    "records", placeholders), tags.toArray());
        } catch (SQLException err) {
            Log.e("Droplet.DBManager", "", err);
        }
    }

    public synchronized void save(VirtualFile vf) {
        try {
            final SQLiteDatabase db = getWritableDatabase();
            final SQLiteStatement stmt = db.compileStatement(
                    "REPLACE INTO records(tag, data) values(?, ?);");
            try {
                stmt.bindString(1, vf.getName());
                stmt.bindBlob(2, vf.toBytes());
                stmt.execute();
            } finally {
                stmt.close();
            }
        } catch (SQLException err) {
            Log.e("Droplet.DBManager", "", err);
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS records (" +
                "tag TEXT PRIMARY KEY," +
                "data BLOB NOT NULL)" +
                ";");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
