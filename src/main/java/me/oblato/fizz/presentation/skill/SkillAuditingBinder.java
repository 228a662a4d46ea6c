/*
 * Fills SkillAuditingPresenter.skill from the Activity's "skill" entry by passing it with
 * OrderSummary.class to a(...). injectDefaults passes an empty map to a(extras, activity).
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.OrderSummary;

public class SkillAuditingBinder extends a_2 {
	public static void injectSkill(SkillAuditingPresenter target, final Activity activity) {
		Map extras = a(activity);
		// The "skill" value must be a String or null for the cast to succeed.
		target.skill = a(OrderSummary.class, (String) extras.get("skill"));
	}

	public static void injectDefaults(SkillAuditingPresenter target, final Activity activity) {
		Map<String, String> extras = new HashMap<>();
		a(extras, activity);
	}
}
