/*
 * Activity shell that hosts WithdrawPresenter on the toolbar base.
 */
package me.oblato.fizz.presentation.account;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class WithdrawActivity extends ToolbarActivity<WithdrawPresenter> {
}
