/*
 * Checks that an InstallRecorder reports a first install once, stays silent on a second check at
 * the same version, and reports an upgrade once an older version is stored, leaving the current
 * version code under last_version in upgrade_history.
 */
package me.oblato.gaia;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.oblato.device.ContextHolder;
import me.oblato.gaia.install.InstallListener;
import me.oblato.gaia.install.InstallRecorder;

@RunWith(RobolectricTestRunner.class)
public class InstallRecorderTest {

    @Test
    public void tellsNewInstallThenUpgradeAndStaysQuietOnTheSameVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Callbacks append in call order, so the final string also proves that each fired exactly
        // once.
        final StringBuilder heard = new StringBuilder();
        InstallRecorder recorder = new InstallRecorder(context);
        recorder.addListener(new InstallListener() {
            @Override
            public void onNewInstall() {
                heard.append("new ");
            }

            @Override
            public void onVersionUpgraded() {
                heard.append("upgraded ");
            }
        });
        recorder.checkInstall(); // nothing recorded yet
        recorder.checkInstall(); // same version
        // commit writes synchronously, so the next check reads this older value; the version code
        // minus one counts as an upgrade.
        context.getSharedPreferences("upgrade_history", Context.MODE_PRIVATE).edit()
                .putInt("last_version", ContextHolder.getVersionCode() - 1).commit();
        recorder.checkInstall(); // an older version was recorded
        assertEquals("new upgraded ", heard.toString());
        assertEquals(ContextHolder.getVersionCode(), context.getSharedPreferences("upgrade_history",
                Context.MODE_PRIVATE).getInt("last_version", -1));
    }
}
