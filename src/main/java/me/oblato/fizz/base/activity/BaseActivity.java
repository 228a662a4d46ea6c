/*
 * Base for the app's activities: a press on the Up/home item finishes the activity, each resume
 * registers it with ActivityHolder, and pause and resume each call into com.l.a.b_2 after the
 * superclass step.
 */
package me.oblato.fizz.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.base.ActivityHolder;

public abstract class BaseActivity<P extends JarvisPresenter> extends me.ele.jarvis_core.framework.z_base.a_2<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here, rather than passing the item on, makes home close this screen; returning
        // true tells the framework the item was handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.l.a.b_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHolder.getInstance().setActivity(this);
        com.l.a.b_2.b(this);
    }
}
