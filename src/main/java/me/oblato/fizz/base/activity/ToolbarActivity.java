/*
 * Base for activities with a toolbar. After the superclass onCreate, it looks up R.id.toolbar and
 * R.id.title, hands the toolbar to a, and paints it with getToolbarColor; subclasses override that
 * color, and getStatusBarColor reuses it by default.
 */
package me.oblato.fizz.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.util.StatusBarUtil;

public abstract class ToolbarActivity<P extends JarvisPresenter> extends BaseActivity<P> {

    private Toolbar toolbar;
    private TextView titleView;

    private void setupToolbar() {
        // findViewById needs the layout in place by the time super.onCreate returns; otherwise
        // toolbar is null and setBackgroundColor below throws.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);
        a(toolbar);
        b().b(false);
        b().a(true);
        b().a(0.f);
        toolbar.setBackgroundColor(getToolbarColor());
    }

    protected int getToolbarColor() {
        return ContextCompat.getColor(this, R.color.colorPrimary);
    }

    protected int getStatusBarColor() {
        return getToolbarColor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        StatusBarUtil.setLightStatusBar(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        titleView.setText(title);
    }
}
