/*
 * Moves data between an Activity and a SkillApplyPresenter: injectSkill fills target.skill from
 * the "skill" entry, and injectResult puts target.submitted under "success" and hands that map to
 * a(extras, activity).
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.OrderSummary;

public class SkillApplyBinder extends a_2 {
	public static void injectSkill(SkillApplyPresenter target, final Activity activity) {
		Map extras = a(activity);
		// The value under "skill" must be a String or null, or the cast throws ClassCastException.
		target.skill = a(OrderSummary.class, (String) extras.get("skill"));
	}

	public static void injectResult(SkillApplyPresenter target, final Activity activity) {
		Map<String, String> extras = new HashMap<>();
		extras.put("success", a(boolean.class, target.submitted));
		a(extras, activity);
	}
}
