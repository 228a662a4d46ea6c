package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * Another user's page. All of its behaviour lives in UserDetailPresenter.
 */
public class UserDetailActivity extends ToolbarActivity<UserDetailPresenter> {
}
