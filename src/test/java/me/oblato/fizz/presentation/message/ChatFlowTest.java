package me.oblato.fizz.presentation.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jude.router.RouteNavigator;

import java.io.IOException;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.databinding.SkillDetailHeaderBinding;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.order.OrderDetailActivity;
import me.oblato.fizz.presentation.skill.SkillDetailActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages as one story: A opens a chat with provider B from B's skill detail and sends a
 * text; B sees the unread badge and the conversation; B accepts A's order, which reaches A as an
 * order card in the chat and a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {
    static final String A = "13900000021", B = "13800000001";

    @Rule
    public final TestApp.Running app = new TestApp.Running();

    @Test
    public void chatWithProviderThenOrderActionReachesClient() throws Exception {
        User a = TestApp.login(A);
        call("PUT", "user/info", a, "nickname=小A");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idle();

        // A: skill detail of B's skill 1 -> chat button -> chat screen with B's skill header
        new RouteNavigator(main).openSkillDetail(1);
        Activity detail = TestApp.startNext();
        TestApp.until(() -> ReflectionHelpers.<SkillDetailHeaderBinding>getField(
                ((SkillDetailActivity) detail).getPresenter(), "header").getDetail() != null);
        TestApp.findText(shown(detail), "私聊").performClick();
        Activity chat = TestApp.startNext();
        assertEquals(ChatActivity.class, chat.getClass());
        TestApp.until(() -> TestApp.findText(shown(chat), "24") != null); // 30 at 80 %
        click(TestApp.findText(shown(chat), "24"));
        assertEquals("me.oblato.fizz.presentation.order.OrderCreateActivity", nextStarted().getComponent().getClassName());
        TestApp.find(shown(chat), EditText.class).setText("你好");
        TestApp.findText(shown(chat), "发送").performClick();
        TestApp.until(() -> TestApp.findText(shown(chat), "你好") != null);

        // B: badge 1 on the message tab, A's conversation listed; opening it clears the badge
        User b = TestApp.login(B);
        TestApp.until(() -> TestApp.badge(main) == 1);
        main.findViewById(R.id.navigation_message).performClick();
        TestApp.until(() -> TestApp.findText(shown(main), "小A") != null && TestApp.findText(shown(main), "你好") != null);
        click(TestApp.findText(shown(main), "你好"));
        TestApp.startNext();
        TestApp.until(() -> TestApp.badge(main) == 0);

        // A orders and pays; B (on B's phone) accepts: A gets the card and the notification
        a = TestApp.login(A);
        TestApp.backend.credit(a.getId(), 100);
        int orderId = call("POST", "order/order", a, "sid=1&count=1").getInt("orderId");
        call("POST", "order/WalletPay", a, "orderId=" + orderId);
        call("PUT", "order/respond/" + orderId, b, "status=1");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        TestApp.until(() -> shadowOf(nm).getAllNotifications().size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新订单消息", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("对方已接单", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("me.oblato.fizz.presentation.order.OrderDetailActivity", TestApp.launch(open).getClass().getName());
        // B refuses a second order: the first notification still opens its own order
        int second = call("POST", "order/order", a, "sid=1&count=1").getInt("orderId");
        call("POST", "order/WalletPay", a, "orderId=" + second);
        call("PUT", "order/respond/" + second, b, "status=0&reason=忙");
        TestApp.until(() -> shadowOf(nm).getAllNotifications().size() == 2);
        assertEquals(orderId, (int) TestApp.field(((OrderDetailActivity) TestApp.launch(shadowOf(n.contentIntent).getSavedIntent())).getPresenter(), "orderId"));
        TestApp.until(() -> TestApp.findText(shown(chat), "对方已接单") != null);
        assertNotNull(TestApp.findText(shown(chat), "服务中"));
        click(TestApp.findText(shown(chat), "对方已接单"));
        Intent detailOfOrder = nextStarted();
        assertEquals("me.oblato.fizz.presentation.order.OrderDetailActivity", detailOfOrder.getComponent().getClassName());
    }

    static Intent nextStarted() {
        TestApp.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity's views laid out on a 480x1600 screen (lists make their rows on layout). */
    static View shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return root;
    }

    /** Clicks the nearest view holding v that listens for clicks. */
    static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestApp.idle();
    }

    /** A request from that user's own phone, straight to the backend. */
    static JSONObject call(String method, String path, User user, String form) throws IOException, org.json.JSONException {
        Request request = new Request.Builder().url(TestApp.backend.apiUrl() + path)
                .header("uid", user.getId() + "").header("token", user.getToken())
                .method(method, RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(path + ": " + body);
            return new JSONObject(body);
        }
    }
}
