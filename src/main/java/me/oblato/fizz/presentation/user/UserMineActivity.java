/*
 * Shows the UserMinePresenter screen inside a ToolbarActivity and, after the base onCreate, passes
 * the toolbar view found by id to b_2.a.
 */
package me.oblato.fizz.presentation.user;

import android.os.Bundle;

import com.f.a.b_2;

import me.oblato.fizz.R;
import me.oblato.fizz.base.activity.ToolbarActivity;

public class UserMineActivity extends ToolbarActivity<UserMinePresenter> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    b_2.a(this, findViewById(R.id.toolbar));
  }
}
