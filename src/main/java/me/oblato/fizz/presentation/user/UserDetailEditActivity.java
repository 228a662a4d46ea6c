package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * Edits the detailed profile. All of its behaviour lives in UserDetailEditPresenter.
 */
public class UserDetailEditActivity extends ToolbarActivity<UserDetailEditPresenter> {
}
