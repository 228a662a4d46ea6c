/*
 * Full-screen guide screen; the fullscreen window flag is set before super.onCreate so it is in
 * place before the base class builds the content.
 */
package me.oblato.fizz.presentation.main;

import android.os.Bundle;
import android.view.WindowManager;

import me.oblato.fizz.base.activity.BaseActivity;

public class GuideActivity extends BaseActivity<GuidePresenter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
