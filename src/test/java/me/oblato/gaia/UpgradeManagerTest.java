/*
 * Robolectric tests that run UpgradeManager against a LocalServer: publish serves version JSON
 * under /recent/<package>, and the fizz.upgrade.url property points the checker at that prefix.
 * check builds a manager, blocks on a latch until its checker reports, then drains the main looper
 * so that any toast or dialog appears. The served apk is 5000 zero bytes, and StatFs shadows
 * decide which storage dir has room.
 */
package me.oblato.gaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import me.oblato.device.ContextHolder;
import me.oblato.download.DropletTest;
import me.oblato.download.LocalServer;
import me.oblato.gaia.download.DownloadManager;
import me.oblato.gaia.version.UpgradeListener;
import me.oblato.gaia.version.VersionInfo;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    private final LocalServer server = new LocalServer();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    public UpgradeManagerTest() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
        DropletTest.restart();
        // Set before any manager is built, so each check reads this server's address.
        System.setProperty("fizz.upgrade.url", server.url("/recent/"));
        server.bodies.put("/app.apk", new byte[5000]);
        // The external droplet dir reports free and available blocks, so downloads have room there
        // unless a test overrides it.
        ShadowStatFs.registerStats(activity.getExternalFilesDirs("droplet")[0], 1000, 1000, 1000);
        // FileProvider keeps the paths it read per authority, but each test has its own data dir.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("fizz.upgrade.url");
        server.stop();
    }

    private void publish(int versionCode) {
        // force true is what the forced-update test relies on to hide the cancel button; the url
        // sends downloads back to this server.
        server.bodies.put("/recent/" + activity.getPackageName(), ("{\"versionCode\":" + versionCode
                + ",\"versionName\":\"9.9\",\"updateInfo\":\"fixes\",\"force\":true,\"publishTime\":1,"
                + "\"url\":\"" + server.url("/app.apk") + "\"}").getBytes());
    }

    /** Runs a check to its end; returns the version found, null when up to date. */
    private VersionInfo check(boolean promptWhenNotDownloaded) throws InterruptedException {
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals; it stays null when the app is up to date.
        final VersionInfo[] found = new VersionInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        // Toasting when latest is on, so the up-to-date case shows a toast; the flag passed in
        // decides whether a new version that is not yet downloaded gets a prompt.
        UpgradeManager manager = new UpgradeManager.Builder(activity)
                .setToastWhenLatest(true).setPromptWhenNotDownloaded(promptWhenNotDownloaded).build();
        manager.versionChecker.addListener(new UpgradeListener() {
            @Override
            public void onUpToDate() {
                done.countDown();
            }

            @Override
            public void onNewVersion(VersionInfo info) {
                found[0] = info;
                done.countDown();
            }
        });
        manager.start();
        // Either callback releases the latch; ten seconds without one fails the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // UI work the manager posts runs only when the main looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private View dialog() {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Gaia");
        return dialog == null ? null : dialog.getView();
    }

    private String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void upToDateOnlySaysSo() throws Exception {
        publish(ContextHolder.getVersionCode());
        assertNull(check(true));
        assertNull(dialog());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newVersionOffersAForcedUpdate() throws Exception {
        publish(ContextHolder.getVersionCode() + 1);
        assertEquals("9.9", check(true).getVersionName());
        View dialog = dialog();
        assertEquals("立即更新", text(dialog, R.id.tv_upgrade));
        assertEquals("fixes", text(dialog, R.id.tv_content));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void aFailedDownloadClosesTheProgressDialog() throws Exception {
        // The apk path has no body, so the download is expected to fail.
        server.bodies.remove("/app.apk");
        publish(ContextHolder.getVersionCode() + 1);
        check(true);
        dialog().findViewById(R.id.tv_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for up to 500 rounds of 10 ms, about five seconds, draining the looper each round
        // until the progress dialog is gone.
        for (int i = 0; i < 500 && dialog() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(dialog());
    }

    /** On wifi: the apk downloads in the background, and the next check offers it; the install intent. */
    private Intent downloadOnWifiAndInstall() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        // The type name is set as well, so code that checks the network by name also sees wifi.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        publish(ContextHolder.getVersionCode() + 1);
        check(false); // not downloaded: no prompt, but the download runs in the background
        // A fresh DownloadManager is asked, so the downloaded state has to be visible outside the
        // instance that ran the download.
        DownloadManager downloads = new DownloadManager(activity);
        for (int i = 0; i < 500 && !downloads.isDownloaded(server.url("/app.apk")); i++) {
            Thread.sleep(10);
        }
        // If the wait ran out, the install label checked below is what fails.
        check(false); // downloaded: the prompt offers to install
        View dialog = dialog();
        assertEquals("立即安装", text(dialog, R.id.tv_upgrade));
        dialog.findViewById(R.id.tv_upgrade).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onWifiTheApkIsDownloadedThenOfferedForInstall() throws Exception {
        Intent install = downloadOnWifiAndInstall();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void anApkInTheInternalDirIsOfferedThroughTheFileProvider() throws Exception {
        // External storage now reports no free or available blocks, while the private droplet dir
        // has room.
        ShadowStatFs.registerStats(activity.getExternalFilesDirs("droplet")[0], 1000, 0, 0);
        ShadowStatFs.registerStats(activity.getDir("droplet", Context.MODE_PRIVATE), 1000, 1000, 1000);
        Uri apk = downloadOnWifiAndInstall().getData();
        assertEquals("content", apk.getScheme());
        // A FileProvider uri's first path segment is the name of a configured path, so the apk was
        // served from the path named internal.
        assertEquals("internal", apk.getPathSegments().get(0));
    }
}
