/*
 * saveState puts LoginPresenter's loggedIn flag under key successLogin, converted with
 * boolean.class, and hands the map and the activity to the inherited a; both helpers are static
 * and keep no state of their own.
 */
package me.oblato.fizz.presentation.user;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class LoginRestorer extends com.jude.a.a.a.a_2 {

    /**
     * 保存视图
     */
    public static void saveState(LoginPresenter target, Activity activity) {
        Map<String, String> datas = new HashMap();
        datas.put("successLogin", a(boolean.class, target.loggedIn));
        a(datas, activity);
    }

    /**
     * 恢复视图
     */
    public static void restoreState(LoginPresenter target, Activity activity) {
        Map<String, String> datas = a(activity);
    }
}
