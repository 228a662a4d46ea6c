package me.oblato.common.io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /** Closes c if it is not null, ignoring any IOException. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
