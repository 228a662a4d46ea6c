/*
 * Checks under Robolectric that TempFiles picks a directory by the free space ShadowStatFs
 * reports, and that cleanup() deletes the files it handed out except the ones it is told to keep.
 */
package me.oblato.a.a.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TempFilesTest {

    @Test
    public void allocatesInTheFirstDirWithSpaceAndCleansUnusedFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File external = context.getExternalFilesDirs("droplet")[0];
        File internal = context.getDir("droplet", Context.MODE_PRIVATE);
        TempFiles files = new TempFiles(context);
        // no room in the app's dirs: the system temp dir
        File inSystem = files.allocate(10);
        // Both sides are canonical files, so a tmpdir property given through a symlink or with a
        // trailing separator still matches.
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
                inSystem.getParentFile().getCanonicalFile());
        assertTrue(inSystem.delete());
        // Registering internal first makes it the one app dir with room. Once external also has
        // room it is chosen over internal, so external ranks first.
        ShadowStatFs.registerStats(internal, 10, 10, 10);
        File inInternal = files.allocate(100);
        ShadowStatFs.registerStats(external, 10, 10, 10);
        File inExternal = files.allocate(100);
        assertEquals(internal, inInternal.getParentFile());
        assertEquals(external, inExternal.getParentFile());
        // allocateAfter moves past the dir of the given file, here external, to the next dir with
        // room.
        assertEquals(internal, files.allocateAfter(inExternal, 100).getParentFile());

        // inInternal is not in the kept set, so it is deleted.
        files.cleanup(Collections.singleton(inExternal));
        assertTrue(inExternal.exists());
        assertFalse(inInternal.exists());
    }
}
