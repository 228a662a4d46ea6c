// Stand-in for the router library's launch-for-result (not served): a headless support Fragment
// added to the FragmentActivity starts the intent for result and hands the result text (extra
// RESULT_DATA of a RESULT_OK result), or null, to the handler.
package com.jude.router.binding.request.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

public class ResultLauncher extends Fragment {
    public static final String RESULT_DATA = "result_data";
    private static final String TAG = "com.jude.router.ResultLauncher";
    private final SparseArray<ResultHandler> handlers = new SparseArray<>();
    private int lastCode;

    public static void startForResult(Activity activity, Intent intent, ResultHandler handler) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultLauncher launcher = (ResultLauncher) fm.findFragmentByTag(TAG);
        if (launcher == null) {
            launcher = new ResultLauncher();
            fm.beginTransaction().add(launcher, TAG).commitNowAllowingStateLoss();
        }
        // Support fragments allow only the lower 16 bits for a request code.
        launcher.lastCode = launcher.lastCode % 0xfff0 + 1;
        launcher.handlers.put(launcher.lastCode, handler);
        launcher.startActivityForResult(intent, launcher.lastCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) return;
        handlers.remove(requestCode);
        handler.onResult(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(RESULT_DATA) : null);
    }
}
