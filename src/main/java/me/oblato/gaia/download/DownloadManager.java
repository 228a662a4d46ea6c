/*
 * Owns the upgrade APK downloads, all kept under the upgrade_manager group of the Droplet
 * downloader and keyed by URL. A download starts on its own when the version checker reports a new
 * version on wifi, or when requested through startDownload. One shared callback passes every
 * progress, success, failure and cancel event to all registered listeners. isDownloaded and
 * getDownloadedFile query the same group and URL, which is how the prompter finds an APK fetched
 * earlier.
 */
package me.oblato.gaia.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import me.oblato.base.device.NetworkUtils;
import me.oblato.log.Logger;
import me.oblato.download.DownloadCallback;
import me.oblato.download.Droplet;
import me.oblato.gaia.util.UpgradeLogger;
import me.oblato.gaia.version.UpgradeListener;
import me.oblato.gaia.version.VersionInfo;

public class DownloadManager implements UpgradeListener {

    /**
     * Copy-on-write, so a listener can remove itself or others from inside a callback without
     * breaking the loop over the current snapshot.
     */
    private CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }

    @Override
    public void onUpToDate() {

    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onNewVersion(VersionInfo versionInfo) {
        // Only download in the background when on wifi.
        if (NetworkUtils.getNetworkType().equalsIgnoreCase("wifi")) {
            UpgradeLogger.getInstance().info("start download new version under wifi");
            startDownload(versionInfo.getUrl());
        } else {
            UpgradeLogger.getInstance().info("don't download because no wifi");
        }

    }

    public boolean isDownloaded(String url) {
        return Droplet.with(context).group("upgrade_manager").url(url).isDownloaded();
    }

    public File getDownloadedFile(String url) {
        return Droplet.with(context).group("upgrade_manager").url(url).getFile();
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * One callback serves every startDownload call, so listeners cannot tell which URL an event
     * belongs to.
     */
    DownloadCallback progressCallback = new DownloadCallback() {
        @Override
        public void onCancelled() {
            Logger.create().verbose("onCancelled()");
            for (DownloadListener l : listeners) {
                if (l != null) {
                    l.onCancelled();
                }
            }
        }

        @Override
        public void onProgressChanged(long sofar, long total) {
            Logger.create().verbose("onProgressChanged(" + sofar + "," + total + ")");
            for (DownloadListener l : listeners) {
                if (l != null) {
                    l.onProgress(sofar, total);
                }
            }
        }

        @Override
        public void onSuccess(File e) {
            Logger.create().verbose("onSuccess(" + e.getAbsolutePath() + ")");
            for (DownloadListener l : listeners) {
                if (l != null) {
                    l.onSuccess(e);
                }
            }
        }

        @Override
        public void onFailure(IOException e) {
            Logger.create().verbose("onFailure(" + e + ")");
            for (DownloadListener l : listeners) {
                if (l != null) {
                    l.onFailure(e);
                }
            }
        }
    };

    public void startDownload(String url) {
        Droplet.with(context).group("upgrade_manager").url(url).start(progressCallback);
    }
}
