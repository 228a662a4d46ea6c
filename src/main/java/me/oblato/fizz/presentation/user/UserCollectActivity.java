/*
 * Declares no members; ToolbarActivity supplies all behavior, parameterized with
 * UserCollectPresenter.
 */
package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class UserCollectActivity extends ToolbarActivity<UserCollectPresenter>{
}
