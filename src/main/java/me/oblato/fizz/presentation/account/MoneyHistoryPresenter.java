/*
 * Lists money log entries. j_ injects AccountManager and adds a divider, o loads from offset 0,
 * and p loads from h(), each delivering through the list base's handlers.
 */
package me.oblato.fizz.presentation.account;

import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.MoneyLog;
import me.oblato.fizz.databinding.AccountTransactionActivityBinding;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.widget.ItemDividerDecoration;
import me.oblato.fizz.base.di.ComponentHolder;

public class MoneyHistoryPresenter extends ListPresenter<AccountTransactionActivityBinding, MoneyLog> {

  /**
   * Filled by MoneyHistoryPresenterInjector when j_ calls the component's inject; it is null
   * before that.
   */
  AccountManager dataManager;

  /**
   * Names the row presenter class used for every MoneyLog item.
   */
  public final android.a.i<Class<MoneyHistoryItemPresenter>> itemType
          = new android.a.i<>(MoneyHistoryItemPresenter.class);

  @Override
  public void j_() {
    super.j_();

    // Must run before o or p, since both read dataManager.
    ComponentHolder.getComponent().inject(this);

    f().a(new ItemDividerDecoration(android.support.v4.content.ContextCompat.getColor(q(), R.color.gray_light),
            ScreenUtils.dpToPx(1), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(0)));
  }

  @Override
  public void o() {
    // A fresh load always asks for 0 and hands results to j(), while p below asks for h() and uses
    // k(); both share l() for errors.
    dataManager.listMoneyLog(0)
            .a(i())
            .a(ErrorHandlingTransformer.withLogout())
            .a(j(), l());
  }

  @Override
  public void p() {
    dataManager.listMoneyLog(h())
            .a(i())
            .a(ErrorHandlingTransformer.withLogout())
            .a(k(), l());
  }
}
