/*
 * Declares no members; ThemedActivity provides all behavior, parameterized with LoginPresenter.
 */
package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ThemedActivity;

public class LoginActivity extends ThemedActivity<LoginPresenter>{
}
