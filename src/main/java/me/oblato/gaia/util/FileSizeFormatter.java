/*
 * Divides by 1024 until the value is under 1024 or the unit reaches T; 1536 bytes becomes 1.5 with
 * unit K, giving "1.5KB".
 */
package me.oblato.gaia.util;

import java.util.Locale;

/** Byte counts for people: "512B", "1.5KB", "12.3MB", "1.1GB". */
public class FileSizeFormatter {
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String units = "KMGT";
        double size = bytes / 1024.0;
        int unit = 0;
        // Stops at T, so larger counts print as thousands of TB.
        while (size >= 1024 && unit < units.length() - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%cB", size, units.charAt(unit));
    }
}
