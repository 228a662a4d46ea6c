/*
 * Tests download event fan-out and progress throttling with listeners that write each event into a
 * string, so one string comparison checks both order and content.
 */
package me.oblato.a.a.dispatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

import me.oblato.download.DownloadListener;

public class DispatcherTest {

    static class Log implements DownloadListener {
        final StringBuilder text = new StringBuilder();

        @Override
        public void onCancel() {
            text.append("cancel ");
        }

        @Override
        public void onProgress(long current, long total) {
            text.append(current).append('/').append(total).append(' ');
        }

        @Override
        public void onSuccess(File file) {
            text.append("success ");
        }

        @Override
        public void onFailure(IOException e) {
            text.append("failure ");
        }
    }

    @Test
    public void fansOutUntilTheFirstFinalResult() {
        // Runnable::run as the executor runs each delivery on the calling thread, so the
        // assertions need no waiting.
        Dispatcher dispatcher = new Dispatcher(Runnable::run);
        Log a = new Log(), b = new Log(), removed = new Log();
        dispatcher.addListener(a);
        dispatcher.addListener(removed);
        dispatcher.removeListener(removed);
        dispatcher.addListener(b);
        dispatcher.deliver(Result.progress(1, 2));
        dispatcher.deliver(Result.success(new File("x")));
        // After the success, this failure and the cancel below must reach no listener; the
        // expected text holds the progress and the first final result and nothing more.
        dispatcher.deliver(Result.failure(new IOException()));
        dispatcher.deliver(Result.cancel());
        assertEquals("1/2 success ", a.text.toString());
        assertEquals("1/2 success ", b.text.toString());
        assertEquals("", removed.text.toString());
        Log late = new Log();
        // A listener added after the end gets the stored final result at once, without the earlier
        // progress.
        dispatcher.listen(late);
        assertEquals("success ", late.text.toString());
    }

    @Test
    public void throttleReportsPerPercentOr32KiB() {
        final StringBuilder events = new StringBuilder();
        Throttle percent = new Throttle(0, 250) { // step 3
            @Override
            public void onProgress(long current, long total) {
                events.append(current).append(' ');
            }
        };
        // Seven one-byte steps report at 3 and 6. The first finish() reports the final 7, and the
        // second adds nothing, as the expected string shows.
        for (int i = 0; i < 7; i++) percent.advance(1);
        percent.finish();
        percent.finish();
        // With a total of -1 the percent rule cannot apply, so progress is reported by byte count
        // alone.
        Throttle unknown = new Throttle(0, -1) {
            @Override
            public void onProgress(long current, long total) {
                events.append(current).append(' ');
            }
        };
        unknown.advance(32 * 1024 - 1);
        // 32767 bytes stay silent; this one byte reaches 32768 and is reported.
        unknown.advance(1);
        assertEquals("3 6 7 32768 ", events.toString());
    }
}
