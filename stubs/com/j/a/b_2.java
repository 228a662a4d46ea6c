// Stand-in for RxPermissions under the obfuscated name the code calls: new b_2(activity)
// .b(permissions...) emits once, on subscribe's answer, whether all of them are granted.
// Runs on the first commit's com.zenberix.PermissionFragment (added headless to the activity):
// one PublishSubject (io.a.i.b_2) per permission still to ask, asked with request code 42,
// answered by the fragment's onRequestPermissionsResult.
package com.j.a;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenberix.Permission;
import com.zenberix.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

import io.a.i_2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class b_2 {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** request: true when every permission is granted. */
    public i_2<Boolean> b(final String... permissions) {
        final Observable<Boolean> all = Observable.defer(() -> Observable.merge(ask(permissions))
                .all(permission -> permission.granted)
                .toObservable());
        return new i_2<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                all.subscribe(observer);
            }
        };
    }

    private List<ObservableSource<Permission>> ask(String[] permissions) {
        List<ObservableSource<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        PermissionFragment fragment = null;
        for (String name : permissions) {
            if (Build.VERSION.SDK_INT < 23
                    || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else if (activity.getPackageManager().isPermissionRevokedByPolicy(name, activity.getPackageName())) {
                answers.add(Observable.just(new Permission(name, false, false)));
            } else {
                if (fragment == null) fragment = fragment();
                io.a.i.b_2<Permission> subject = fragment.getSubject(name);
                if (subject == null) {
                    subject = new io.a.i.b_2<>();
                    fragment.putSubject(name, subject);
                    toAsk.add(name);
                }
                answers.add(subject);
            }
        }
        if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), 42);
        return answers;
    }

    private PermissionFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
