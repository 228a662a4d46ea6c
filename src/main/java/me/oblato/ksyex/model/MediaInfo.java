/*
 * Holds a local video's path, name and length in milliseconds. It is Parcelable so it can travel
 * as an intent extra, and its toString gives the list row text.
 */
package me.oblato.ksyex.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A local video picked in LocalVideoActivity, handed back as the "mediaInfo" extra. */
public class MediaInfo implements Parcelable {
    public String path;
    public String name;
    public long duration;

    public MediaInfo(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    protected MediaInfo(Parcel in) {
        // The read order must match writeToParcel: path, name, duration.
        this(in.readString(), in.readString(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The list row: name and length as m:ss. */
    @Override
    public String toString() {
        // Milliseconds to m:ss, for example 125000 ms is 125 s, shown as "2:05".
        long seconds = duration / 1000;
        return name + "  " + seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
