package me.oblato.fizz.util;

public class StringUtils {
    /** The file name of a clip's path or URL, for the voice button's text; "" for none. */
    public static String parseSpanText(String pathOrUrl) {
        if (pathOrUrl == null) {
            return "";
        }
        int query = pathOrUrl.indexOf('?');
        String path = query >= 0 ? pathOrUrl.substring(0, query) : pathOrUrl;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
