package me.oblato.gaia.install;

/** Hears what InstallRecorder finds at start: a first install, or a higher version than last time. */
public interface InstallListener {
    void onNewInstall();

    void onVersionUpgraded();
}
