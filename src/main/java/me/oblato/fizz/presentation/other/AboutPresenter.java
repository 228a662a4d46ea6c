/*
 * Watches for three quick taps on a view of the About screen. When they come, it shows a toast,
 * removes the "once" key from the foundation preferences and clears its tap history.
 */
package me.oblato.fizz.presentation.other;

import android.os.SystemClock;
import android.view.View;

import me.oblato.device.ContextHolder;
import me.oblato.prefs.PreferencesHelper;
import me.oblato.fizz.api.rx.RxUtil;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.AboutActivityBinding;
import me.oblato.fizz.util.ToastUtil;

public class AboutPresenter extends FizzPresenter<AboutActivityBinding> {

  /**
   * A sliding window of the last three tap times in uptime milliseconds, oldest first.
   */
  long[] clickTimes = new long[3];

  // three taps within 500 ms trigger the cache clearing
  public void onRapidTap(View view) {
    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
    // For example, taps at 1000, 1200 and 1400 leave [1000, 1200, 1400]; 1000 is at least 1400 −
    // 500 = 900, so the action fires.
    if (clickTimes[0] >= (SystemClock.uptimeMillis() - 500)) {
      ToastUtil.showToast(ContextHolder.getContext(), "被你发现了,帮你清除了图片缓存");
      io.a.b_2.a(() -> {
            com.d.a.e_2.a(getActivity()).g();
            PreferencesHelper.getFoundationPrefs()
                .edit()
                .remove("once")
                .apply();
            return "";
          })
          .a(bindToLifecycle())
          .a(RxUtil.ioIntercepter())
          .b();
     clickTimes=null;
      // The new zeroed array stops a fourth quick tap from firing again. Without it, a tap at 1500
      // would see 1200 ≥ 1000.
      clickTimes=new long[3];
    }
  }
}
