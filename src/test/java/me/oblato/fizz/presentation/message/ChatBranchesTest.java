/*
 * Tests the RongIM-backed chat layer. It covers the IM connection following the account, the chat
 * screen's voice, photo and location inputs, chats opened from push links, system messages,
 * private-chat rules and portrait taps, handling of a kick by another device, and sticker package
 * loading. setUp starts TestApp and keeps the account manager, and tearDown stops it. login()
 * waits until the IM client reports the signed-in user's id, so later steps run against a
 * connected session. Chats open through an ACTION_VIEW intent on a URI built from CHAT, touch and
 * answer feed synthetic touches and activity results into a screen, and RongIMClient.deliver and
 * kickOffline inject incoming traffic.
 */
package me.oblato.fizz.presentation.message;

import static me.oblato.fizz.presentation.message.ChatFlowTest.nextStarted;
import static me.oblato.fizz.presentation.message.ChatFlowTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.BQMM;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiPackageLoader;

import io.rong.imkit.R;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The branches of the IM session and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatBranchesTest {
    /**
     * Followed by the conversation type and a query holding targetId and title, as in the open()
     * calls below.
     */
    static final String CHAT = "rong://me.oblato.fizz/conversation/";
    RongIMClient im = RongIMClient.getInstance();
    AccountManager accounts;

    @Before
    public void setUp() {
        TestApp.start();
        accounts = TestApp.accounts();
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    User login(String phone) {
        User user = TestApp.login(phone);
        // The IM client reports user ids as strings, so the numeric id is turned into a string
        // before comparing.
        TestApp.until(() -> (user.getId() + "").equals(im.getCurrentUserId()));
        return user;
    }

    static Activity open(String uri) {
        return TestApp.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(CHAT + uri)));
    }

    @Test
    public void imFollowsTheAccountAndRenewsABadToken() throws Exception {
        User a = login("13900000031");
        // Blanks the private imToken by reflection, then hands the account on; the IM client must
        // still connect as this user with the bad token.
        Field imToken = User.class.getDeclaredField("imToken");
        imToken.setAccessible(true);
        imToken.set(a, "");
        accounts.getAccountStream().a_(a);
        TestApp.until(() -> im.getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        assertEquals(a.getId() + "", im.getCurrentUserId());
        // Logging out disconnects the IM client and clears its current user id.
        accounts.logout();
        TestApp.idle();
        assertEquals(ConnectionStatus.DISCONNECTED, im.getCurrentConnectionStatus());
        assertNull(im.getCurrentUserId());
    }

    @Test
    public void chatInputSendsVoicePhotoAndLocation() {
        login("13900000032");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        Activity chat = open("private?targetId=1&title=小鱼");
        // The voice button opens the input panel; the record button inside it receives the
        // touches.
        chat.findViewById(R.id.iv_voice).performClick();
        View panel = chat.findViewById(R.id.content), record = chat.findViewById(R.id.tv_record);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The first gesture moves 30 px up and is kept, so it sends one voice message; the second
        // moves 200 px up and is dropped, so history holds only one voice message.
        touch(record, MotionEvent.ACTION_DOWN, 500);
        touch(record, MotionEvent.ACTION_MOVE, 470); // a little up: still recording
        touch(record, MotionEvent.ACTION_UP, 470);
        touch(record, MotionEvent.ACTION_DOWN, 500);
        touch(record, MotionEvent.ACTION_MOVE, 300); // slid up past 70 dp: cancelled
        touch(record, MotionEvent.ACTION_UP, 300);
        // With the panel open, back only hides the panel and the chat screen stays open.
        chat.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(chat.isFinishing());

        chat.findViewById(R.id.iv_photo).performClick();
        ArrayList<Uri> photos = new ArrayList<>(Arrays.asList(Uri.parse("file:///sdcard/a.jpg")));
        // The photo picker's answer carries its URIs under EXTRA_RETURN_RESULT, and the location
        // answer carries lat, lng, poi and thumb extras.
        answer(chat, new Intent().putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, photos));
        chat.findViewById(R.id.iv_location).performClick();
        answer(chat, new Intent().putExtra("lat", 30.25).putExtra("lng", 120.16).putExtra("poi", "西湖").putExtra("thumb", "file:///sdcard/map.png"));

        List<Class<?>> sent = new ArrayList<>();
        // History with user 1 must list exactly voice, image and location in send order, so index
        // 2 is the location message.
        for (Message m : im.getHistoryMessages(ConversationType.PRIVATE, "1")) sent.add(m.getContent().getClass());
        assertEquals(Arrays.asList(VoiceMessage.class, ImageMessage.class, LocationMessage.class), sent);
        assertEquals("西湖", ((LocationMessage) im.getHistoryMessages(ConversationType.PRIVATE, "1").get(2).getContent()).getPoi());
    }

    static void touch(View v, int action, float y) {
        // Down time and event time are both now, x is fixed at 10 and meta state is 0; only the
        // action and y vary.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    static void answer(Activity activity, Intent data) {
        // Idling first makes sure the screen's startActivityForResult has been recorded before it
        // is answered with RESULT_OK.
        TestApp.idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        TestApp.idle();
    }

    @Test
    public void chatFromPushAsksForLoginOrOpensAndReturnsToMain() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR")); // "private" upper-cases to "PRİVATE" there
        // The finally block restores the default locale so other tests are not affected.
        try {
            String push = "private?targetId=1&title=小鱼&isFromPush=true";
            Activity chat = open(push);
            // While logged out, a push link finishes the chat at once and starts LoginActivity.
            assertTrue(chat.isFinishing());
            assertEquals("me.oblato.fizz.presentation.user.LoginActivity", nextStarted().getComponent().getClassName());

            login("13900000033");
            Activity chat2 = open(push);
            TestApp.until(() -> TestApp.findText(shown(chat2), "24") != null); // B's skill header: 30 at 80 %
            chat2.onBackPressed();
            // Leaving a chat opened from a push link starts MainActivity.
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void systemMessagesRefreshTheAccountAndShowWithoutInput() {
        User a = login("13900000034");
        TestApp.backend.credit(a.getId(), 88);
        // A type 1 system message makes the app refresh the account, so the credited 88 appears in
        // the balance.
        RongIMClient.deliver(ConversationType.SYSTEM, "10000", a.getId() + "", "fizz:system", "{\"type\":1,\"content\":\"余额已到账\"}");
        TestApp.until(() -> accounts.getAccount().getBalance() == 88f);
        // The status is changed locally to 3; a type 5 message must refresh it back to the
        // backend's 0.
        accounts.getAccount().setStatus(3);
        RongIMClient.deliver(ConversationType.SYSTEM, "10000", a.getId() + "", "fizz:system", "{\"type\":5,\"content\":\"状态变更\"}");
        TestApp.until(() -> accounts.getAccount().getStatus() == 0);

        Activity system = open("system?targetId=10000&title=系统消息");
        // A system conversation hides the input extension but still shows the delivered text.
        assertEquals(View.GONE, system.findViewById(R.id.rc_extension).getVisibility());
        assertNotNull(TestApp.findText(shown(system), "余额已到账"));
    }

    @Test
    public void privateChatRefusesOneselfAsksForLoginAndPortraitsOpenUsers() {
        User b = login("13800000002");
        RongChatManager chats = ComponentHolder.getComponent().rongChatManager();
        MainActivity main = TestApp.startMain();
        // Starting a chat with one's own id shows a toast and starts nothing.
        chats.startPrivateChat(main, b.getId() + "", "me");
        assertEquals("您不能与自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        RongIMClient.deliver(ConversationType.PRIVATE, "12", b.getId() + "", "RC:TxtMsg", "{\"content\":\"来自12\"}");
        RongIMClient.deliver(ConversationType.PRIVATE, "3", b.getId() + "", "RC:TxtMsg", "{\"content\":\"来自3\"}");
        main.findViewById(me.oblato.fizz.R.id.navigation_message).performClick();
        TestApp.until(() -> TestApp.findText(shown(main), "来自3") != null);
        // The portrait is the first child of the summary text's grandparent in the conversation
        // list row.
        portrait(TestApp.findText(shown(main), "来自3")).performClick();
        assertNull(nextStarted()); // ids up to 10 are not users' pages
        // Sender 12 is above 10, so its portrait opens UserDetailActivity.
        portrait(TestApp.findText(shown(main), "来自12")).performClick();
        assertEquals("me.oblato.fizz.presentation.user.UserDetailActivity", nextStarted().getComponent().getClassName());

        accounts.logout();
        TestApp.idle();
        // Once logged out, starting a private chat sends the user to LoginActivity.
        chats.startPrivateChat(main, "1", "小鱼");
        assertEquals("me.oblato.fizz.presentation.user.LoginActivity", nextStarted().getComponent().getClassName());
    }

    static View portrait(View summary) {
        return ((ViewGroup) summary.getParent().getParent()).getChildAt(0);
    }

    @Test
    public void kickedOffOffersReLoginOrSignOut() {
        login("13900000035");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle();
        RongIMClient.kickOffline();
        TestApp.idle();
        // Kicking off shows a dialog; its positive button starts LoginActivity.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("你的账号已在其他设备登录，如非本人操作请尽快修改密码。", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("me.oblato.fizz.presentation.user.LoginActivity", nextStarted().getComponent().getClassName());

        login("13900000035");
        RongIMClient.kickOffline();
        TestApp.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(accounts.isLoggedIn());
    }

    @Test
    public void stickerPackagesAreParsedAndCached() {
        BQMM.getInstance().initConfig(RuntimeEnvironment.getApplication());
        for (EmojiPackage p : Arrays.asList(EmojiPackageLoader.loadSelectedPackage(), EmojiPackageLoader.loadGreatestHitsPackage())) {
            // Both the selected and the greatest-hits packages must have 8 emojis and a 50x50 chat
            // icon, and a cache directory named by guid under mmemoji_cache.
            assertEquals(8, p.getEmojis().size());
            assertTrue(p.getChatIcon().endsWith("_50x50.png"));
            assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "mmemoji_cache/" + p.getGuid()).isDirectory());
        }
    }
}
