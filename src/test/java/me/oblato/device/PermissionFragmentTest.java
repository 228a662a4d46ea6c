/*
 * Tests that PermissionFragment answers each registered permission's observable only for its own
 * request code. Each answer emits one Permission and completes, and the fragment then drops that
 * entry.
 */
package me.oblato.device;

import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zenberix.Permission;
import com.zenberix.PermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.a.i.b_2;
import io.reactivex.observers.TestObserver;

/** The permission request fragment (com.zenberix). */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {

    @Test
    public void answersEachRequestedPermissionOnceAndCompletes() {
        String camera = Manifest.permission.CAMERA, audio = Manifest.permission.RECORD_AUDIO;
        PermissionFragment fragment = new PermissionFragment();
        b_2<Permission> cameraSubject = new b_2<>(), audioSubject = new b_2<>();
        fragment.putSubject(camera, cameraSubject);
        fragment.putSubject(audio, audioSubject);
        TestObserver<Permission> cameraResult = cameraSubject.test(), audioResult = audioSubject.test();

        String[] asked = {camera, audio};
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        fragment.onRequestPermissionsResult(7, asked, answers); // not this fragment's request code
        cameraResult.assertNoValues();
        // 42 is the code the fragment answers. The answers line up with asked by index, so camera
        // is granted and audio is denied.
        fragment.onRequestPermissionsResult(42, asked, answers);

        // Each observer gets one value and a completion, and the third constructor argument is
        // false for both permissions.
        cameraResult.assertValue(new Permission(camera, true, false)).assertComplete();
        audioResult.assertValue(new Permission(audio, false, false)).assertComplete();
        // The answered entry is removed from the fragment.
        assertFalse(fragment.hasSubject(camera));
    }
}
