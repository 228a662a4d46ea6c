/*
 * Toolbar screen for SkillRefusePresenter, which holds all the behaviour.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillRefuseActivity extends ToolbarActivity<SkillRefusePresenter> {

}
