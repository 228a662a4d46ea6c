/*
 * saveState hands an empty map and the activity to the inherited a. restoreState reads the uid
 * entry from the map that a(activity) returns and stores it, converted with int.class, in
 * selectedType.
 */
package me.oblato.fizz.presentation.user;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class UserReportRestorer extends com.jude.a.a.a.a_2 {

    /**
     * 保存视图
     */
    public static void saveState(UserReportPresenter target, Activity activity) {
        Map<String, String> datas = new HashMap();
        a(datas, activity);
    }

    /**
     * 恢复视图
     */
    public static void restoreState(UserReportPresenter target, Activity activity) {
        Map<String, String> datas = a(activity);
        String saveXml = datas.get("uid");
        target.selectedType = a(int.class, saveXml);
    }
}
