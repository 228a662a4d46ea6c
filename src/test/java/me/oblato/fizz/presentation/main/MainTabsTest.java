/*
 * Covers MainActivity's bottom navigation and its start-up work. It checks which tabs open while
 * logged out, the redirect to profile editing when a profile is incomplete, the Mine tab with the
 * back key, and what the app does on launch. start() sets up the activity and idles, and tap
 * clicks a navigation item and idles; the tests read the package-visible pagerAdapter and
 * bottomNav fields directly. The last test seeds a published version, a credit and a pending
 * upload path before launch, then checks that each took effect and that denying every permission
 * shows a toast.
 */
package me.oblato.fizz.presentation.main;

import static me.oblato.fizz.TestApp.accounts;
import static me.oblato.fizz.TestApp.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.zenberix.PermissionFragment;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.presentation.discover.DiscoverFragment;
import me.oblato.fizz.presentation.discover.UploadVideoService;
import me.oblato.fizz.presentation.user.LoginActivity;
import me.oblato.fizz.presentation.user.MineFragment;
import me.oblato.fizz.presentation.user.UserInfoEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The tabs of MainActivity with their login gating, and its start-up tasks. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    private static ActivityController<MainActivity> start() {
        // setup drives create, start and resume; the controller is returned so tests can run later
        // lifecycle steps.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle();
        return main;
    }

    private static void tap(MainActivity main, int item) {
        main.findViewById(item).performClick();
        TestApp.idle();
    }

    @Test
    public void loggedOutOpensHomeAndDiscoverButMessagesAsksForLogin() {
        MainActivity main = start().get();
        assertTrue(main.pagerAdapter.getCurrent() instanceof HomeFragment);
        tap(main, R.id.navigation_service);
        assertTrue(main.pagerAdapter.getCurrent() instanceof DiscoverFragment);
        // Clears earlier activity starts so that startNext returns the screen opened by the
        // message tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main, R.id.navigation_message);
        Activity login = TestApp.startNext();
        assertTrue(login instanceof LoginActivity);
        // leaving the login screen without signing in keeps the tab
        login.finish();
        // Returns a cancelled result for the login intent to main, as if the user backed out; the
        // tab selection must stay on Discover.
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertEquals(R.id.navigation_service, main.bottomNav.getSelectedItemId());
        assertTrue(main.pagerAdapter.getCurrent() instanceof DiscoverFragment);
    }

    @Test
    public void incompleteProfileIsSentToProfileEdit() {
        TestApp.login("13900000201");
        MainActivity main = start().get();
        // An incomplete profile causes a toast and a start of UserInfoEditActivity on launch.
        assertEquals(main.getString(R.string.toast_edit_user_info), ShadowToast.getTextOfLatestToast());
        assertEquals(UserInfoEditActivity.class.getName(), nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main, R.id.navigation_mine);
        // Tapping Mine redirects to profile editing again and leaves Home as the current page.
        assertEquals(UserInfoEditActivity.class.getName(), nextStarted());
        assertTrue(main.pagerAdapter.getCurrent() instanceof HomeFragment);
    }

    @Test
    public void completeProfileOpensMineAndBackRefreshesOnNextResume() {
        User me = TestApp.login("13800000001");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // Compares references: it waits until the account object has been replaced by the
        // refreshed one, not just changed.
        TestApp.until(() -> accounts().getAccount() != me);
        float balance = accounts().getAccount().getBalance();
        tap(main, R.id.navigation_mine);
        assertTrue(main.pagerAdapter.getCurrent() instanceof MineFragment);
        // The credit is made while Mine is showing, so only a later refresh can pick it up.
        TestApp.backend.credit(me.getId(), 30);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on this tab does not finish the activity.
        assertFalse(main.isFinishing());
        // Taking the activity through the full pause-to-resume cycle is what triggers the refresh
        // that shows the extra 30.
        controller.pause().stop().restart().start().resume();
        TestApp.until(() -> accounts().getAccount().getBalance() == balance + 30);
    }

    @Test
    public void startUpChecksUpgradeAsksPermissionsLoadsCatalogueAndResumesUploads() {
        // A version is published on the backend before launch; the launch path then adds a
        // fragment tagged Gaia, which is awaited below.
        TestApp.backend.publishVersion(99, "9.9", "新版本", false, new byte[]{1});
        User me = TestApp.login("13800000002");
        TestApp.backend.credit(me.getId(), 12);
        DatabaseHelper uploads = TestApp.provided("provideDatabaseHelperProvider");
        // A pending path saved before launch is resumed on start as an UploadVideoService intent
        // carrying it in videoPath.
        uploads.saveVideoPath("/sdcard/pending.mp4");
        MainActivity main = start().get();
        TestApp.until(() -> main.getFragmentManager().findFragmentByTag("Gaia") != null);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadVideoService.class.getName(), upload.getComponent().getClassName());
        assertEquals("/sdcard/pending.mp4", upload.getStringExtra("videoPath"));
        PreferenceStore catalogue = TestApp.provided("cacheManagerProvider");
        TestApp.until(catalogue::hasSkills);
        assertNotNull(catalogue.getSkill(1));
        // The launch refresh must show the balance at login plus the 12 credited beforehand.
        TestApp.until(() -> accounts().getAccount().getBalance() == me.getBalance() + 12);

        // Delivers a denial for all three permissions straight to the RxPermissions fragment,
        // which must show the toast checked below.
        PermissionFragment asked = (PermissionFragment) main.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] names = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        int denied = PackageManager.PERMISSION_DENIED;
        asked.onRequestPermissionsResult(42, names, new int[]{denied, denied, denied});
        TestApp.idle();
        assertEquals("请授予软件运行必须权限", ShadowToast.getTextOfLatestToast());
    }
}
