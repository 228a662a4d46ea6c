/*
 * Toolbar activity with a white toolbar and a light status bar. onCreate colors the status bar
 * from getStatusBarColor. That keeps the toolbar color before KitKat, on MIUI or Flyme, and on
 * Android M and later when StatusBarUtil.isStockAndroid() is true; in every other case it uses the
 * light b5 color.
 */
package me.oblato.fizz.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.util.StatusBarUtil;
import me.oblato.fizz.util.SystemUiUtils;

public abstract class ThemedActivity<P extends JarvisPresenter> extends ToolbarActivity<P> {

    @Override
    protected int getToolbarColor() {
        return Color.WHITE;
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // super.getStatusBarColor calls getToolbarColor, which this class overrides, so all
            // three early returns give Color.WHITE.
            return super.getStatusBarColor();
        }
        if (SystemUiUtils.isMiui() || SystemUiUtils.isFlyme()) {
            return super.getStatusBarColor();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && StatusBarUtil.isStockAndroid()) {
            return super.getStatusBarColor();
        }
        return ContextCompat.getColor(this, R.color.color_status_bar_light_b5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        StatusBarUtil.setLightStatusBar(this);
    }
}
