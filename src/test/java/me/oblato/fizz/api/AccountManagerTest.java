/*
 * Drives the account manager against the test backend: it asks for an SMS code, logs in with a
 * code sure to differ from it, and checks that the toast-showing error transformer both shows the
 * server's error text and still delivers the HTTP error to the subscriber.
 */
package me.oblato.fizz.api;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import me.oblato.backend.Backend;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.di.ErrorHandlingTransformer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;

/** The request-error rule that no screen test reaches: a variant that does not swallow passes the error on. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private static final String PHONE = "13900000001";

    @Rule
    public final TestApp.Running app = new TestApp.Running();

    @Test
    public void withToastShowsTheErrorBodyAndPassesTheErrorOn() {
        AccountManager accounts = TestApp.accounts();
        TestApp.await(accounts.sendVerifySms(PHONE));
        // Picks whichever of two codes the backend did not issue, so the login is always rejected:
        // if the last code was 000000 the test sends 111111, otherwise 000000.
        String wrong = "000000".equals(Backend.lastSmsCode()) ? "111111" : "000000";

        TestObserver<User> t = accounts.loginWithSmsCode(PHONE, wrong, 0)
                .a(ErrorHandlingTransformer.<User>withToast()).test();
        TestApp.until(t::isTerminated);

        assertEquals(400, ((HttpException) t.errors().get(0)).code());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast()); // the 4xx body's "error"
    }
}
