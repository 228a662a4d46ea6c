/*
 * Fills an OrderPayPresenter from the activity map. "mUserSkill" becomes order as an
 * OrderListItem, "mOrderCount" becomes quantity and "orderId" becomes orderId; the last two are
 * converted with int.class and unboxed.
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.OrderListItem;

public class OrderPayPresenterExtrasInjector extends a_2 {

  public static void a(OrderPayPresenter paramOrderPayPresenter, Activity paramActivity)
  {
    Class<OrderListItem> mOrderClass = OrderListItem.class;
    // The map is typed as Map<String, String> here, so the get calls below need no casts.
    Map<String, String> extras = a(paramActivity);
    paramOrderPayPresenter.order = a(mOrderClass, extras.get("mUserSkill"));
    paramOrderPayPresenter.quantity = a(int.class, extras.get("mOrderCount")).intValue();
    paramOrderPayPresenter.orderId = a(int.class,extras.get("orderId")).intValue();
  }

  public static void b(OrderPayPresenter paramOrderPayPresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
