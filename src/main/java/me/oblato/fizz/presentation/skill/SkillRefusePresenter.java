/*
 * Shows the refusal reason for one skill kind's application and lets the user apply again. j_
 * binds, injects, then fetches the application for skillKind and puts its reason into resultText,
 * with errors passed through ErrorHandlingTransformer.silently. onSubmitClick opens the apply
 * route for the same kind and then calls r().g().
 */
package me.oblato.fizz.presentation.skill;

import android.a.i;
import android.view.View;

import com.jude.binding.PresenterBinder;
import com.jude.router.RouteNavigator;

import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillRefuseBinding;

public class SkillRefusePresenter extends FizzPresenter<SkillRefuseBinding> {
    OrderSummary skillKind;
    RemoteRepository skillService;
    public final i<String> resultText = new i<>();

    private void loadRefuseReason() {
        // Runs last in j_, after inject, because it needs skillService as well as skillKind.
        skillService.fetchSkillApplication(skillKind.getId())
                .a(d())
                .a(ErrorHandlingTransformer.silently())
                .d(order -> {
                    resultText.a(order.getReason());
                });
    }

    public void onSubmitClick(View v) {
        new RouteNavigator(q()).openSkillApply(skillKind);
        r().g();
    }

    @Override
    public void i_() {
        super.i_();
        // "资质" (qualification) is appended to the kind's name.
        r().a(skillKind.getName() + "资质");
    }

    @Override
    public void j_() {
        super.j_();
        new PresenterBinder(q()).bindPresenter(this);
        ComponentHolder.getComponent().inject(this);
        loadRefuseReason();
    }
}
