/*
 * Writes a line to the upgrade log when a first install or a version upgrade is reported, naming
 * the package from the given context.
 */
package me.oblato.gaia.notification;

import android.content.Context;

import me.oblato.device.ContextHolder;
import me.oblato.gaia.install.InstallListener;
import me.oblato.gaia.util.UpgradeLogger;

/** Notes first installs and upgrades in the upgrade log. */
public class InstallNotifier implements InstallListener {
    private final Context context;

    public InstallNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void onNewInstall() {
        UpgradeLogger.getInstance().info("new install of " + context.getPackageName());
    }

    @Override
    public void onVersionUpgraded() {
        // The version logged is the running one from ContextHolder, which is the new version after
        // an upgrade.
        UpgradeLogger.getInstance().info(context.getPackageName() + " upgraded to " + ContextHolder.getVersionCode());
    }
}
