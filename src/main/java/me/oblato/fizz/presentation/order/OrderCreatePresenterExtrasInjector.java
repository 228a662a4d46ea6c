/*
 * Fills an OrderCreatePresenter from the map returned by the inherited a(activity). The
 * "userParam" entry becomes order as an Order3, and the "mUserSkill" entry becomes orderRequest as
 * an OrderListItem, each converted through a(Class, String).
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.OrderListItem;

public class OrderCreatePresenterExtrasInjector extends a_2 {

  public static void a(OrderCreatePresenter paramOrderCreatePresenter, Activity paramActivity)
  {
    Class<Order3> mOrderClass = Order3.class;
    Class<OrderListItem> mOrderListItemClass = OrderListItem.class;
    Map localMap = a(paramActivity);
    // The raw map's values are cast to String, so a non-String entry throws ClassCastException.
    paramOrderCreatePresenter.order = a(mOrderClass,(String) localMap.get("userParam"));
    paramOrderCreatePresenter.orderRequest = a(mOrderListItemClass,(String) localMap.get("mUserSkill"));
  }

  public static void b(OrderCreatePresenter paramOrderCreatePresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
