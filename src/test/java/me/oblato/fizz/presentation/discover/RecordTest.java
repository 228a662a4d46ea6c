/*
 * Covers the record screen with external storage reported as mounted and, through open(), camera
 * and microphone permissions granted. Tests check that a too-short clip is deleted without any
 * broadcast, that preview starts once the permission request is answered, that filter, exposure
 * and music choices land on the streamer, and that a video picked from a provider-backed list is
 * queued for upload and handed to a service. State is read reflectively through TestApp.field, so
 * these tests depend on the activity's and streamer's field names.
 */
package me.oblato.fizz.presentation.discover;

import static me.oblato.fizz.TestApp.field;
import static me.oblato.fizz.TestApp.find;
import static me.oblato.fizz.presentation.discover.VideoUploadTest.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ksyun.media.streamer.kit.KSYStreamer;

import java.io.File;
import java.util.Collections;
import java.util.List;

import me.oblato.fizz.TestApp;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.ksyex.LocalVideoActivity;
import me.oblato.ksyex.R;
import me.oblato.ksyex.RecordActivity;
import me.oblato.ksyex.filter.SpecialEffectsFilter;
import me.oblato.ksyex.widget.VerticalSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Recording and picking a local video on the record screen, against the KSY streamer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private Application app;

    @Before
    public void setUp() {
        TestApp.start();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    private RecordActivity open() {
        // Permissions are granted before setup, unlike previewAsksForTheCameraAndMicrophone, which
        // builds without them and sees the request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(RecordActivity.class).setup().get();
    }

    /**
     * Scrolls to the position and idles so its holder is laid out before its view is read; without
     * the scroll an off-screen position may have no holder.
     */
    private static View cell(RecordActivity camera, int list, int position) {
        RecyclerView recycler = camera.findViewById(list);
        recycler.scrollToPosition(position);
        TestApp.idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clipUnderFiveSecondsIsDeleted() {
        RecordActivity camera = open();
        // A three-second recording falls short of five seconds: record reports false, the file at
        // mRecordPath is gone and nothing is broadcast.
        assertFalse(record(camera, 3));
        assertFalse(new File((String) field(camera, "mRecordPath")).exists());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void previewAsksForTheCameraAndMicrophone() {
        RecordActivity camera = Robolectric.buildActivity(RecordActivity.class).setup().get();
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        assertArrayEquals(wanted, shadowOf(camera).getLastRequestedPermission().requestedPermissions);
        // Request code 1 with both results 0, the value of PackageManager.PERMISSION_GRANTED.
        camera.onRequestPermissionsResult(1, wanted, new int[]{0, 0});
        assertTrue((Boolean) field(field(camera, "mStreamer"), "previewing"));
    }

    @Test
    public void effectsExposureAndMusicReachTheStreamer() throws Exception {
        File song = new File(app.getExternalFilesDir("bgm"), "song.mp3");
        // Created before the screen opens; picking music cell 2 later sets the streamer's path to
        // this file.
        song.createNewFile();
        RecordActivity camera = open();
        KSYStreamer streamer = field(camera, "mStreamer");

        camera.findViewById(R.id.record_beauty).performClick();
        camera.findViewById(R.id.item_filter).performClick();
        cell(camera, R.id.filter_recyclerView, 0).performClick();
        // Filter cell 0 gives an effect value of 1, while cell 14 puts a SpecialEffectsFilter
        // first; the list is read again after each click.
        List<?> filters = field(streamer.getImgTexFilterMgt(), "filters");
        assertEquals(1, (int) field(filters.get(0), "effect"));
        cell(camera, R.id.filter_recyclerView, 14).performClick();
        filters = field(streamer.getImgTexFilterMgt(), "filters");
        assertTrue(filters.get(0) instanceof SpecialEffectsFilter);

        // One Parameters object is handed to the camera capture, so the seek bar writes into it
        // and the test reads the result back from it.
        Camera.Parameters ev = Camera.open().getParameters();
        ev.set("min-exposure-compensation", 0);
        ev.set("max-exposure-compensation", 0);
        streamer.getCameraCapture().setCameraParameters(ev);
        VerticalSeekBar exposure = camera.findViewById(R.id.exposure_seekBar);
        exposure.setVisibility(View.VISIBLE);
        exposure.setProgress(30);
        // The first move, to 30, happens with a zero range; the range is then widened to -12..12,
        // where progress 40 gives -2 and progress 100 gives 12, the top of the range.
        ev.set("min-exposure-compensation", -12);
        ev.set("max-exposure-compensation", 12);
        exposure.setProgress(40);
        assertEquals(-2, ev.getExposureCompensation());
        assertNotNull(TestApp.findText(exposure, "40"));
        exposure.setProgress(100);
        assertEquals(12, ev.getExposureCompensation());

        camera.onBackPressed();
        camera.findViewById(R.id.record_bgm).performClick();
        cell(camera, R.id.bgm_recycler, 2).performClick();
        // Without storage read permission the pick leaves bgmPath null; after granting it, the
        // same cell sets the path to the song file.
        assertNull(field(streamer, "bgmPath"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        cell(camera, R.id.bgm_recycler, 2).performClick();
        assertEquals(song.getAbsolutePath(), field(streamer, "bgmPath"));
    }

    /** The device's video store, with one video. */
    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor videos = new MatrixCursor(projection);
            // The row expects the caller's projection to have exactly three columns in this order:
            // a path, a file name and a long value.
            videos.addRow(new Object[]{"/sdcard/DCIM/trip.mp4", "trip.mp4", 8000L});
            return videos;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedLocalVideoIsSentForUpload() {
        // Registered under the authority media, the one MediaStore uses, so the picker's query
        // lands on Videos.
        Robolectric.setupContentProvider(Videos.class, "media");
        RecordActivity camera = open();
        camera.findViewById(R.id.iv_local_video).performClick();
        // The pick is started for a result, so the test builds LocalVideoActivity from that intent
        // and later returns its result to the camera by hand.
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        Activity local = Robolectric.buildActivity(LocalVideoActivity.class, pick).setup().get();
        ListView videos = find(local.getWindow().getDecorView(), ListView.class);
        assertEquals(1, videos.getCount());
        // Clicking the only row finishes the list with that video as its result.
        videos.performItemClick(null, 0, 0);
        assertTrue(local.isFinishing());

        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, shadowOf(local).getResultIntent());
        TestApp.idle();
        // A new DatabaseHelper on the same application sees the pending path, so the pick was
        // stored in the database rather than only in memory.
        assertEquals(Collections.singletonList("/sdcard/DCIM/trip.mp4"), new DatabaseHelper(app).getPendingUploads());
        assertEquals("/sdcard/DCIM/trip.mp4", shadowOf(app).getNextStartedService().getStringExtra("videoPath"));
    }
}
