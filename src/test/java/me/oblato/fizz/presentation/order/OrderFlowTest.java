/*
 * Drives the order screens end to end against a local backend, checking each step with the
 * backend's order status number. setUp signs the client in and credits 100 to its balance, so the
 * wallet checks start from that sum. Tests that need a different user call TestApp.login before
 * opening screens, and each screen opened afterwards acts as that user. Helpers either walk the
 * create and pay screens (create, orderTwo) or place orders directly through the app's data layer
 * (placed), so later steps can start from a known order.
 */
package me.oblato.fizz.presentation.order;

import static me.oblato.fizz.TestApp.await;
import static me.oblato.fizz.TestApp.click;
import static me.oblato.fizz.TestApp.content;
import static me.oblato.fizz.TestApp.find;
import static me.oblato.fizz.TestApp.shown;
import static me.oblato.fizz.TestApp.tap;
import static me.oblato.fizz.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.jude.router.RouteNavigator;

import java.util.List;

import me.oblato.backend.Backend;
import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.model.CommentItem;
import me.oblato.fizz.api.model.Order;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.databinding.OrderCreateActivityBinding;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A client orders a provider's skill and pays; the provider answers; the client rates. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    static final String PROVIDER = "13800000001", CLIENT = "13900000101";
    /**
     * The backend started for this test; it credits balances, maps phone numbers to ids and
     * reports order statuses.
     */
    Backend backend;
    MainActivity main;
    /**
     * The app's own order data layer, taken from its dependency graph so orders can be placed and
     * moved on without the UI.
     */
    OrderOperations ops;

    @Before
    public void setUp() {
        backend = TestApp.start();
        TestApp.login(CLIENT);
        backend.credit(backend.userId(CLIENT), 100);
        // The main activity is the context for every RouteNavigator in open, so it is built only
        // after the client is signed in and credited.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ops = TestApp.provided("provideOrderRepositoryProvider");
    }

    @After
    public void tearDown() {
        // The payer is static and the alipay test replaces it, so it is reset here before the app
        // stops.
        PayTask.setPayer(null);
        TestApp.stop();
    }

    /**
     * The screen's first EditText gets the text; idle lets its bindings see the change before the
     * next tap.
     */
    static void type(Activity a, String text) {
        find(content(a), EditText.class).setText(text);
        TestApp.idle();
    }

    /**
     * Routes from the main activity, then returns the activity that the route started.
     */
    Activity open(java.util.function.Consumer<RouteNavigator> route) {
        route.accept(new RouteNavigator(main));
        return TestApp.startNext();
    }

    /** Skill 1 of provider 1 (声优聊天, 30 a unit, 80%) or skill 2 (王者荣耀, 20, none), as skill detail hands it on. */
    Activity create(int skill) {
        int uid = backend.userId(PROVIDER);
        // Any skill number other than 1 gives skill 2. The provider id is looked up per call
        // because the backend assigns it.
        return open(go -> go.openOrderCreate(null, skill == 1 ? new OrderListItem(1, uid, "小鱼", 30, 80, "声优聊天", "声音")
                : new OrderListItem(2, uid, "小鱼", 20, 100, "王者荣耀", "游戏")));
    }

    /** Orders two units of skill 1 at the picker's first time, with a remark; the pay screen opens. */
    Activity orderTwo() {
        Activity create = create(1);
        // Waiting for ￥24 (30 at 80%) means the skill has loaded. Child 3 of the count row adds
        // one unit: two units give 48, with 12 taken off 60.
        OrderCreateActivityBinding b = ((OrderCreateActivity) create).h().s();
        TestApp.until(() -> "￥24".equals(b.mRealPriceView.getText().toString()));
        ((ViewGroup) TestApp.findText(content(create), "数量").getParent()).getChildAt(3).performClick();
        assertEquals("￥48", b.mRealPriceView.getText().toString());
        assertEquals("限时八折", b.mDiscountAmountView.getText().toString());
        assertEquals("-￥12", b.mDiscountPriceView.getText().toString());
        tap(create, "提交订单");
        // The first submit has no time yet, so it opens the time dialog instead of placing the
        // order; tv_ok takes its first time, which then fills the summary label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestApp.idle();
        assertFalse(b.mSummaryLabel.getText().toString().isEmpty());
        type(create, "晚上九点");
        tap(create, "提交订单");
        // The create screen finishes only once the order is placed, and the pay screen is the next
        // activity it started.
        TestApp.until(create::isFinishing);
        return TestApp.startNext();
    }

    /** An order of one unit of a skill placed (and paid from balance) by the signed-in user through the app's data layer. */
    int placed(int skill, boolean paid) {
        // The service time is one hour after now, in epoch seconds, with one unit and an empty
        // remark.
        int id = await(ops.placeOrder(skill, System.currentTimeMillis() / 1000 + 3600, 1, "").test()).getOrderId();
        if (paid) await(ops.payByBalance(id));
        return id;
    }

    @Test
    public void clientPaysFromBalanceProviderAcceptsClientFinishesAndRates() {
        PreferenceStore store = TestApp.provided("cacheManagerProvider");
        // Waits until the store holds labels for kind 6, so the rating screen later can show its
        // tags such as 态度好.
        TestApp.until(() -> store.getLabels(6) != null);
        Activity pay = orderTwo();
        shown(pay, "实付：¥48");
        tap(pay, "余额支付");
        tap(pay, "确认支付");
        TestApp.until(pay::isFinishing);
        // A balance payment moves order 1 to status 2; the provider's accept gives 3, the client's
        // finish gives 4, and a rating gives 5.
        assertEquals(2, backend.orderStatus(1));

        TestApp.login(PROVIDER);
        tap(open(go -> go.openOrderList(234)), "待接单");
        Activity detail = TestApp.startNext();
        shown(detail, "晚上九点");
        shown(detail, "限时八折");
        tap(detail, "接单");
        TestApp.until(() -> backend.orderStatus(1) == 3);

        TestApp.login(CLIENT);
        tap(open(go -> go.openOrderList(233)), "确认完成");
        TestApp.until(() -> backend.orderStatus(1) == 4);
        tap(open(go -> go.openOrderList(233)), "评价");
        Activity rate = TestApp.startNext();
        tap(rate, "态度好");
        type(rate, "很好");
        tap(rate, "匿名评价");
        tap(rate, "提交评价");
        TestApp.until(rate::isFinishing);
        assertEquals(5, backend.orderStatus(1));
        RemoteRepository skills = TestApp.provided("skillServiceProvider");
        List<CommentItem> comments = await(skills.fetchSkillDetail(1).test()).getComments();
        // The last comment in the list is taken as the one just posted. Anonymous posting shows
        // the commenter as 匿名用户.
        CommentItem c = comments.get(comments.size() - 1);
        assertEquals("很好", c.getTitle());
        assertEquals(10, c.getScore());
        assertEquals("[态度好]", c.getTags().toString());
        assertEquals("匿名用户", c.getCommenter().getName());

        // 100 - 48 leaves 52.00 for the client; the provider's wallet is expected to read 148.00.
        shown(open(RouteNavigator::openWallet), "52.00");
        shown(open(go -> go.openOrderList(233)), "已完成");
        TestApp.login(PROVIDER);
        shown(open(go -> go.openOrderList(234)), "已完成");
        shown(open(RouteNavigator::openWallet), "148.00");
    }

    @Test
    public void createKeepsCountWithinBoundsAndRefusesPastTimeAndProviderWithoutSkills() {
        Activity create = create(1);
        OrderCreateActivityBinding b = ((OrderCreateActivity) create).h().s();
        TestApp.until(() -> "￥24".equals(b.mRealPriceView.getText().toString()));
        tap(create, "选择技能");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.until(() -> TestApp.findText(picker, "游戏") != null);
        click(TestApp.findText(picker, "游戏"));
        assertEquals("￥20", b.mRealPriceView.getText().toString());
        ViewGroup row = (ViewGroup) TestApp.findText(content(create), "数量").getParent();
        // Child 1 takes one unit off, but the count stays at 1 and the price stays at ￥20. Then
        // 1000 increments yield ￥19980 = 999 × 20, so the count stops at 999.
        row.getChildAt(1).performClick();
        assertEquals("￥20", b.mRealPriceView.getText().toString());
        for (int i = 0; i < 1000; i++) row.getChildAt(3).performClick();
        assertEquals("￥19980", b.mRealPriceView.getText().toString());
        // a time shown, but the deadline is still the moment the screen opened
        ((OrderCreateActivity) create).h().timeText.set("今天 00:00");
        // Idle lets the new time text reach the screen before submitting, which must still be
        // refused and leave no order (status -1).
        TestApp.idle();
        tap(create, "提交订单");
        toast("服务时间不能早于现在");
        assertFalse(create.isFinishing());
        assertEquals(-1, backend.orderStatus(1));

        // The provider id here is the client's own, who has no skills, so the screen finishes at
        // once with a toast.
        Activity none = open(go -> go.openOrderCreate(null, new OrderListItem(1, backend.userId(CLIENT), "", 30, 80, "声优聊天", "声音")));
        toast("请先选择技能");
        assertTrue(none.isFinishing());
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaidAndPaidUpdatesTheOpenList() {
        // The pay screen is closed, so the order stays unpaid (status 1) and is paid again from
        // the list.
        orderTwo().finish();
        Activity list = open(go -> go.openOrderList(233));
        tap(list, "立即付款");
        Activity pay = TestApp.startNext();
        shown(pay, "实付：¥48");
        tap(pay, "微信支付");
        tap(pay, "确认支付");
        toast("未安装微信，无法使用微信支付");
        tap(pay, "支付宝");
        tap(pay, "确认支付");
        // With no payer set, the Alipay attempt only closes its progress dialog, and the order,
        // the pay screen and the list stay as they were.
        TestApp.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, backend.orderStatus(1));
        assertFalse(pay.isFinishing());
        assertNull(TestApp.findText(content(list), "等待接单"));

        // From here the payer completes the payment in the backend. The list that is already open
        // must then show 等待接单 without being reopened.
        PayTask.setPayer(backend::completeAlipay);
        tap(pay, "确认支付");
        TestApp.until(pay::isFinishing);
        toast("支付成功");
        assertEquals(2, backend.orderStatus(1));
        shown(list, "等待接单");
    }

    @Test
    public void providerRefusesWithAPresetReasonAndTheClientSeesItRefused() {
        int id = placed(1, true);
        TestApp.login(PROVIDER);
        tap(open(go -> go.openOrderList(234)), "拒单");
        Activity refuse = TestApp.startNext();
        // Submitting after tapping this preset is expected to prompt for a reason; choosing 时间冲突
        // instead lets the refusal go through.
        tap(refuse, "临时有事，无法接单");
        tap(refuse, "提交");
        toast("请选择或填写原因");
        tap(refuse, "时间冲突");
        tap(refuse, "提交");
        TestApp.until(refuse::isFinishing);
        assertEquals(6, backend.orderStatus(id));

        TestApp.login(CLIENT);
        shown(open(go -> go.openOrderList(233)), "已被拒单");
        Activity detail = open(go -> go.openOrderDetail(id, true));
        shown(detail, "被拒单");
        shown(detail, "时间冲突");
        // The refused order was paid from the balance (24 for one unit of skill 1), and the wallet
        // shows 100.00 again.
        shown(open(RouteNavigator::openWallet), "100.00");
    }

    @Test
    public void clientAsksARefundProviderDeniesItClientAppeals() {
        int id = placed(2, true);
        Activity detail = open(go -> go.openOrderDetail(id, true));
        // Skill 2 has no discount, so the detail screen hides its discount line.
        assertFalse(shown(detail, "申请退款").getRootView().findViewById(R.id.tv_discount).isShown());
        tap(detail, "申请退款");
        Activity ask = TestApp.startNext();
        type(ask, "不想要了");
        tap(ask, "提交");
        TestApp.until(ask::isFinishing);
        assertEquals(7, backend.orderStatus(id));

        TestApp.login(PROVIDER);
        tap(open(go -> go.openOrderDetail(id, false)), "拒绝退款");
        Activity deny = TestApp.startNext();
        tap(deny, "提交");
        toast("请填写原因");
        type(deny, "已经服务过了");
        tap(deny, "提交");
        TestApp.until(deny::isFinishing);
        // An empty reason is refused first. Asking for a refund gives status 7, a denied refund 9,
        // and an appeal 10.
        assertEquals(9, backend.orderStatus(id));

        TestApp.login(CLIENT);
        detail = open(go -> go.openOrderDetail(id, true));
        shown(detail, "已经服务过了");
        tap(detail, "申诉");
        Activity appeal = TestApp.startNext();
        type(appeal, "没有服务");
        tap(appeal, "提交");
        TestApp.until(appeal::isFinishing);
        assertEquals(10, backend.orderStatus(id));
    }

    @Test
    public void clientCancelsAnUnpaidOrderAndDeletesIt() {
        int id = placed(1, false);
        tap(open(go -> go.openOrderList(233)), "取消订单");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        toast("订单已取消");
        assertEquals(6, backend.orderStatus(id));
        shown(open(go -> go.openOrderList(233)), "已取消");
        Activity detail = open(go -> go.openOrderDetail(id, true));
        tap(detail, "删除订单");
        TestApp.until(detail::isFinishing);
        // After deletion, page 0 of the client's placed orders is empty.
        assertTrue(await(ops.listPlacedOrders(0).test()).isEmpty());
    }

    @Test
    public void evaluatesAKindWithNoStoredLabels() {
        int id = placed(2, true);
        TestApp.login(PROVIDER);
        await(ops.acceptOrRefuse(id, true, null));
        TestApp.login(CLIENT);
        await(ops.performOperation(id, OrderAction.Finish, null));
        Order order = await(ops.fetchPlacedOrder(id).test());
        // The rating screen is opened with kind 99, which the test name treats as having no stored
        // labels. Submitting with nothing tapped must still reach status 5.
        Activity rate = open(go -> go.openOrderEvaluate(order.getSeller(), id, 99));
        tap(rate, "提交评价");
        TestApp.until(rate::isFinishing);
        assertEquals(5, backend.orderStatus(id));
    }
}
