/*
 * Toolbar activity with an empty body, hosting SkillClassifyPresenter's skill grid.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillClassifyActivity extends ToolbarActivity<SkillClassifyPresenter> {

}
