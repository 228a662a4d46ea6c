/*
 * Static helpers that pass CodeVerifyPresenter state through a string map. saveState puts the
 * verified flag, converted with boolean.class, under successLogin and hands the map and the
 * activity to the inherited a. restoreState reads paramPhone from the map that a(activity) returns
 * into phone.
 */
package me.oblato.fizz.presentation.user;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyRestorer extends com.jude.a.a.a.a_2 {

    /**
     * 保存视图
     */
    public static void saveState(CodeVerifyPresenter target, Activity activity) {
        Map<String, String> datas = new HashMap();
        datas.put("successLogin", a(boolean.class, target.verified));
        a(datas, activity);
    }

    /**
     * 恢复视图
     */
    public static void restoreState(CodeVerifyPresenter target, Activity activity) {
        Map<String, String> datas = a(activity);
        String saveXml = datas.get("paramPhone");
        target.phone = a(String.class, saveXml);
    }
}
