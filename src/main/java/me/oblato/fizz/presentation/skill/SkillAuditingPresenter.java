/*
 * Backs the auditing screen. After binding in onCreate, onPostCreate titles the screen with the
 * skill's name and a fixed suffix, and the help button opens a fixed help page.
 */
package me.oblato.fizz.presentation.skill;

import android.view.View;

import com.jude.binding.PresenterBinder;
import com.jude.router.RouteNavigator;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.databinding.SkillAuditingActivityBinding;

public class SkillAuditingPresenter extends JarvisPresenter<SkillAuditingActivityBinding> {
    OrderSummary skill;

    public void onHelpClick(View view) {
        new RouteNavigator(getContext()).openHelp("https://app.example/help/index.html");
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // skill is not assigned here and must be set before this runs.
        getView().setTitle(skill.getName() + "资质");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new PresenterBinder(getContext()).bindPresenter(this);
    }
}
