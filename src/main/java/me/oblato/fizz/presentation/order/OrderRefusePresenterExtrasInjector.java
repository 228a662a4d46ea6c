/*
 * Fills an OrderRefusePresenter from the activity map: "orderId" becomes orderId and "type"
 * becomes refuseType. Both go through a(int.class, ...) and are unboxed, so a null result throws
 * NullPointerException.
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class OrderRefusePresenterExtrasInjector extends a_2 {

  public static void a(OrderRefusePresenter paramOrderRefusePresenter, Activity paramActivity)
  {
    Map localMap = a(paramActivity);
    paramOrderRefusePresenter.orderId = a(int.class,(String) localMap.get("orderId")).intValue();
    paramOrderRefusePresenter.refuseType = a(int.class,(String) localMap.get("type")).intValue();
  }

  public static void b(OrderRefusePresenter paramOrderRefusePresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
