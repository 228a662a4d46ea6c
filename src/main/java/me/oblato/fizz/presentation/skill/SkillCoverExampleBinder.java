/*
 * Sets SkillCoverExamplePresenter.coverUrl from the Activity's "cover" entry by passing it with
 * String.class to a(...). injectDefaults passes an empty map to a(extras, activity).
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class SkillCoverExampleBinder extends a_2 {
	public static void injectCover(SkillCoverExamplePresenter target, final Activity activity) {
		Map extras = a(activity);
		target.coverUrl = a(String.class, (String) extras.get("cover"));
	}

	public static void injectDefaults(SkillCoverExamplePresenter target, final Activity activity) {
		Map<String, String> extras = new HashMap<>();
		a(extras, activity);
	}
}
