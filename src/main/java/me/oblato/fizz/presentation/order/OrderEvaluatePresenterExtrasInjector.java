/*
 * Fills an OrderEvaluatePresenter from the activity map. "userParam" becomes order as a Contact,
 * and "orderId" and "kindId" become the int fields orderId and itemId, each converted through the
 * inherited a(Class, String).
 */
package me.oblato.fizz.presentation.order;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

import me.oblato.fizz.api.model.Contact;

public class OrderEvaluatePresenterExtrasInjector extends a_2 {

  public static void a(OrderEvaluatePresenter paramOrderEvaluatePresenter, Activity paramActivity)
  {
    Class<Contact> mContactClass = Contact.class;
    Map localMap = a(paramActivity);
    paramOrderEvaluatePresenter.order = a(mContactClass,(String) localMap.get("userParam"));
    paramOrderEvaluatePresenter.orderId = a(int.class,(String) localMap.get("orderId")).intValue();
    paramOrderEvaluatePresenter.itemId = a(int.class,(String) localMap.get("kindId")).intValue();
  }

  public static void b(OrderEvaluatePresenter paramOrderEvaluatePresenter, Activity paramActivity)
  {
    // Passes a new empty map and the activity to the inherited a; the presenter argument is not
    // used.
    a(new HashMap(), paramActivity);
  }
}
