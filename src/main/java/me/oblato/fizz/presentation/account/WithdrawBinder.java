/*
 * Static helpers built on a_2. trackWithdrawPage passes only the activity, while
 * trackWithdrawResult puts the presenter's withdrawSucceeded flag, as text, under "success".
 */
package me.oblato.fizz.presentation.account;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;

public class WithdrawBinder extends a_2 {

  public static void trackWithdrawPage(WithdrawPresenter presenter, Activity activity) {
    a(activity);
  }

  public static void trackWithdrawResult(WithdrawPresenter presenter, Activity activity) {
    HashMap<String, String> json = new HashMap<>();
    json.put("success", a(boolean.class, presenter.withdrawSucceeded));

    a(json, activity);
  }
}
