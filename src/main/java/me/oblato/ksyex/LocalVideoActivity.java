/*
 * Queries MediaStore for external videos once in onCreate, newest first, and shows them in a plain
 * list built in code. The empty view appears when the query yields nothing. A tap returns the
 * chosen MediaInfo, which is Parcelable, with RESULT_OK and closes the screen.
 */
package me.oblato.ksyex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.oblato.ksyex.model.MediaInfo;

/** Lists the device's videos; the one tapped goes back to the caller as the "mediaInfo" extra. */
public class LocalVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("本地视频");
        // Loaded on the main thread before the list is built; the click listener reads the same
        // list by position.
        final List<MediaInfo> videos = loadVideos();
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有本地视频");
        list.setEmptyView(empty);
        setContentView(list);
        // The empty view has to sit in the layout for setEmptyView to show it; it reuses the
        // list's params to fill the same area.
        addContentView(empty, list.getLayoutParams());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videos));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tap positions match indexes into videos because the adapter wraps that same
                // list.
                setResult(RESULT_OK, new Intent().putExtra("mediaInfo", videos.get(position)));
                finish();
            }
        });
    }

    private List<MediaInfo> loadVideos() {
        List<MediaInfo> videos = new ArrayList<>();
        // Columns are read below by index 0, 1 and 2, so this projection order must not change.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, which shows the empty text.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videos.add(new MediaInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        return videos;
    }
}
