/*
 * Reads the Activity's "type" entry into SkillClassifyPresenter.mode by passing it with int.class
 * to a(...). injectDefaults passes an empty map to a(extras, activity).
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class SkillClassifyBinder extends a_2 {
	public static void injectType(SkillClassifyPresenter target, final Activity activity) {
		Map extras = a(activity);
		target.mode = a(int.class, (String) extras.get("type"));
	}

	public static void injectDefaults(SkillClassifyPresenter target, final Activity activity) {
		Map<String, String> extras = new HashMap<>();
		a(extras, activity);
	}
}
