/*
 * Reads the length of an audio clip from its metadata and blocks while it does so. Any read or
 * parse failure gives 0, and the retriever is released on every path.
 */
package me.oblato.fizz.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.HashMap;

public class AudioUtils {
    /** The length in ms of a local or http(s) audio clip; 0 when it can't be read. Blocks. */
    public static long getDuration(String source) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Covers https too; a network source uses the header-map overload.
            if (source.startsWith("http")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(source);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration value is a millisecond string; a non-numeric value throws
            // NumberFormatException, which the catch below turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
