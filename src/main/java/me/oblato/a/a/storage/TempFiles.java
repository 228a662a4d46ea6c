package me.oblato.a.a.storage;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Chooses a directory for temp files in a fixed preference order, and deletes files no longer in
 * use.
 */
public class TempFiles {
    private List<File> dirs = new ArrayList<>(2);

    private FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.isFile();
        }
    };
    private Context context;

    public TempFiles(Context context) {
        this.context = context;
        scanDirs();
    }

    private long freeSpace(File dir) {
        final StatFs stat = new StatFs(dir.getAbsolutePath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return stat.getAvailableBytes();
        } else {
            @SuppressWarnings("deprecation") // no need on api 18+
            long avaliableCount = stat.getAvailableBlocks();

            @SuppressWarnings("deprecation") // no need on api 18+
            long blockSize = stat.getBlockSize();
            // Both factors are long, so the product does not overflow int on large volumes.
            return avaliableCount * blockSize;
        }
    }

    private void scanDirs() {
        // Order is important, primary external storage at first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (File dir : context.getExternalFilesDirs("droplet")) {
                if (dir != null) dirs.add(dir);
            }

        } else {
            final File dir = context.getExternalFilesDir("droplet");
            if (dir != null) dirs.add(dir);
        }

        File internal = context.getDir("droplet", Context.MODE_PRIVATE);
        if (internal != null) dirs.add(internal);
        // The null entry comes last and means the platform default temp dir, the fallback after
        // every app dir.
        dirs.add(null);

        // Since their order is important, wrap as immutable.
        dirs = Collections.unmodifiableList(dirs);
    }

    public File allocate(long bytesNeeded) {
        return allocateAfter(null, bytesNeeded);
    }

    /**
     * Allocate after, in other words, this method is used to change the temp dir. when free space
     * of current dir is not enough.
     *
     * @param tmpFile    previous temp file
     * @param bytesNeeded size in bytes of the file to be allocated
     * @return the file allocated
     * @throws IOException if no temp file could be created
     */
    public File allocateAfter(File tmpFile, long bytesNeeded) {
        int index = 0;
        if (tmpFile != null) {
            // Find index of the given tmp directory.
            for (; index < dirs.size() && !tmpFile.getParentFile().equals(dirs.get(index)); ++index);
            ++index; // Move to next one.
        }

        IOException lastError = null;

        for (; index < dirs.size(); index++) {
            File dir = dirs.get(index);
            // A null dir stands for the default temp dir and is always tried.
            if (dir == null || freeSpace(dir) > bytesNeeded) {
                try {
                    return File.createTempFile("droplet", null, dir);
                } catch (IOException err) {
                    // Keep the first failure; later ones are attached as suppressed.
                    if (lastError != null) {
                        // addSuppressed needs API 19, so older devices keep only the first error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            lastError.addSuppressed(err);
                        }
                    } else {
                        lastError = err;
                    }
                }
            }
        }

        // Both throws pass the IOException to the caller unchecked.
        if (lastError == null) throw TempFiles.<RuntimeException>sneakyThrow(new IOException("no temp dir"));
        throw TempFiles.<RuntimeException>sneakyThrow(lastError);
    }

    public void cleanup(Set<File> active) {
        for (File dir : dirs) {
            // The default temp dir is never scanned or cleaned.
            if (dir == null) continue;
            File[] files = dir.listFiles(fileFilter);
            if (files == null) continue;
            for (File file : files) {
                // active must hold the same paths that allocate returned, since File equality
                // compares paths. Any other plain file is deleted.
                if (!active.contains(file)) file.delete();
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception is thrown as it is.
        throw (T) thrown;
    }
}
