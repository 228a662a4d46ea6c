/*
 * Adds a withdraw menu item to the wallet screen. Choosing it opens the withdraw page only when
 * the presenter reports a positive balance, and refreshes the balance when that page reports
 * success.
 */
package me.oblato.fizz.presentation.account;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.jude.router.d_2;

import me.oblato.fizz.R;
import me.oblato.fizz.base.activity.ToolbarActivity;
import me.oblato.fizz.util.ToastUtil;

public class WalletActivity extends ToolbarActivity<WalletPresenter> {

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_wallet, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.menu_withdraw) {
      float balance = h().getBalance();
      // getBalance returns 0 when no balance has loaded yet, so an unloaded wallet also gets the
      // toast instead of the withdraw page.
      if (balance > 0.0f) {
        new com.jude.router.RouteNavigator((Context) this).openWithdraw().setCallback(new d_2<WithdrawPage>() {
          @Override
          public void a() {}

          @Override
          public void a(WithdrawPage page) {
            // The result comes from WithdrawPage, which parses its "success" flag from the
            // returned data.
            if (page.isSucceeded()) {
              WalletActivity.this.h().refreshBalance();
            }
          }
        });
      } else {
        ToastUtil.showToast(getApplication(), "当前无可提现金额");
      }
    }

    // Reached for every menu item, including withdraw, so the base class still sees each
    // selection.
    return super.onOptionsItemSelected(item);
  }
}
