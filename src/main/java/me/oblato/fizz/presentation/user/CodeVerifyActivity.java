package me.oblato.fizz.presentation.user;

import me.oblato.fizz.base.activity.ThemedActivity;

/**
 * Code verify screen, opened by openCodeVerify(phone). All of its behaviour lives in
 * CodeVerifyPresenter.
 */
public class CodeVerifyActivity extends ThemedActivity<CodeVerifyPresenter> {
}
