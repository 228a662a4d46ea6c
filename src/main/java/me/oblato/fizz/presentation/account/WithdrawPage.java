/*
 * Parses the JSON given to a and keeps its "success" entry as a boolean, which WalletActivity
 * reads through isSucceeded.
 */
package me.oblato.fizz.presentation.account;

import com.jude.a.a.a.a_2;
import com.jude.a.a.a.b_2;
import com.jude.a.a.b.d_2;

import java.util.Map;

public class WithdrawPage extends b_2 {

  private boolean succeeded;

  @Override
  public void a(String jsonData) {
    Map request = d_2.a(jsonData).b();

    succeeded = a_2.a(boolean.class, (String) request.get("success"));
  }

  public boolean isSucceeded() {
    return succeeded;
  }
}
