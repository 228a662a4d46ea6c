/*
 * End-to-end download tests against LocalServer. A transfer cut mid-body fails once and leaves a
 * partial temp file and its record; a later start() resumes with a Range header, or starts over
 * when the server ignores the header. restart() clears the static singletons of Droplet and
 * VirtualFileManager, so the next Droplet.with() reloads the records as after a process restart.
 * Recorder.finals() idles the main looper while polling, so events that are posted there get
 * delivered before the check.
 */
package me.oblato.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.oblato.a.a.db.RecordDatabase;

@RunWith(RobolectricTestRunner.class)
public class DropletTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalServer server = new LocalServer();
    /**
     * Filled with Random(1) in setUp(), so every run serves the same 100 000 bytes.
     */
    private final byte[] apk = new byte[100_000];

    /**
     * Declared because the LocalServer field initializer binds a socket and can throw IOException.
     */
    public DropletTest() throws IOException {
    }

    /** Records what a download reports: "P" per progress, then C, S or F. */
    static class Recorder implements DownloadCallback {
        final StringBuffer events = new StringBuffer();
        long current;
        long total;
        File file;

        @Override
        public void onCancelled() {
            events.append('C');
        }

        @Override
        public void onProgressChanged(long sofar, long total) {
            current = sofar;
            this.total = total;
            events.append('P');
        }

        @Override
        public void onSuccess(File file) {
            this.file = file;
            events.append('S');
        }

        @Override
        public void onFailure(IOException e) {
            events.append('F');
        }

        /** The final results after the download ends (and the main looper has run dry). */
        String finals() throws InterruptedException {
            // Polls for up to 1000 rounds of 10 ms, about 10 s, while only progress events have
            // come in.
            for (int i = 0; i < 1000 && events.toString().replace("P", "").isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An extra pause and idle let any event after the first final one arrive, so a second
            // final result would show up in the returned string.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            return events.toString().replace("P", "");
        }
    }

    /** As after a process restart: the next Droplet.with() loads the records again. */
    public static void restart() throws Exception {
        // Nulling both static instance fields forces new objects on the next with(), and those
        // read the records from the database again.
        for (Field f : new Field[]{Droplet.class.getDeclaredField("instance"),
                VirtualFileManager.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        restart();
        new Random(1).nextBytes(apk);
        server.bodies.put("/app.apk", apk);
        // Gives the external droplet dir room as ShadowStatFs reports it, so downloads are placed
        // there.
        ShadowStatFs.registerStats(context.getExternalFilesDirs("droplet")[0], 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Recorder start() {
        Recorder r = new Recorder();
        Droplet.with(context).group("test").url(server.url("/app.apk")).start(r);
        return r;
    }

    @Test
    public void cutDownloadFailsOnceThenResumesWithRange() throws Exception {
        // The server sends the first 40 000 bytes and then drops the connection.
        server.cutAt = 40_000;
        Recorder cut = start();
        assertEquals("F", cut.finals());
        // Progress may stop short of the cut, so only a range is checked; the total of 100 000
        // comes from the response length.
        assertTrue(cut.current > 0 && cut.current <= 40_000);
        assertEquals(100_000, cut.total);
        assertFalse(Droplet.with(context).group("test").url(server.url("/app.apk")).isDownloaded());

        server.cutAt = -1;
        Recorder resumed = start();
        assertEquals("S", resumed.finals());
        // The resumed request asks for the bytes from exactly where the first one stopped, for
        // example bytes=40000-.
        assertEquals("[bytes=" + cut.current + "-]", server.ranges.toString());
        assertEquals(100_000, resumed.current);
        assertArrayEquals(apk, Files.readAllBytes(resumed.file.toPath()));
        File dir = context.getExternalFilesDirs("droplet")[0];
        assertEquals(dir, resumed.file.getParentFile());
        assertFalse(Arrays.toString(dir.list()).contains("droplet")); // no temp file left
        // done: a new start reports the same file at once
        Recorder again = start();
        assertEquals("S", again.finals());
        assertEquals(resumed.file, again.file);
    }

    @Test
    public void missingFileFailsOnce() throws Exception {
        Recorder r = new Recorder();
        Droplet.with(context).group("test").url(server.url("/gone.apk")).start(r);
        assertEquals("F", r.finals());
        // The 404 produces the one F and no progress or other event.
        assertEquals("", r.events.toString().replace("F", ""));
    }

    @Test
    public void recordsSurviveRestartAndResumeWithoutRangeSupport() throws Exception {
        server.cutAt = 60_000;
        assertEquals("F", start().finals());
        // Reads the records straight from the database to check the state of the partial download
        // before the restart.
        List<VirtualFile> records = new RecordDatabase(context).getAll(Droplet.with(context));
        assertEquals(1, records.size());
        File temp = records.get(0).getLocalFile();
        assertTrue(temp.exists() && !records.get(0).isDone());

        // A temp-style file that no record owns; loading after the restart must delete it.
        File stray = new File(temp.getParentFile(), "droplet-stray.tmp");
        assertTrue(stray.createNewFile());
        restart();
        server.cutAt = -1;
        // The server still records the Range header but answers 200 with the whole body, so the
        // client must drop its partial data and start over.
        server.honorRange = false;
        Recorder resumed = start();
        assertEquals("S", resumed.finals());
        assertEquals(1, server.ranges.size()); // asked to resume, answered 200: skipped
        assertArrayEquals(apk, Files.readAllBytes(resumed.file.toPath()));
        // The old partial temp file is gone once the download succeeds.
        assertFalse(temp.exists());
        assertFalse(stray.exists()); // temp files of no record are deleted at load
    }
}
