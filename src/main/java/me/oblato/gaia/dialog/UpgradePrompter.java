/*
 * Reacts to version check results by posting dialogs and toasts to the main thread. onNewVersion
 * stores the VersionInfo, then shows UpgradeDialog either with the file DownloadManager already
 * holds or, when promptWhenNotDownloaded is set, with no file. Choosing download registers a
 * DownloadProgressDialog and a one-shot listener on the shared DownloadManager, starts the
 * download, and installs the APK once it succeeds. The context must be a FragmentActivity, or the
 * dialog methods throw IllegalArgumentException on the calling thread.
 */
package me.oblato.gaia.dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import me.oblato.log.Logger;
import me.oblato.gaia.download.DownloadListener;
import me.oblato.gaia.download.DownloadManager;
import me.oblato.gaia.util.ApkInstaller;
import me.oblato.gaia.version.UpgradeListener;
import me.oblato.gaia.version.VersionInfo;

public class UpgradePrompter implements UpgradeListener {


    Context context;

    DownloadManager downloadManager;

    /**
     * Bound to the main looper so dialogs and toasts appear on the main thread even when the
     * checks call in from a background thread.
     */
    Handler handler;

    boolean toastWhenLatest;

    boolean promptWhenNotDownloaded;

    /**
     * The last version reported by onNewVersion; showDialog and showDownloadDialog read it, so
     * onNewVersion must run first.
     */
    VersionInfo info;

    public UpgradePrompter(Context context, DownloadManager downloadManager) {
        this.context = context;
        this.downloadManager = downloadManager;
        handler = new Handler(context.getMainLooper());
    }

    private void showDialog(final File file) {
        Logger.create().withTag("UpgradeManager").verbose("callDialog" + file);
        final UpgradeDialog upgradeDialog = new UpgradeDialog();
        Bundle args = new Bundle();
        args.putString("updateInfo", info.getUpdateInfo());
        args.putString("versionName", info.getVersionName());
        args.putInt("versionCode", info.getVersionCode());
        args.putBoolean("force", info.isForce());
        args.putLong("publishTime", info.getPublishTime());
        args.putString("url", info.getUrl());
        upgradeDialog.setCallback(new UpgradeDialog.Callback() {
            @Override
            public void onInstall() {
                ApkInstaller.install(file, UpgradePrompter.this.context);
            }

            @Override
            public void onDownload() {
                showDownloadDialog();
            }
        });
        // A null file means the APK is not on disk yet, so the dialog offers download; otherwise
        // it offers install and carries the path.
        if (file != null) {
            args.putBoolean("downloaded", true);
            args.putString("file", file.getAbsolutePath());
        } else {
            args.putBoolean("downloaded", false);
        }
        upgradeDialog.setArguments(args);
        // The check runs before posting, so the exception surfaces on the caller's thread instead
        // of inside the main loop.
        if (context instanceof FragmentActivity) {
            final FragmentManager fragmentManager = ((FragmentActivity) context).getFragmentManager();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    upgradeDialog.show(fragmentManager, "Gaia");
                }
            });
        } else {
            throw new IllegalArgumentException("Input context must a FragmentActivity");
        }
    }

    private void showDownloadDialog() {
        final DownloadProgressDialog progressDialog = new DownloadProgressDialog();
        downloadManager.addListener(progressDialog);
        // Removes itself and the progress dialog on any terminal event, so later downloads do not
        // reach them; DownloadManager's copy-on-write list lets it remove itself while being
        // notified.
        downloadManager.addListener(new DownloadListener() {
            @Override
            public void onCancelled() {
                downloadManager.removeListener(this);
                downloadManager.removeListener(progressDialog);
            }

            @Override
            public void onProgress(long sofar, long total) {

            }

            @Override
            public void onSuccess(File file) {
                ApkInstaller.install(file, UpgradePrompter.this.context);
                downloadManager.removeListener(this);
                downloadManager.removeListener(progressDialog);
            }

            @Override
            public void onFailure(IOException e) {
                downloadManager.removeListener(this);
                downloadManager.removeListener(progressDialog);
            }
        });
        // The download starts before the dialog is posted, and the dialog's Handler only exists
        // once its view is created, so the first progress events may not show.
        downloadManager.startDownload(this.info.getUrl());
        if (context instanceof FragmentActivity) {
            final FragmentManager fragmentManager = ((FragmentActivity) context).getFragmentManager();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show(fragmentManager, "Gaia");
                }
            });
        } else {
            throw new IllegalArgumentException("Input context must a FragmentActivity");
        }
    }

    @Override
    public void onUpToDate() {
        if (toastWhenLatest) {
            handler.post(() -> Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onNewVersion(VersionInfo info) {
        this.info = info;
        Logger.create().withTag("UpgradeManager").verbose("onNewVersion downloaded:" + downloadManager.isDownloaded(info.getUrl()));
        // For example, with the APK already stored for info's URL the dialog offers install. When
        // the APK is missing and promptWhenNotDownloaded is false, nothing is shown and only the
        // wifi download in DownloadManager may proceed.
        if (downloadManager.isDownloaded(info.getUrl())) {
            showDialog(downloadManager.getDownloadedFile(info.getUrl()));
        } else if (promptWhenNotDownloaded) {
            showDialog(null);
        }
    }

    public void setToastWhenLatest(boolean toastWhenLatest) {
        this.toastWhenLatest = toastWhenLatest;
    }

    public void setPromptWhenNotDownloaded(boolean promptWhenNotDownloaded) {
        this.promptWhenNotDownloaded = promptWhenNotDownloaded;
    }


}
