// Stand-in for Tiny (image compression) under the obfuscated name the code calls:
// a_2.a().a(file).a().a(options).a(callback) = Tiny.getInstance().source(file).asFile()
// .withOptions(options).compress(callback). The image is decoded and written again as a JPEG
// with options.d (quality) into a new file in the temp dir (the app's cache dir on Android);
// the callback runs on the calling thread.
package com.zxy.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.a.b.g;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** getInstance. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** source(file). */
    public Source a(File file) {
        return new Source(file);
    }

    /** FileCompressOptions: d = JPEG quality (0..100). */
    public static class b_2 {
        public int d = 76;
    }

    public static class Source {
        final File file;

        Source(File file) {
            this.file = file;
        }

        /** asFile. */
        public FileEngine a() {
            return new FileEngine(file);
        }
    }

    public static class FileEngine {
        private final File file;
        private b_2 options = new b_2();

        FileEngine(File file) {
            this.file = file;
        }

        /** withOptions. */
        public FileEngine a(b_2 options) {
            if (options != null) this.options = options;
            return this;
        }

        /** compress: (true, path) on success, (false, null) when the file cannot be read or written. */
        public void a(g callback) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                callback.a(false, null);
                return;
            }
            File out = null;
            try {
                out = File.createTempFile("tiny-", ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, options.d)), stream)) {
                        throw new IOException("compress failed");
                    }
                }
            } catch (IOException e) {
                if (out != null) out.delete();
                callback.a(false, null);
                return;
            } finally {
                bitmap.recycle();
            }
            callback.a(true, out.getAbsolutePath());
        }
    }
}
