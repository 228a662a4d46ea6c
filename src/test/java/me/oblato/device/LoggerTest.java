/*
 * Checks through ShadowLog that Logger writes under its tag, with the logged type equal to the
 * logger's level plus Log.VERBOSE, and that the config reports testing mode.
 */
package me.oblato.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import me.oblato.config.BuildMode;
import me.oblato.config.Config;
import me.oblato.log.Logger;

/** The logger and its config (me.oblato.log, me.oblato.config). */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /**
     * Returns the newest entry for the tag and throws an index error if nothing was logged under
     * it.
     */
    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void printsWithTagAndLevelPlusVerbose() {
        Logger.create().info("hello");
        // Log.VERBOSE is 2, so info at level 4 shows up as type 6.
        assertEquals(4 + Log.VERBOSE, last("Foundation").type);
        assertEquals("hello", last("Foundation").msg);

        Logger.create().withTag("Gaia").verbose("quiet");
        assertEquals(2 + Log.VERBOSE, last("Gaia").type);
        // Even after withLevel(1), logWithThrowable lands at 4 + VERBOSE, and the stack trace
        // follows the message after a newline.
        Logger.create().withTag("Gaia").withLevel(1).logWithThrowable("oops", new Exception("cause"));
        assertEquals(4 + Log.VERBOSE, last("Gaia").type);
        assertTrue(last("Gaia").msg.startsWith("oops\njava.lang.Exception: cause"));

        assertEquals(BuildMode.TESTING, Config.getMode());
        assertFalse(Config.isProduction());
    }
}
