/*
 * Fills an OrderRefundPresenter from the activity map: "orderId" becomes orderId and "type"
 * becomes refundType. Both are converted with int.class and unboxed, so a null result from either
 * conversion throws NullPointerException.
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class OrderRefundPresenterExtrasInjector extends a_2 {

  public static void a(OrderRefundPresenter paramOrderRefundPresenter, Activity paramActivity)
  {
    Map localMap = a(paramActivity);
    paramOrderRefundPresenter.orderId = a(int.class,(String) localMap.get("orderId")).intValue();
    paramOrderRefundPresenter.refundType = a(int.class,(String) localMap.get("type")).intValue();
  }

  public static void b(OrderRefundPresenter paramOrderRefundPresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
