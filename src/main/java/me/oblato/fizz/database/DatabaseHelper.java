/*
 * Stores video records in table v as they move through two stages: saveVideoPath adds a local path
 * with upload 0, then saveKey sets its url and upload 1, and the mark methods delete rows by path
 * or by url. Each method opens and closes its own database handle, so no connection is held
 * between calls.
 */
package me.oblato.fizz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fizz_v";
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing here makes path or url unique, so saving the same path twice gives two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS v(" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                "`path` text," +
                "`url` text," +
                "`upload`n int(2)" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 获取所有的需要上传的视频
     *
     * @return List<String>
     */
    public List<String> getPendingUploads() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        Cursor cursorUrl = null;
        List<String> paths = new ArrayList<String>();
        try {
            // Rows not yet uploaded contribute their local path.
            cursor = db.rawQuery("select path from v where upload=0", null);
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            // Uploaded rows contribute their url, so the list holds paths first and then urls,
            // with nothing marking which is which; rows (a.mp4, null, 0) and (b.mp4, u1, 1) give
            // [a.mp4, u1].
            cursorUrl = db.rawQuery("select url from v where url is not null and upload=1", null);
            while (cursorUrl.moveToNext()) {
                paths.add(cursorUrl.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursorUrl != null) {
                cursorUrl.close();
            }
            db.close();
        }
        return paths;
    }

    /**
     * 添加video文件地址
     *
     * @param path video
     */
    public void saveVideoPath(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // url stays null, so only the first query of getPendingUploads sees the row until
            // saveKey runs.
            db.execSQL("insert into v(path,upload) values(?,0);", new Object[]{path});
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 更新video的url
     *
     * @param path local video path
     * @param url  video url
     */
    public void saveKey(String path, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues init = new ContentValues();
            init.put("url", url);
            init.put("upload", 1);
            // Updates every row with this path; a path with no row changes nothing.
            db.update("v", init, "path=?", new String[]{path});
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 删除视频文件地址
     *
     * @param path file path
     */
    public void markLocalVideo(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Removes rows with this path whatever their upload flag.
            db.delete("v", "path=?", new String[]{path});
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 删除视频url
     *
     * @param url video url
     */
    public void markRemoteVideo(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Matches by url, so rows that never went through saveKey are not removed here.
            db.delete("v", "url=?", new String[]{url});
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
