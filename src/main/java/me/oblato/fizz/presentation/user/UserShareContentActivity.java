/*
 * Hosts UserShareContentPresenter; after the base onCreate it calls b_2.a with a null view and has
 * StatusBarUtil apply its light status-bar setting.
 */
package me.oblato.fizz.presentation.user;

import android.os.Bundle;

import com.f.a.b_2;

import me.oblato.fizz.base.activity.BaseActivity;
import me.oblato.fizz.util.StatusBarUtil;

public class UserShareContentActivity extends BaseActivity<UserShareContentPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2.a(this,null);
        StatusBarUtil.setLightStatusBar(this);
    }
}
