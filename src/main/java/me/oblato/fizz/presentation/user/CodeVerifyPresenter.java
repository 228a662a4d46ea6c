/*
 * Logs in with a six-character SMS code for a phone number. j_() injects dependencies, binds the
 * presenter, shows the phone and waits for a full code. The code then goes through ParentFetcher,
 * whose result or failure supplies the integer passed to loginWithSmsCode. When the login
 * succeeds, the presenter sets verified, may open profile editing, unbinds and calls r().g().
 */
package me.oblato.fizz.presentation.user;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.l.a.b_2;

import javax.inject.Inject;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.CodeVerifyActivityBinding;
import me.oblato.referral.FetchCallback;
import me.oblato.parent.ParentFetcher;

public class CodeVerifyPresenter extends FizzPresenter<CodeVerifyActivityBinding> {

    @Inject
    AccountManager userService;

    public final ObservableField<String> phoneObservable = new ObservableField<>();

    /**
     * This field is never assigned in this class; it is read only after bindPresenter(this) has
     * run in j_().
     */
    String phone;
    boolean verified;

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);
        phoneObservable.set(phone);
        s().pinEntry.setOnPinEnteredListener(code -> {
            // Codes of any other length are ignored, so nothing is sent until exactly six
            // characters have been entered.
            if (code.length() == 6) {
                hideKeyboard(s().pinEntry);
                ParentFetcher.start2(new FetchCallback() {
                    @Override
                    public void onFetched(String timestamp, String couponId) {
                        // couponId must be a decimal integer, because Integer.parseInt throws
                        // otherwise. When the fetch fails, the value 5 is passed instead.
                        verifyCode(phone, code.toString(), Integer.parseInt(couponId));
                    }

                    @Override
                    public void onFailed() {
                        verifyCode(phone, code.toString(), 5);
                    }
                });
            }
        });
    }


    private void verifyCode(String phone, String code, final int spread) {
        userService.loginWithSmsCode(phone, code, spread)
                .a(withProgress("验证中..."))
                .a(bindLifecycle())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(account -> {
                    // This success lambda is the only place that sets verified, and it does so
                    // after the optional profile-editor step and just before the unbinder is
                    // called.
                    r().c();
                    b_2.a(userService.getAccount().getId() + "");
                    // A profile time of zero or less also opens the profile editor. The presenter
                    // still unbinds and calls r().g() afterwards in both cases.
                    if (account.getProfileTime() <= 0) {
                        new com.jude.router.RouteNavigator(q())
                                .openUserInfoEdit();
                    }
                    verified = true;
                    new com.jude.binding.PresenterUnbinder(this).unbindPresenter(q());
                    r().g();
                });
    }
}
