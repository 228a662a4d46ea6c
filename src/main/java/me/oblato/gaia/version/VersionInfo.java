package me.oblato.gaia.version;

/** The newest release as the update server describes it (read by Gson). */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String updateInfo;
    private boolean force;
    private long publishTime;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /** A forced update cannot be dismissed. */
    public boolean isForce() {
        return force;
    }

    public long getPublishTime() {
        return publishTime;
    }

    /** Where the apk is downloaded from. */
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "VersionInfo{versionCode=" + versionCode + ", versionName=" + versionName
                + ", force=" + force + ", publishTime=" + publishTime + ", url=" + url + '}';
    }
}
