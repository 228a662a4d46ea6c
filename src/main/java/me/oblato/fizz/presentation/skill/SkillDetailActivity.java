/*
 * Toolbar activity with an empty body, hosting SkillDetailPresenter's skill detail screen.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillDetailActivity extends ToolbarActivity<SkillDetailPresenter> {

}
