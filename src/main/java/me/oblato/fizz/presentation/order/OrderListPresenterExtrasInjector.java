/*
 * Sets OrderListPresenter.orderType from the "type" entry of the activity map. The value is
 * converted by the inherited a(int.class, ...) and unboxed, so a null result throws
 * NullPointerException.
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenterExtrasInjector extends a_2 {

  public static void a(OrderListPresenter paramOrderListPresenter, Activity paramActivity)
  {
    Map localMap = a(paramActivity);
    paramOrderListPresenter.orderType = a(int.class, (String) localMap.get("type")).intValue();
  }

  public static void b(OrderListPresenter paramOrderListPresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
