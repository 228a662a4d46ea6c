/*
 * Toolbar activity with no body of its own, driven by SkillAuditingPresenter.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillAuditingActivity extends ToolbarActivity<SkillAuditingPresenter> {

}
