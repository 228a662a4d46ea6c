/*
 * Fragment that issues runtime permission requests and routes each answer back to the subject
 * waiting on that permission name. Callers register a subject per name with putSubject, then call
 * askPermissions. The system's callback for request code 42 works out the rationale flag for each
 * permission and hands all of it to dispatchResults, which removes each subject before passing it
 * a Permission. The instance is retained, so subjects still pending survive activity recreation.
 */
package com.zenberix;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.a.i.b_2;

public class PermissionFragment extends Fragment {

  /**
   * Keyed by permission name, so at most one pending subject exists per name; putSubject returns
   * the one it replaced, or null.
   */
  private Map<String, b_2<Permission>> subjects = new HashMap<>();
  private boolean logEnabled;

  public b_2<Permission> putSubject(String key, b_2<Permission> value) {
    return subjects.put(key, value);
  }

  @TargetApi(23)
  void askPermissions(String[] permissions) {
    // 42 is the request code that onRequestPermissionsResult matches; results with other codes are
    // ignored.
    requestPermissions(permissions, 42);
  }

  @Override
  @TargetApi(23)
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 42) {
      boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
      for (int i = 0; i < permissions.length; i++) {
        // Queried after the system answers, so each flag reflects the state that follows this
        // request.
        shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
      }
      dispatchResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }
  }

  void dispatchResults(String[] permissions, int[] grantResults,
                       boolean[] shouldShowRequestPermissionRationale) {
    for (int i = 0, size = permissions.length; i < size; i++) {
      logDebug("onRequestPermissionsResult  " + permissions[i]);
      b_2<Permission> subject = subjects.get(permissions[i]);
      // A missing subject ends the whole loop, so later permissions in the same result are not
      // delivered.
      if (subject == null) {
        Log.e("RxPermissions", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
        return;
      }
      subjects.remove(permissions[i]);
      boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
      subject.a_(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
      subject.d_();
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  boolean isGranted(String permission) {
    return getActivity().checkSelfPermission(permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  @TargetApi(Build.VERSION_CODES.M)
  boolean isRevoked(String permission) {
    return getActivity().getPackageManager().isPermissionRevokedByPolicy(
        permission, getActivity().getPackageName());
  }

  public b_2<Permission> getSubject(String permission) {
    return subjects.get(permission);
  }

  public boolean hasSubject(String permission) {
    return subjects.containsKey(permission);
  }

  void logDebug(String message) {
    if (logEnabled) {
      Log.d("RxPermissions", message);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the subjects map across activity recreation, so a result
    // arriving after rotation still finds its subject.
    setRetainInstance(true);
  }
}
