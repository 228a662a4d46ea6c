/*
 * Reads the "url" entry from the map returned by the inherited a(activity), converts it with
 * a(String.class, ...) and stores it in HelpPresenter.url for onCreate to load.
 */
package me.oblato.fizz.presentation.other;

import android.app.Activity;

import com.jude.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

public class HelpPresenterExtrasInjector extends a_2 {

  public static void a(HelpPresenter paramHelpPresenter, Activity paramActivity)
  {
    Map localMap = a(paramActivity);
    paramHelpPresenter.url = a(String.class,(String) localMap.get("url"));
  }

  public static void b(HelpPresenter paramHelpPresenter, Activity paramActivity)
  {
    a(new HashMap(), paramActivity);
  }
}
