/*
 * Activity shell that hosts MoneyHistoryPresenter on the toolbar base.
 */
package me.oblato.fizz.presentation.account;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class MoneyHistoryActivity extends ToolbarActivity<MoneyHistoryPresenter> {
}
