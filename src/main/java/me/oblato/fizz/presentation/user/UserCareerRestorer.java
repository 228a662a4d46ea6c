/*
 * saveState puts UserCareerPresenter's selectedCareer, converted with String.class by the
 * inherited a, under key career and hands the map and the activity to a. restoreState only fetches
 * the map through a(activity).
 */
package me.oblato.fizz.presentation.user;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class UserCareerRestorer extends com.jude.a.a.a.a_2 {

    /**
     * 保存视图
     */
    public static void saveState(UserCareerPresenter target, Activity activity) {
        Map<String, String> datas = new HashMap();
        datas.put("career", a(String.class, (Object) target.selectedCareer));
        a(datas, activity);
    }

    /**
     * 恢复视图
     */
    public static void restoreState(UserCareerPresenter target, Activity activity) {
        Map<String, String> datas = a(activity);
    }
}
