/*
 * Withdraw form presenter. j_ injects AccountManager and mirrors the account subject's balance
 * into balance, and a text watcher caps the typed amount at that balance. onWithdraw checks the
 * amount and the target account, then calls requestWithdraw. Its completion action sets
 * withdrawSucceeded, runs PresenterUnbinder on this presenter, and calls r().g().
 */
package me.oblato.fizz.presentation.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jude.binding.PresenterUnbinder;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.databinding.AccountWithdrawActivityBinding;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.base.di.ComponentHolder;

public class WithdrawPresenter extends JarvisPresenter<AccountWithdrawActivityBinding> {

  AccountManager dataManager;

  public android.a.i<Float> balance = new android.a.i<>();
  public android.a.i<String> account = new android.a.i<>();
  public android.a.i<String> remark = new android.a.i<>();

  /**
   * Package-private so WithdrawBinder can read it when building the "success" entry.
   */
  boolean withdrawSucceeded;

  public void onWithdraw(View view) {
    String input = s().moneyInput.getText().toString().trim();
    // an empty field counts as no amount entered
    int withdrawAmount = TextUtils.isEmpty(input) ? 0 : Integer.parseInt(input);

    // Also rejects a typed "0", which parses to the same value as an empty field.
    if (withdrawAmount == 0) {
      ToastUtil.showToast(q(), "请输入提现金额");
      return;
    }

    // account is bound to the view; both null and an empty string stop here.
    if (TextUtils.isEmpty(account.b())) {
      ToastUtil.showToast(q(), "请输入提现账户");
      return;
    }

    dataManager.requestWithdraw(withdrawAmount, 1, account.b())
            .a(ErrorHandlingTransformer.silentlyWithLogout())
            .c(new io.a.d.a_2() {
              @Override
              public void a() {
                // Set before the unbinder call, so anything reading it there sees true.
                withdrawSucceeded = true;
                new PresenterUnbinder(WithdrawPresenter.this).unbindPresenter(q());
                r().g();
              }
            });
  }

  @Override
  public void j_() {
    super.j_();

    ComponentHolder.getComponent().inject(this);

    // The subscription is disposed with the presenter; until the first account arrives, balance
    // stays null.
    disposeOnDestroy(dataManager.getAccountSubject()
            .d(account -> {
              balance.a(account.getBalance());
            }));

    s().moneyInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
          // The typed value is compared with the balance and replaced by its whole part; with a
          // balance of 35.8, typing 50 becomes "35", and the setText re-runs this watcher, which
          // stops there because 35 ≤ 35.8.
          if (Integer.parseInt(editable.toString()) > balance.b()) {
            s().moneyInput.setText(balance.b().intValue() + "");
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
    });
  }
}
