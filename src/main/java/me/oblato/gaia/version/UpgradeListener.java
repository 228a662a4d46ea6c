package me.oblato.gaia.version;

/** Hears the result of a version check. */
public interface UpgradeListener {
    void onUpToDate();

    void onNewVersion(VersionInfo info);
}
