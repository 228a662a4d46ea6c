/*
 * Compares the version code stored in private preferences with the running app's code to tell a
 * fresh install from an upgrade. It notifies listeners accordingly, then records the current code.
 */
package me.oblato.gaia.install;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import me.oblato.device.ContextHolder;
import me.oblato.prefs.PreferencesHelper;
import me.oblato.gaia.util.UpgradeLogger;

public class InstallRecorder {

    private SharedPreferences prefs;

    private ArrayList<InstallListener> listeners = new ArrayList<InstallListener>();

    public InstallRecorder(Context context) {
        prefs = PreferencesHelper.getNamedPrefs(context, "upgrade_history", Context.MODE_PRIVATE);
    }

    public void checkInstall() {
        // -1 means no version has been recorded yet, i.e. a fresh install.
        int lastVersion = prefs.getInt("last_version", -1);
        // For example, stored 12 and running 15 fires onVersionUpgraded and stores 15; the next
        // check sees 15 against 15 and notifies nobody.
        if (lastVersion == -1) {
            UpgradeLogger.getInstance().info("check new install");
            for (InstallListener listener : listeners) {
                if (listener != null) {
                    listener.onNewInstall();
                }
            }
        } else {
            UpgradeLogger.getInstance().info("check old install");
            if (lastVersion < ContextHolder.getVersionCode()) {
                UpgradeLogger.getInstance().info("check new version");
                for (InstallListener listener : listeners) {
                    if (listener != null) {
                        listener.onVersionUpgraded();
                    }
                }
            }
        }
        // Written after every check, so each install or upgrade is reported once; a lower running
        // code is recorded without a callback.
        prefs.edit().putInt("last_version", ContextHolder.getVersionCode()).apply();
    }

    public void addListener(InstallListener listener) {
        listeners.add(listener);
    }

}
