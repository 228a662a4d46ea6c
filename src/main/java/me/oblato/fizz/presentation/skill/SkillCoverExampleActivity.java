/*
 * Toolbar activity with an empty body, hosting SkillCoverExamplePresenter's image view.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class SkillCoverExampleActivity extends ToolbarActivity<SkillCoverExamplePresenter> {
}
