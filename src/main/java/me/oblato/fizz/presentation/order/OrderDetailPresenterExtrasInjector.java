/*
 * Fills an OrderDetailPresenter from the activity map. The "orderId" entry becomes orderId and the
 * "isClient" entry becomes isSeller, converted through the inherited a with int and boolean
 * targets.
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenterExtrasInjector extends a_2 {

  public static void a(OrderDetailPresenter paramOrderDetailPresenter, Activity paramActivity)
  {
    Map localMap = a(paramActivity);
    // intValue and booleanValue unbox the result, so a null result throws NullPointerException.
    paramOrderDetailPresenter.orderId = a(int.class,(String) localMap.get("orderId")).intValue();
    paramOrderDetailPresenter.isSeller = a(boolean.class,(String) localMap.get("isClient")).booleanValue();
  }

  public static void b(OrderDetailPresenter paramOrderDetailPresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
