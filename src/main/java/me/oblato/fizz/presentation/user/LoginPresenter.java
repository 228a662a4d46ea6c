/*
 * Handles the login screen through three routes: an SMS code sent to the entered phone and
 * finished on the code-verify screen, a WeChat authorization, and a QQ authorization. j_()
 * registers a callback on LoginManager. Its WeChat and QQ replies first ask ParentFetcher for a
 * coupon id, falling back to 0, and then call the matching AccountManager login. Finishing a route
 * sets loggedIn, unbinds the presenter and calls r().g(). The exception is a QQ login whose
 * account has a profile time of zero or less, which leaves the screen open.
 */
package me.oblato.fizz.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.orhanobut.logger.Logger;
import com.l.a.b_2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import javax.inject.Inject;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.LoginActivityBinding;
import me.oblato.referral.FetchCallback;
import me.oblato.parent.ParentFetcher;
import me.oblato.tin.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends FizzPresenter<LoginActivityBinding> {

    @Inject
    AccountManager userService;

    public final ObservableField<String> phoneObservable = new ObservableField<>();

    /**
     * Set to true, or from the code-verify result, just before each unbindPresenter call in this
     * class.
     */
    boolean loggedIn;

    /**
     * Sends resp.code and couponId to userService.login. On success it records the account id
     * through b_2.a with the WEIXIN_FRIENDS name, sets loggedIn and unbinds. It then calls r().g()
     * on both branches, first opening profile editing when the profile time is zero or less.
     */
    private void loginWithWeChat(SendAuth.Resp resp, int couponId) {
        userService.login(resp.code, couponId)
                .a(withProgress("登录验证中"))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .a(bindLifecycle())
                .d(account -> {
                    b_2.a(com.l.a.b.a_2.b_2.WEIXIN_FRIENDS.name(), userService.getAccount().getId()+"");
                    loggedIn = true;
                    new com.jude.binding.PresenterUnbinder(this).unbindPresenter(q());
                    if (account.getProfileTime() <= 0) {
                        new com.jude.router.RouteNavigator(q()).openUserInfoEdit();
                        r().g();
                    }else {
                        r().g();
                    }
                });
    }

    /**
     * Sends openId, token, pf and couponId to userService.loginWithQQ and reduces the account to a
     * boolean that is true when its profile time is zero or less. A false value finishes the login
     * here, while true leaves this presenter open. listener.onAuthResult receives userInfo with
     * that boolean, or false if the stream errors.
     */
    private void loginWithQQ(String openId, String token, String pf, int couponId, JSONObject userInfo, final LoginManager.QQAuthListener listener) {
        userService.loginWithQQ(openId,token,pf,couponId)
                .c(account -> account.getProfileTime() <= 0)
                .a(withProgress("登录验证中"))
                .a(bindLifecycle())
                .a(ErrorHandlingTransformer.withLogout())
                .b(needActivation -> {
                    b_2.a(com.l.a.b.a_2.b_2.TENCENT_QQ.name(), userService.getAccount().getId()+"");
                    if (!needActivation) {
                        loggedIn = true;
                        new com.jude.binding.PresenterUnbinder(this).unbindPresenter(q());
                        r().g();
                    }
                })
                .a(r -> listener.onAuthResult(userInfo, r), throwable -> listener.onAuthResult(userInfo, false));
    }

    private void hideKeyboard(View view) {
        ((InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends an SMS to the phone in phoneObservable, then opens the code-verify screen for the same
     * number. Its result callback copies isLoggedIn() into loggedIn, unbinds and calls r().g(),
     * while the no-argument a() callback does nothing.
     */
    public void sendCode(View view) {
        hideKeyboard(view);
        userService.sendVerifySms(phoneObservable.get())
                .a(withProgress("发送中..."))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .a(bindLifecycle())
                .c(() -> {
                    r().c();
                    new com.jude.router.RouteNavigator(q())
                            .openCodeVerify(phoneObservable.get())
                            .setCallback(new com.jude.a.d_2<LoginResultHandler>() {
                                @Override
                                public void a() {
                                }

                                @Override
                                public void a(LoginResultHandler result) {
                                    loggedIn = result.isLoggedIn();
                                    new com.jude.binding.PresenterUnbinder(LoginPresenter.this).unbindPresenter(q());
                                    r().g();
                                }
                            });
                });
    }

    public void openUserAgreement() {
        new com.jude.router.RouteNavigator(q()).openWeb("用户协议", "https://app.example/service/index.html");
    }

    public void authWeChat() {
        // WeChat starts with request code 101 and authQQ with 100, both with the object from
        // r().h().
        LoginManager.getInstance().setWeChatAppId("YOUR_WECHAT_APP_ID").startLogin(r().h(),101);
    }

    public void authQQ() {
        LoginManager.getInstance()
                .setQqAppId("YOUR_QQ_APP_ID")
                .startLogin(r().h(),100);
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // The referral lookup URL can be overridden with the fizz.referral.url system property. It
        // is set here, before the callbacks below can call ParentFetcher.start2.
        ParentFetcher.setUrl(System.getProperty("fizz.referral.url", "https://tracking.example/index.php/readparent/"));
        // The callback is registered through a static setter and captures this presenter, so its
        // replies act on this instance.
        LoginManager.setCallback(new LoginManager.LoginCallback() {
            @Override
            public void onCancel() {
                Logger.d((Object) "cancel");
            }

            @Override
            public void onError(int code, String msg) {
                Logger.d((Object) (code + " " + msg));
            }

            @Override
            public void onWeChatResp(SendAuth.Resp resp) {
                // A failed fetch logs in with coupon id 0, and a non-numeric id makes
                // Integer.parseInt throw.
                ParentFetcher.start2(new FetchCallback() {
                    @Override
                    public void onFetched(String timestamp, String couponId) {
                        loginWithWeChat(resp, Integer.parseInt(couponId));
                    }

                    @Override
                    public void onFailed() {
                        loginWithWeChat(resp, 0);
                    }
                });
            }

            @Override
            public void onComplete(JSONObject userInfo) {
                Logger.d((Object) ("userInfo:"+ userInfo.toString() + q().getMainLooper().getThread().getName()));
                User user;
                if(userService.isLoggedIn()) {
                    user = userService.getAccount();
                }else {
                    user = new User();
                }
                // Fields are set in order. A missing key throws a JSONException that is printed,
                // leaving earlier fields set and later ones unset. A gender equal to "男" maps to
                // 0, and any other value maps to 1.
                try {
                    user.setNickname(userInfo.getString("nickname"));
                    user.setGender(userInfo.getString("gender").equals("男") ? 0 : 1);
                    user.setAvatar(userInfo.getString("figureurl_qq_2"));
                }catch (JSONException ex) {
                    ex.printStackTrace();
                }
                loggedIn = true;
                new com.jude.binding.PresenterUnbinder(LoginPresenter.this).unbindPresenter(q());
                // The profile editor is started here whatever the profile time, unlike the WeChat
                // path, which checks it.
                q().startActivity(new Intent(q(), UserInfoEditActivity.class));
                r().g();
            }

            @Override
            public void onQqLogin(final JSONObject userInfo, final LoginManager.QQAuthListener listener) {
                // If openid, access_token or pf is missing, the exception is printed and neither
                // loginWithQQ nor the listener is called.
                try {
                    final String openId = userInfo.getString("openid");
                    final String token = userInfo.getString("access_token");
                    final String pf = userInfo.getString("pf");
                    ParentFetcher.start2(new FetchCallback() {
                        @Override
                        public void onFetched(String timestamp, String couponId) {
                            loginWithQQ(openId, token, pf, Integer.parseInt(couponId), userInfo, listener);
                        }

                        @Override
                        public void onFailed() {
                            loginWithQQ(openId, token, pf, 0, userInfo, listener);
                        }
                    });
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
