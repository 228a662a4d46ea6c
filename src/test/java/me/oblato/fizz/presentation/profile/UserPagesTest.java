/*
 * Opens user pages through routes and checks what they show and send to the backend, acting as
 * users created with HomeTest.user. The Running rule brings the app up around each test. Small
 * helpers wait for text to appear, block on a request until it ends, pick from list dialogs and
 * answer the image picker with a file. One test builds my page by hand so it can destroy it, then
 * checks that a later logout leaves the destroyed page unchanged.
 */
package me.oblato.fizz.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.router.RouteNavigator;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.presentation.discover.PlayActivity;
import me.oblato.fizz.presentation.home.HomeTest;
import me.oblato.fizz.presentation.skill.SkillClassifyActivity;
import me.oblato.fizz.presentation.skill.SkillDetailActivity;
import me.oblato.fizz.presentation.user.UserDetailActivity;
import me.oblato.fizz.presentation.user.UserDetailEditActivity;
import me.oblato.fizz.presentation.user.UserMineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Another user's page, the followed list, my page and the detailed profile editor. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    /**
     * Routes from the application context. The started activity is recorded on the application's
     * shadow, where TestApp.startNext and getNextStartedActivity find it.
     */
    static RouteNavigator go() {
        return new RouteNavigator(RuntimeEnvironment.getApplication());
    }

    /**
     * Unlike the shown helper in ChatFlowTest, this one waits for the text to appear and returns
     * the view holding it, without laying out the window.
     */
    static View shown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        TestApp.until(() -> TestApp.findText(root, text) != null);
        return TestApp.findText(root, text);
    }

    /**
     * Waits until the request ends, then takes its first value. A request that errors or completes
     * empty fails here on get(0).
     */
    static <T> T fetch(io.reactivex.Observable<T> request) {
        TestObserver<T> t = request.test();
        TestApp.until(t::isTerminated);
        return t.values().get(0);
    }

    /** The pictures a photo pager shows. */
    static int pages(View pager) {
        return ((com.jude.rollviewpager.a.a_2) ((RollPagerView) pager).getViewPager().getAdapter()).a();
    }

    /** Taps row and picks choice in the list dialog it shows. */
    static void choose(View row, String choice) {
        row.performClick();
        TestApp.idle();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) TestApp.findText(list, choice).getParent()).performClick();
        TestApp.idle();
    }

    /** Answers the image picker that screen started last with a 1x1 PNG. */
    static void pickImage(Activity screen) throws IOException {
        File png = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        // The picker's intent is taken first, because receiveResult hands the result to the
        // request that started it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestApp.idle();
    }

    @Test
    public void detailFollowsAndMessagesAndTheFollowedListShowsThem() {
        int other = HomeTest.user("13900000201", "小B", false);
        HomeTest.user("13900000202", "小A", false);
        go().openUserDetail(other);
        Activity detail = TestApp.startNext();
        shown(detail, "小B");
        // The other user's page pager holds two pictures.
        assertEquals(2, pages(detail.findViewById(R.id.roll_view_pager)));
        TestApp.findText(detail.getWindow().getDecorView(), "关注").performClick();
        TestApp.toast("关注成功");
        TestApp.findText(detail.getWindow().getDecorView(), "私聊").performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat link names the followed user by id in its targetId query.
        assertEquals(String.valueOf(other), chat.getData().getQueryParameter("targetId"));

        go().openUserCollect();
        Activity followed = TestApp.startNext();
        // Three parents up from the name is the row, which also holds the online label.
        View row = (View) shown(followed, "小B").getParent().getParent().getParent();
        assertNotNull(TestApp.findText(row, "在线"));
        row.performClick();
        assertTrue(TestApp.startNext() instanceof UserDetailActivity);
    }

    @Test
    public void myPageShowsPhotosSkillsAndVideosAndDeletesAVideo() {
        int me = HomeTest.user("13900000203", "小C", true);
        ApiService api = TestApp.provided("provideApiProvider");
        TestApp.await(api.publishSeed("http://c.example/v.mp4", "晚安", ""));
        go().openUserMine();
        Activity mine = TestApp.startNext();
        RecyclerView list = ((EasyRecyclerView) mine.findViewById(R.id.recycler)).getRecyclerView();
        // My page has five rows: photos, the skills heading, one skill, the videos heading and the
        // video just published.
        TestApp.until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(2, pages(HomeTest.item(list, 0).findViewById(R.id.roll_view_pager)));
        assertNotNull(TestApp.findText(HomeTest.item(list, 1), "技能资质"));
        assertTrue(HomeTest.tap(HomeTest.item(list, 2)) instanceof SkillDetailActivity);
        assertNotNull(TestApp.findText(HomeTest.item(list, 3), "视频动态"));
        choose(HomeTest.item(list, 4), "播放");
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Deleting the video removes its row (5 to 4), and the backend then has no items on page 0
        // for this user.
        choose(HomeTest.item(list, 4), "删除");
        TestApp.until(() -> list.getAdapter().getItemCount() == 4);
        List<DiscoverItem> left = fetch(TestApp.<me.oblato.fizz.api.FizzService>provided("orderServiceProvider").fetchPage(0, me));
        assertEquals(0, left.size());
        assertTrue(HomeTest.tap(TestApp.findText(mine.findViewById(R.id.toolbar), "编辑资料")) instanceof UserDetailEditActivity);
    }

    @Test
    public void aClosedMyPageStopsFollowingTheAccount() {
        HomeTest.user("13900000205", "小E", false);
        go().openUserMine();
        // The page is built from the recorded intent rather than with startNext, so the controller
        // can pause, stop and destroy it.
        ActivityController<UserMineActivity> mine = Robolectric.buildActivity(UserMineActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View header = shown(mine.get(), "小E");
        mine.pause().stop().destroy();
        TestApp.accounts().logout();
        TestApp.idle();
        // Logging out after destroy must leave the destroyed page's header at the old name.
        assertEquals("小E", ((android.widget.TextView) header).getText().toString());
    }

    @Test
    public void editingTheDetailedProfileUploadsPhotosAndSavesIt() throws IOException {
        int me = HomeTest.user("13900000204", "小D", false);
        go().openUserMine();
        Activity mine = TestApp.startNext();
        assertTrue(HomeTest.tap(shown(mine, "申请技能")) instanceof SkillClassifyActivity);
        go().openUserDetailEdit();
        Activity edit = TestApp.startNext();
        TestApp.findText(edit.findViewById(R.id.pvGroup), "+").performClick();
        pickImage(edit);
        AccountManager accounts = TestApp.accounts();
        // Waits until the account holds two photos; the second is the upload, and the backend must
        // store a file under its last path segment.
        TestApp.until(() -> accounts.getAccount().getPhotos() != null && accounts.getAccount().getPhotos().size() == 2);
        String photo = accounts.getAccount().getPhotos().get(1);
        assertNotNull(TestApp.backend.file(photo.substring(photo.lastIndexOf('/') + 1)));
        ((View) TestApp.findText(edit.getWindow().getDecorView(), "公司").getParent()).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("鱼牙");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // The company is saved through a dialog and read back from the server. The name must
        // survive the save.
        TestApp.until(() -> "鱼牙".equals(fetch(accounts.fetchProfile(me)).getCompany()));
        Order3 saved = fetch(accounts.fetchProfile(me));
        assertEquals("小D", saved.getName());
    }
}
