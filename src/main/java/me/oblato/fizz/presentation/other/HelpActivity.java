/*
 * Sends back presses and options-menu selections to HelpPresenter.goBackIfPossible first, and uses
 * the default behaviour only when the web view has no history to go back to.
 */
package me.oblato.fizz.presentation.other;

import android.view.MenuItem;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class HelpActivity extends ToolbarActivity<HelpPresenter> {
  @Override public void onBackPressed() {
    if (!getPresenter().goBackIfPossible()) {
      super.onBackPressed();
    }
  }


  @Override public boolean onOptionsItemSelected(MenuItem item) {
    return getPresenter().goBackIfPossible() || super.onOptionsItemSelected(item);
  }
}
