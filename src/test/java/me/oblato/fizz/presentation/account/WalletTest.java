/*
 * Drives the wallet flows from a set-up MainActivity against the test backend, crediting the
 * account directly to set balances. Recharge checks that the first payment option is refused and
 * the other completes, lifting 10 to 40 and showing in the money log. Withdraw checks the
 * empty-balance guard, the amount cap, both form errors and the wallet refresh from the returned
 * result. A third test checks that destroyed screens keep their last balance after logout.
 */
package me.oblato.fizz.presentation.account;

import static me.oblato.fizz.TestApp.shown;
import static me.oblato.fizz.TestApp.tap;
import static me.oblato.fizz.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.jude.router.RouteNavigator;

import me.oblato.backend.Backend;
import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Wallet balance and recharge, withdraw back to a refreshed wallet, the money log. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    Backend backend;
    MainActivity main;

    @Before
    public void setUp() {
        backend = TestApp.start();
        TestApp.login("13900000102");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The payer is set through a static call, so it is reset here to keep one test's hook out
        // of the next.
        PayTask.setPayer(null);
        TestApp.stop();
    }

    /**
     * Opens the wallet through the router and returns the activity built from the intent it
     * started.
     */
    Activity wallet() {
        new RouteNavigator(main).openWallet();
        return TestApp.startNext();
    }

    @Test
    public void rechargesByAlipayOnlyAndListsTheMoneyLog() {
        backend.credit(backend.userId("13900000102"), 10);
        Activity wallet = wallet();
        shown(wallet, "10.00");
        tap(wallet, "微信支付");
        tap(wallet, "立即充值");
        toast("暂时不支持微信充值");
        tap(wallet, "支付宝");
        tap(wallet, "30元");
        // Routes the pay call to the backend, which completes it and credits 30, so the balance
        // becomes 10 + 30 = 40.
        PayTask.setPayer(backend::completeAlipay);
        tap(wallet, "立即充值");
        toast("充值成功");
        shown(wallet, "40.00");
        tap(wallet, "交易明细");
        Activity log = TestApp.startNext();
        shown(log, "支付宝充值");
        shown(log, "30.00");
        shown(log, "充值");
    }

    @Test
    public void closedWalletAndWithdrawScreensStopFollowingTheAccount() {
        backend.credit(backend.userId("13900000102"), 50);
        new RouteNavigator(main).openWallet();
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        new RouteNavigator(main).openWithdraw();
        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waits until the withdraw screen has loaded the balance of 50 before tearing the screens
        // down.
        TestApp.until(() -> withdraw.get().h().balance.b() == 50);
        wallet.pause().stop().destroy();
        withdraw.pause().stop().destroy();
        // Logout happens after both screens are destroyed; the asserts below show neither one
        // picked up the change.
        TestApp.accounts().logout();
        TestApp.idle();
        assertEquals(50, wallet.get().h().getBalance(), 0);
        assertEquals(50, withdraw.get().h().balance.b(), 0);
    }

    @Test
    public void withdrawsWithinTheBalanceToAnAccountAndTheWalletRefreshes() {
        Activity wallet = wallet();
        shadowOf(wallet).clickMenuItem(R.id.menu_withdraw);
        toast("当前无可提现金额");

        backend.credit(backend.userId("13900000102"), 50);
        wallet = wallet();
        shown(wallet, "50.00");
        shadowOf(wallet).clickMenuItem(R.id.menu_withdraw);
        Activity withdraw = TestApp.startNext();
        shown(withdraw, "可提现余额：50.00元");
        tap(withdraw, "提现");
        toast("请输入提现金额");
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("80");
        // 80 exceeds the balance of 50, so the field holds 50 instead.
        assertEquals("50", money.getText().toString());
        tap(withdraw, "提现");
        toast("请输入提现账户");
        ViewGroup form = (ViewGroup) money.getParent();
        ((EditText) form.getChildAt(form.indexOfChild(money) + 1)).setText("fizz@alipay");
        tap(withdraw, "提现");
        TestApp.until(withdraw::isFinishing);
        // Hands the withdraw result back to the wallet by hand, since the test drives both
        // activities; this is what makes the wallet show 0.00.
        shadowOf(wallet).receiveResult(withdraw.getIntent(), shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        shown(wallet, "0.00");
        tap(wallet, "交易明细");
        shown(TestApp.startNext(), "提现到fizz@alipay");
    }
}
