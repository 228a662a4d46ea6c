/*
 * Fills a SkillListPresenter from the Activity that opened it. injectSkillKind converts the
 * "mSkillKind" string from the Activity's map into the OrderSummary skillKind. injectWithoutExtras
 * passes an empty map.
 */
package me.oblato.fizz.presentation.skill;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.OrderSummary;

public class SkillListInjector extends com.jude.a.a.a.a_2 {
    public static void injectSkillKind(SkillListPresenter target, Activity source) {
        Map<String, String> extras = a(source);
        target.skillKind = a(OrderSummary.class, extras.get("mSkillKind"));
    }

    public static void injectWithoutExtras(SkillListPresenter target, Activity source) {
        a(new HashMap<String, String>(), source);
    }
}
