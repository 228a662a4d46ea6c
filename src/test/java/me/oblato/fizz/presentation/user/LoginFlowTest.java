/*
 * Covers signing in and what follows it: phone code login from the Mine tab, WeChat and QQ
 * answers, completing a new user's profile, and how request errors become toasts or a logout.
 * Screens do not close into each other by themselves here, so the tests start each screen with
 * TestApp.startNext and return results with finishInto, innermost screen first. toCodeVerify is
 * the shared path to the code screen, and it returns both the login screen and the verify screen
 * for that reason. Account state is read through TestApp.accounts, where hasBalance is false for a
 * new user until the profile is saved.
 */
package me.oblato.fizz.presentation.user;

import static me.oblato.fizz.TestApp.accounts;
import static me.oblato.fizz.TestApp.content;
import static me.oblato.fizz.TestApp.find;
import static me.oblato.fizz.TestApp.finishInto;
import static me.oblato.fizz.TestApp.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.request.FutureTarget;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import me.oblato.backend.Backend;
import me.oblato.device.DeviceInfo2;
import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.di.AuthInterceptor;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.wxapi.WXEntryActivity;
import me.oblato.tin.QQLoginActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Sign-in from the Mine tab (phone, WeChat, QQ), profile completion, request errors. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    /**
     * The shadow of the application, used to read and clear the queue of started activities.
     */
    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Launches Main through TestApp.launch and casts it for the tab helpers.
     */
    static MainActivity startMain() {
        return (MainActivity) TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Tab fragments are tagged "tab:", then the container id, a colon and the tab index; a tab
     * counts as shown when that fragment is visible.
     */
    static boolean showsTab(MainActivity main, int tab) {
        return main.getSupportFragmentManager().findFragmentByTag("tab:" + R.id.container + ":" + tab).isVisible();
    }

    /** Opens the login screen from the Mine tab and sends the code for phone; returns the verify screen. */
    static Activity[] toCodeVerify(MainActivity main, String phone) {
        // Clears earlier starts, so the next one taken is the login screen opened by the Mine tab.
        app().clearNextStartedActivities();
        // While logged out, the Mine tab opens the login screen.
        main.findViewById(R.id.navigation_mine).performClick();
        TestApp.idle();
        Activity login = TestApp.startNext();
        assertTrue(login instanceof LoginActivity);
        find(content(login), EditText.class).setText(phone);
        // Idles so the entered number can enable the send button before it is checked.
        TestApp.idle();
        View send = TestApp.findText(content(login), "获取验证码");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending the code is asynchronous, and the verify screen is started only after that.
        TestApp.until(() -> app().peekNextStartedActivity() != null);
        // Both screens are returned so callers can close them in order with finishInto.
        return new Activity[]{login, TestApp.startNext()};
    }

    @Test
    public void newUserLogsInFromMineAndCompletesProfile() throws Exception {
        // a referral brought this device: the account is created with its coupon id
        TestApp.backend.refer(DeviceInfo2.getDeviceId(), 7);
        MainActivity main = startMain();
        Activity[] screens = toCodeVerify(main, "13900000101");
        Activity verify = screens[1];
        assertTrue(verify instanceof CodeVerifyActivity);
        // Enters the code the backend last sent; entering it in full submits it.
        find(content(verify), PinEntryEditText.class).setText(Backend.lastSmsCode());
        TestApp.until(verify::isFinishing);
        // a new user (no profile yet) is sent on to the profile screen
        Activity edit = TestApp.startNext();
        assertTrue(edit instanceof UserInfoEditActivity);
        // Closing verify into login makes login finish as well, and login is then closed into
        // Main.
        finishInto(verify, screens[0]);
        assertTrue(screens[0].isFinishing());
        finishInto(screens[0], main);
        app().clearNextStartedActivities();
        AccountManager accounts = accounts();
        assertTrue(accounts.isLoggedIn());
        // hasBalance stays false until the profile is saved, as the check after saving shows.
        assertFalse(accounts.hasBalance());

        // empty profile: each missing field is named
        View save = TestApp.findText(content(edit), "保存");
        // With nothing filled in, the first missing field named is the avatar.
        save.performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // avatar: a 300x200 album pick, then the square crop
        File picked = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ViewGroup) ((ViewGroup) content(edit)).getChildAt(0)).getChildAt(1).performClick();
        // The album request is answered with the picked file's URI, which opens the crop screen.
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Activity crop = TestApp.startNext();
        // The square crop of a 300x200 image takes the shorter side, which gives 200x200.
        File cropped = new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        finishInto(crop, edit);
        save.performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        find(content(edit), EditText.class).setText("阿澄");
        save.performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        TestApp.findText(content(edit), "请选择你的生日").performClick();
        TestApp.idle();
        DatePickerDialog picker = (DatePickerDialog) edit.getFragmentManager().findFragmentByTag("DatePicker");
        // Months are zero-based here: month 4 shows as 05, so the label reads 1995-05-20.
        picker.onDayOfMonthSelected(1995, 4, 20);
        // Selecting a day does not reach the screen by itself; notifying the listener delivers the
        // date.
        picker.notifyOnDateListener();
        TestApp.idle();
        assertNotNull(TestApp.findText(content(edit), "1995-05-20"));
        edit.findViewById(R.id.female).performClick();
        save.performClick();
        TestApp.until(edit::isFinishing);
        // closed with the profile complete, so Main's next resume does not send the user back
        assertTrue(accounts.hasBalance());

        User account = accounts.getAccount();
        assertEquals("阿澄", account.getNickname());
        // The female choice is saved as gender 1.
        assertEquals(1, account.getGender());
        // The new account's referrer is the 7 registered for this device at the start of the test.
        assertEquals(7, TestApp.backend.referrer(account.getId()));
        // the uploaded avatar loads back through the app's image loader
        FutureTarget<File> avatar = FizzGlide.with(RuntimeEnvironment.getApplication()).asFile().load(account.getAvatar()).submit();
        TestApp.until(avatar::isDone);
        // The downloaded avatar must match the cropped file byte for byte, so the upload keeps the
        // crop unchanged.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(avatar.get().toPath()));
        // back on Main, the Mine tab now opens and shows the name
        main.findViewById(R.id.navigation_mine).performClick();
        TestApp.idle();
        assertNotNull(TestApp.findText(content(main), "阿澄"));
        // The skill section stays hidden for this new account.
        assertEquals(View.GONE, main.findViewById(R.id.skill_container).getVisibility());
    }

    @Test
    public void aRefusedNumberKeepsTheLoginScreenOpen() {
        Activity login = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app().clearNextStartedActivities();
        // A number starting with 2 is refused with the format toast, and no verify screen starts.
        find(content(login), EditText.class).setText("23800000001");
        TestApp.idle();
        TestApp.findText(content(login), "获取验证码").performClick();
        TestApp.toast("手机号格式错误");
        assertNull(app().getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndAKnownUserSkipsTheProfile() {
        MainActivity main = startMain();
        Activity[] screens = toCodeVerify(main, "13800000001");
        PinEntryEditText pin = find(content(screens[1]), PinEntryEditText.class);
        // Picks a code that cannot match the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        pin.setText("000000".equals(Backend.lastSmsCode()) ? "111111" : "000000");
        TestApp.toast("验证码错误");
        assertFalse(screens[1].isFinishing());
        // A wrong code leaves the session logged out and the verify screen open.
        assertFalse(accounts().isLoggedIn());
        pin.setText(Backend.lastSmsCode());
        TestApp.until(screens[1]::isFinishing);
        // A known user who already has a profile is not sent to the profile screen.
        assertNull(app().getNextStartedActivity());
        finishInto(screens[1], screens[0]);
        finishInto(screens[0], main);
        // Once the screens are closed, Main shows tab 3, the tab the login started from.
        assertTrue(showsTab(main, 3));
    }

    @Test
    public void weChatCodeFromWxEntrySignsInAndReturnsSuccess() {
        MainActivity main = startMain();
        app().clearNextStartedActivities();
        main.findViewById(R.id.navigation_mine).performClick();
        TestApp.idle();
        Activity login = TestApp.startNext();
        // With no WeChat app on the device, the screen shows the not-installed toast.
        TestApp.findText(content(login), "微信登录").performClick();
        TestApp.startNext();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // WeChat answers through the app's WXEntryActivity
        WXEntryActivity entry = (WXEntryActivity) TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful auth response carrying a code, which the entry screen passes on for
        // sign-in.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The code signs in a new user: login closes and the profile screen is started next.
        TestApp.until(login::isFinishing);
        assertEquals(UserInfoEditActivity.class.getName(), nextStarted());
        finishInto(login, main);
        assertTrue(showsTab(main, 3));
        assertTrue(accounts().isLoggedIn());
    }

    @Test
    public void qqAuthSignsInAndTellsTheListener() throws Exception {
        Activity login = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TestApp.findText(content(login), "QQ登录").performClick();
        TestApp.idle();
        Intent start = app().getNextStartedActivity();
        // Builds the QQ screen from the intent that the login screen started, so it gets the same
        // extras.
        QQLoginActivity qq = Robolectric.buildActivity(QQLoginActivity.class, start).create().get();
        // the QQ SDK's answer to login
        qq.onComplete(new JSONObject().put("openid", "qq-open-1").put("access_token", "qq-token").put("pf", "desktop_m_qq"));
        AccountManager accounts = accounts();
        // Waits for both conditions: the account signed in and the QQ screen closed.
        TestApp.until(() -> accounts.isLoggedIn() && qq.isFinishing());
        // a new QQ user still has to complete the profile, so the login screen stays
        assertFalse(accounts.hasBalance());
        assertFalse(login.isFinishing());
    }

    @Test
    public void requestErrorsBecomeToastsAndA401LogsOut() {
        ErrorHandlingTransformer.ErrorHandler toast = ErrorHandlingTransformer.ErrorHandler.TOAST;
        // Each handler call below is followed by the toast it must show; a 502 with an empty body
        // gives the server-error text.
        toast.a(new f.h(Response.error(502, ResponseBody.create(null, ""))));
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        toast.a(new f.h(Response.error(404, ResponseBody.create(null, "{}"))));
        // An unmapped status is shown as the unknown-error text followed by the code.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未知错误:404"));
        // a toast-only handler shows a 401's message and keeps the session
        toast.a(new f.h(Response.error(401, ResponseBody.create(null, "{\"error\":\"未授权\"}"))));
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());
        toast.a(new java.net.ConnectException());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        ErrorHandlingTransformer.ErrorHandler.NONE.a(new java.net.ConnectException());
        // Four toasts in all, one each for 502, 404, 401 and the connection error through TOAST;
        // the NONE handler adds none.
        assertEquals(4, ShadowToast.shownToastCount());

        // the session ended on the server: the next request logs out and asks to log in
        TestApp.login("13800000003");
        // The backend does not accept this token, so Main's first request is answered with a 401.
        AuthInterceptor.token = "expired";
        MainActivity main = startMain();
        AccountManager accounts = accounts();
        TestApp.until(() -> !accounts.isLoggedIn());
        TestApp.idle();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // After the logout, Main is on tab 0 and the login screen has been started.
        assertTrue(showsTab(main, 0));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
