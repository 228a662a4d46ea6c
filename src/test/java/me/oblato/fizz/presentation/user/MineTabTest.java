/*
 * Robolectric tests that open MainActivity signed in, switch to the Mine tab and check its rows
 * and the screens they open, the one-time guide over the window, logout, and sign-out after an IM
 * kick. setUp starts TestApp, logs in, builds the activity and drains pending work before tapping
 * the tab; tearDown stops TestApp. Started activities are only recorded, not launched, so the tab
 * stays in place and tapRow turns each recorded intent into a short route string.
 */
package me.oblato.fizz.presentation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.router.binding.request.RouteRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab's rows, its service guide and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Kept so a test can drive the activity's lifecycle down to destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private User me;

    @Before
    public void setUp() {
        TestApp.start();
        // Login comes before the activity is built, so the activity is created already signed in.
        me = TestApp.login("13800000001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestApp.idle();
        tapMine();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    private void tapMine() {
        main.findViewById(R.id.navigation_mine).performClick();
        TestApp.idle();
        // Drops the intents recorded so far, so tapRow's getNextStartedActivity returns only what
        // its own click started.
        LoginFlowTest.app().clearNextStartedActivities();
    }

    private View mine() {
        // The fragment is tagged by container id and position 3; if that tab was never shown, the
        // lookup is null and getView throws.
        return main.getSupportFragmentManager().findFragmentByTag("tab:" + R.id.container + ":3").getView();
    }

    /** Taps the row showing text; returns the route it opened (screen and params, or chat target). */
    private String tapRow(String text) {
        // The listener may sit on a container rather than on the matched text, so the loop climbs
        // to the first ancestor with a listener; if there is none, it ends in an exception rather
        // than a false result.
        View row = TestApp.findText(mine(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        TestApp.idle();
        Intent next = LoginFlowTest.app().getNextStartedActivity();
        // An implicit intent has no component: it is a chat opened by uri and is reported by its
        // targetId, as in "chat 4".
        if (next.getComponent() == null) return "chat " + next.getData().getQueryParameter("targetId");
        RouteRequest request = (RouteRequest) next.getSerializableExtra("request_data");
        // The greedy pattern strips everything through the last dot, leaving the simple class
        // name, and the request's params follow, as in OrderListActivity{type=233}.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + request.getParams();
    }

    @Test
    public void rowsShowTheAccountAndOpenTheirScreens() {
        User account = TestApp.accounts().getAccount();
        assertNotNull(TestApp.findText(mine(), account.getName()));
        assertNotNull(TestApp.findText(mine(), "鱼牙号：" + account.getUserCode()));
        assertEquals(View.VISIBLE, mine().findViewById(R.id.skill_container).getVisibility());

        // Two rows reach the share screen, and two reach OrderListActivity, told apart only by
        // their type param.
        assertEquals("UserMineActivity{}", tapRow(account.getName()));
        assertEquals("SkillSettingActivity{}", tapRow("技能设置"));
        assertEquals("WalletActivity{}", tapRow("邀请有礼"));
        assertEquals("SkillClassifyActivity{type=101}", tapRow("申请技能"));
        assertEquals("UserCollectActivity{}", tapRow("我的关注"));
        assertEquals("OrderListActivity{type=233}", tapRow("我的订单"));
        assertEquals("OrderListActivity{type=234}", tapRow("意见反馈"));
        assertEquals("HelpActivity{url=https://app.example/help/index.html}", tapRow("帮助"));
        assertEquals("AboutActivity{}", tapRow("关于"));
        assertEquals("chat 4", tapRow("在线客服"));
        assertEquals("UserShareContentActivity{}", tapRow("分享赚钱"));
        assertEquals("UserShareContentActivity{}", tapRow("邀请好友"));
    }

    @Test
    public void serviceGuideShowsOnceForProviders() throws InterruptedException {
        com.i.a_2 prefs = TestApp.provided("apiCacheProvider");
        View decor = main.getWindow().getDecorView();
        TestApp.until(() -> decor.findViewById(R.id.known) != null);
        // The default true means this check fails unless hasServer has been stored false by the
        // time the guide shows.
        assertFalse(prefs.getBoolean("hasServer", true));
        decor.findViewById(R.id.known).performClick();
        TestApp.idle();
        assertNull(decor.findViewById(R.id.known));
        // hidden and shown again: not again
        main.findViewById(R.id.navigation_online).performClick();
        tapMine();
        // Real time passes before idling so that delayed work from the tab coming back can run and
        // would have shown the guide again.
        Thread.sleep(300);
        TestApp.idle();
        assertNull(decor.findViewById(R.id.known));
    }

    @Test
    public void logoutReturnsHomeHidesBadgeAndLeavesIm() throws Exception {
        // Waits until the IM client reports this account as its current user before a message is
        // delivered to it.
        TestApp.until(() -> (me.getId() + "").equals(RongIMClient.getInstance().getCurrentUserId()));
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, "2", me.getId() + "", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        TestApp.until(() -> TestApp.badge(main) == 1);

        TestApp.findText(mine(), "退出登录").performClick();
        TestApp.idle();
        assertFalse(TestApp.accounts().isLoggedIn());
        assertTrue(LoginFlowTest.showsTab(main, 0));
        assertEquals(R.id.navigation_online, ((com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals(0, TestApp.badge(main));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void aDestroyedMainNoLongerFollowsTheAccount() {
        MinePresenter presenter = ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("tab:" + R.id.container + ":3")).c();
        User shown = presenter.userObservable.get();
        // The activity is destroyed before logout, and the test expects no reaction: the
        // navigation stays on Mine, and the presenter still holds the very same user object.
        controller.pause().stop().destroy();
        TestApp.accounts().logout();
        TestApp.idle();
        assertEquals(R.id.navigation_mine, ((com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertSame(shown, presenter.userObservable.get());
    }

    @Test
    public void kickedDialogSignsOut() {
        TestApp.until(() -> (me.getId() + "").equals(RongIMClient.getInstance().getCurrentUserId()));
        RongIMClient.kickOffline();
        TestApp.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(TestApp.accounts().isLoggedIn());
        assertTrue(LoginFlowTest.showsTab(main, 0));
    }
}
