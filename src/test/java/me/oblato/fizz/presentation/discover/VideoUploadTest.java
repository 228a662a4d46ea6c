/*
 * Drives the video path end to end under Robolectric. The Discover tab's record button opens the
 * recording screen, and a finished clip is broadcast with its file path. Confirming the clip
 * stores that path as a pending upload, and the test then runs the upload service by hand so the
 * clip is published and appears in the feed and on the user's own page. setUp must run before each
 * test: it starts TestApp, grants camera, audio and storage permissions and mounts external
 * storage, and tearDown stops TestApp. The second test covers an upload that fails and keeps its
 * pending row, which a later MainActivity launch queues again.
 */
package me.oblato.fizz.presentation.discover;

import static me.oblato.fizz.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e_2;
import com.jude.router.RouteNavigator;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.ksyex.RecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** From the Discover tab: a clip recorded, received, uploaded, published and shown. */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {
    /**
     * The running application, fetched in setUp and used for shadow lookups of broadcasts, started
     * services and the files directory.
     */
    private Application app;

    @Before
    public void setUp() {
        TestApp.start();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so permission checks on the recording path pass
        // without a prompt.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Reported as mounted so code that checks external storage state before writing the clip
        // sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    /** The Discover tab of a started MainActivity. */
    static View discoverTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_service);
        // Idling lets the fragment for the newly selected item attach before the fragment list is
        // scanned.
        TestApp.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DiscoverFragment)) continue;
            RecyclerView feed = list(f.getView());
            // Waits for at least one feed item, so callers can count rows or read position 0 right
            // away.
            TestApp.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
            return f.getView();
        }
        // Reached only when none of the attached fragments is a DiscoverFragment.
        throw new AssertionError("no discover tab");
    }

    static RecyclerView list(View discover) {
        return find(discover, EasyRecyclerView.class).getRecyclerView();
    }

    /** The record button in the tab's header. */
    static View recordButton(View discover) {
        // Relies on the record button being the ImageView that find picks out of the tab's views.
        return find(discover, ImageView.class);
    }

    /** Records a clip of the given length; true if it was kept (OK shown). */
    static boolean record(RecordActivity camera, int seconds) {
        camera.findViewById(R.id.click_to_record).performClick();
        TestApp.idle();
        // Simulated time between the start tap and the stop tap, so the clip spans exactly the
        // requested seconds of looper time.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        camera.findViewById(R.id.click_to_record).performClick();
        TestApp.idle();
        // The done button's visibility is the only signal read here; the method returns false when
        // it stays hidden.
        return camera.findViewById(R.id.click_to_record_done).getVisibility() == View.VISIBLE;
    }

    /** Runs the upload the app asked for first. */
    static void runUpload(Application app) {
        // The next service start recorded by the shadow application; the assertion fails the test
        // if nothing was started.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("no upload started", intent);
        // onHandleIntent is called directly on the test thread, so the whole upload finishes
        // before this method returns.
        Robolectric.buildIntentService(UploadVideoService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void recordedClipIsUploadedPublishedAndShownInTheFeedAndOnTheUserPage() {
        TestApp.login("13800000003");
        MainActivity main = TestApp.startMain();
        View discover = discoverTab(main);
        // Three clips plus one extra row; later counts use the same +1 for that row.
        assertEquals(3 + 1, list(discover).getAdapter().getItemCount());
        recordButton(discover).performClick();
        RecordActivity camera = (RecordActivity) TestApp.startNext();

        assertTrue(record(camera, 6));
        // The most recent broadcast is taken as the scan request for the new clip; its data URI
        // carries the file path checked next.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        String path = scan.getData().getPath();
        assertTrue(path, path.endsWith(".mp4") && new File(path).isFile());

        camera.findViewById(R.id.click_to_record_done).performClick();
        TestApp.idle();
        // Confirming must show this toast and leave exactly one pending upload, the clip's own
        // path.
        assertEquals("审核通过后请在个人主页查看", ShadowToast.getTextOfLatestToast());
        DatabaseHelper pending = new DatabaseHelper(app);
        assertEquals(Collections.singletonList(path), pending.getPendingUploads());

        runUpload(app);
        // The upload counts as done only once the pending table is empty.
        TestApp.until(() -> pending.getPendingUploads().isEmpty());

        // A fresh MainActivity reloads the feed, which grows from 3+1 to 4+1 with the new clip at
        // position 0.
        discover = discoverTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(4 + 1, list(discover).getAdapter().getItemCount());
        View first = list(discover).findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(TestApp.findText(first, "月半仙"));
        assertNotNull(TestApp.findText(first, "0"));

        // Opens the signed-in user's own page and waits until exactly two of its adapter items are
        // DiscoverItem rows; rows of other types are skipped in the count.
        new RouteNavigator(main).openUserMine();
        Activity page = TestApp.startNext();
        e_2<?> rows = (e_2<?>) find(page.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        TestApp.until(() -> {
            int videos = 0;
            for (int i = 0; i < rows.getCount(); i++) if (rows.getItem(i) instanceof DiscoverItem) videos++;
            return videos == 2;
        });
    }

    @Test
    public void uploadErrorKeepsThePendingRowAndTheNextStartResumesIt() throws Exception {
        TestApp.login("13800000003");
        // No file exists at this path until it is written further down, so the first upload runs
        // without one.
        File clip = new File(app.getFilesDir(), "clip.mp4");
        // Delivers the receiveFile broadcast, limited to this package, with the clip path; the app
        // answers by recording a pending row and starting an upload.
        app.sendBroadcast(new Intent("me.oblato.ksyex.receiveFile").setPackage(app.getPackageName()).putExtra("path", clip.getPath()));
        TestApp.idle();
        runUpload(app);
        // Waits 1.5 s of real time so the failed upload can settle before the pending row is
        // checked.
        long end = System.currentTimeMillis() + 1500;
        TestApp.until(() -> System.currentTimeMillis() > end);
        DatabaseHelper pending = new DatabaseHelper(app);
        assertEquals(Collections.singletonList(clip.getPath()), pending.getPendingUploads());

        // Creates the file with three bytes so the retried upload has content to send.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Launching MainActivity again starts a new upload for the row that is still pending, and
        // runUpload picks that start up.
        Robolectric.buildActivity(MainActivity.class).setup();
        runUpload(app);
        TestApp.until(() -> pending.getPendingUploads().isEmpty());
        // Success shows in a reloaded feed as 4+1 rows.
        assertEquals(4 + 1, list(discoverTab(Robolectric.buildActivity(MainActivity.class).setup().get())).getAdapter().getItemCount());
    }
}
