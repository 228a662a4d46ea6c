/*
 * Builds the upgrade components around one Context and wires them as listeners. The install
 * recorder reports to the caller's listener and then the install notifier. The version checker
 * reports to the download manager and then the upgrade prompter. The Builder carries the caller's
 * options into the private constructor, where all the wiring happens. start then runs the install
 * check followed by the version check on one new thread, so the listener calls those checks make
 * run on that thread rather than the caller's.
 */
package me.oblato.gaia;

import android.content.Context;

import me.oblato.gaia.dialog.UpgradePrompter;
import me.oblato.gaia.download.DownloadManager;
import me.oblato.gaia.install.InstallListener;
import me.oblato.gaia.install.InstallRecorder;
import me.oblato.gaia.notification.InstallNotifier;
import me.oblato.gaia.version.VersionChecker;

public class UpgradeManager {

    public Context context;

    public InstallRecorder installRecorder;

    public VersionChecker versionChecker;

    public DownloadManager downloadManager;

    public UpgradePrompter upgradePrompter;

    public InstallNotifier installNotifier;

    private UpgradeManager(Builder builder) {
        this.context = builder.context;

        installRecorder = new InstallRecorder(context);
        versionChecker = new VersionChecker(context);
        downloadManager = new DownloadManager(context);
        upgradePrompter = new UpgradePrompter(context, downloadManager);

        installNotifier = new InstallNotifier(builder.context);
        // A null listener from a Builder without setInstallListener is still added;
        // InstallRecorder skips null entries when notifying.
        installRecorder.addListener(builder.installListener);
        installRecorder.addListener(installNotifier);

        // Listeners run in the order added, so DownloadManager can begin a wifi download before
        // UpgradePrompter decides whether to show a dialog.
        versionChecker.addListener(downloadManager);
        versionChecker.addListener(upgradePrompter);

        upgradePrompter.setToastWhenLatest(builder.toastWhenLatest);
        upgradePrompter.setPromptWhenNotDownloaded(builder.promptWhenNotDownloaded);
    }

    public void start() {
        // Install check and version check run off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                installRecorder.checkInstall();
                versionChecker.checkForUpdate();
            }
        }).start();
    }


    public static class Builder {

        private boolean toastWhenLatest = false;

        private boolean promptWhenNotDownloaded = true;

        private InstallListener installListener;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setInstallListener(InstallListener installListener) {
            this.installListener = installListener;
            return this;
        }

        public Builder setToastWhenLatest(boolean toastWhenLatest) {
            this.toastWhenLatest = toastWhenLatest;
            return this;
        }

        public UpgradeManager build() {
            return new UpgradeManager(this);
        }

        public Builder setPromptWhenNotDownloaded(boolean promptWhenNotDownloaded) {
            this.promptWhenNotDownloaded = promptWhenNotDownloaded;
            return this;
        }
    }


}
