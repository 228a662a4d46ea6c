/*
 * Screen shell for UserReportPresenter on the base toolbar activity, with no setup of its own.
 */
package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class UserReportActivity extends ToolbarActivity<UserReportPresenter> {
}
