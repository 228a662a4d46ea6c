/*
 * Fills a SkillDetailPresenter from the Activity that opened it. injectId converts the "id" string
 * from the Activity's map to an int and stores it in skillId. injectWithoutExtras passes an empty
 * map.
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SkillDetailInjector extends com.jude.a.a.a.a_2 {
    public static void injectId(SkillDetailPresenter target, Activity source) {
        Map<String, String> extras = a(source);
        target.skillId = a(int.class, extras.get("id"));
    }

    public static void injectWithoutExtras(SkillDetailPresenter target, Activity source) {
        a(new HashMap<String, String>(), source);
    }
}
