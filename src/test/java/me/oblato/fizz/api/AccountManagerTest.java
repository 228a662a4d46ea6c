package me.oblato.fizz.api;

import static me.oblato.fizz.api.Wiring.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import io.reactivex.observers.TestObserver;

import me.oblato.backend.Backend;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.ActivityHolder;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.AuthInterceptor;
import me.oblato.fizz.di.ErrorHandlingTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;

/** LOGIN-1/2/6/8 against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private static final String PHONE = "13900000001";
    private AccountManager accounts;

    @Before
    public void setUp() {
        start();
        accounts = provided("repositoryProvider");
    }

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void phoneLoginSignsInAndRequestsCarryTheSession() {
        assertFalse(accounts.isLoggedIn());
        User user = login(accounts, PHONE);

        assertTrue(accounts.isLoggedIn());
        assertEquals(backend.userId(PHONE), accounts.getAccount().getId());
        assertEquals(String.valueOf(user.getId()), AuthInterceptor.uid);
        assertEquals(user.getToken(), AuthInterceptor.token);
        // GET user/money answers only a request with the right uid/token headers
        assertEquals(user.getId(), value(accounts.loadAccount()).getId());
    }

    @Test
    public void wrongCodeIsRefusedAndTheErrorBodyToasted() {
        done(accounts.queryByKeyword(PHONE));
        String wrong = "000000".equals(Backend.lastSmsCode()) ? "111111" : "000000";

        TestObserver<User> t = await(accounts.loginWithPassword(PHONE, wrong, 0)
                .a(ErrorHandlingTransformer.<User>withToast()).test());

        assertEquals(400, ((HttpException) t.errors().get(0)).code()); // withToast passes the error on
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());  // the 4xx body's "error"
        assertFalse(accounts.isLoggedIn());
    }

    @Test
    public void rejectedTokenLogsOutAndOpensLogin() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHolder.getInstance().setActivity(screen);
        login(accounts, PHONE);
        // signing in again elsewhere: the server issues a new token, the one kept here goes stale
        ApiService api = provided("provideApiProvider");
        done(api.sendVerifySms(PHONE, 1));
        value(api.login(PHONE, Backend.lastSmsCode(), null, null, null, null, 0, 0));

        // a toast variant only shows the 401's body
        await(accounts.loadAccount().a(ErrorHandlingTransformer.<User>withToast()).test());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(accounts.isLoggedIn());

        accounts.refreshAccount(); // GET user/mine -> 401, through silentlyWithLogout
        until(() -> !accounts.isLoggedIn());

        assertEquals("", AuthInterceptor.token);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("me.oblato.fizz.presentation.user.LoginActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
