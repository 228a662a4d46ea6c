/*
 * About screen with no members of its own; its behaviour comes from ToolbarActivity and
 * AboutPresenter.
 */
package me.oblato.fizz.presentation.other;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class AboutActivity extends ToolbarActivity<AboutPresenter> {
}
