/*
 * Toolbar screen for SkillListPresenter, which holds all the behaviour.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillListActivity extends ToolbarActivity<SkillListPresenter> {

}
