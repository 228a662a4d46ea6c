// Stand-in for Jude95's ImageProvider under the obfuscated name the code calls:
// c_2.a(activity).a(listener) = from(activity).getImageFromAlbum(listener). A headless fragment
// starts the system image picker (ACTION_GET_CONTENT, image/*), copies the picked image into
// the cache dir and hands the file to the listener; a cancelled pick calls nothing.
package com.jude.library.imageprovider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds the FragmentActivity behind a context, adds a tag-named headless fragment once, and starts
 * the image chooser from it; the fragment copies the picked content into a cache file and passes
 * that file to the listener only if the pick succeeded and the copy did not fail.
 */
public class c_2 {
    private static final String TAG = "ImageProvider";
    private final FragmentActivity activity;

    private c_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** from(context): the context must be (or wrap) a FragmentActivity. */
    public static c_2 a(Context context) {
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ImageProvider needs a FragmentActivity");
        }
        return new c_2((FragmentActivity) context);
    }

    /** getImageFromAlbum. */
    public void a(e_2 listener) {
        FragmentManager fm = activity.getSupportFragmentManager();
        HookFragment hook = (HookFragment) fm.findFragmentByTag(TAG);
        if (hook == null) {
            hook = new HookFragment();
            fm.beginTransaction().add(hook, TAG).commitNow();
        }
        hook.listener = listener;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        hook.startActivityForResult(Intent.createChooser(pick, null), HookFragment.REQUEST_ALBUM);
    }

    /** Receives the picker's result. */
    public static class HookFragment extends Fragment {
        static final int REQUEST_ALBUM = 0x1d1;
        e_2 listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK
                    || data == null || data.getData() == null || listener == null) {
                return;
            }
            File file = new File(requireContext().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException | RuntimeException e) {
                return;
            }
            listener.a(file);
        }
    }
}
