// Stand-in for the BQMM sticker SDK's ImageDownloader: download(url, dir, fileName) fetches the
// URL (http(s), or file: for a local copy) into dir/fileName through a temp file; false when
// the fetch fails (nothing is left behind then).
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloader {
    public static boolean download(String url, File dir, String fileName) {
        if (url == null || dir == null) return false;
        dir.mkdirs();
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".part");
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (!temp.renameTo(target)) throw new IOException("cannot move " + temp + " to " + target);
            return true;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return false;
        }
    }
}
