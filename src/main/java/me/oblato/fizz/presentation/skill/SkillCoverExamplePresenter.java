/*
 * Displays one example cover image. onCreate binds the presenter, then loads coverUrl through
 * FizzGlide into the binding's cover view, with options locked and webp passed to applyTransition.
 */
package me.oblato.fizz.presentation.skill;

import com.jude.binding.PresenterBinder;

import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillCoverExampleActivityBinding;
import win.himike.image.model.ImageFormat;

public class SkillCoverExamplePresenter extends FizzPresenter<SkillCoverExampleActivityBinding> {
    String coverUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        new PresenterBinder(getContext()).bindPresenter(this);
        FizzGlide.with(getContext()).load((Object) coverUrl)
                .lockOptions().applyTransition(ImageFormat.webp)
                .into(((SkillCoverExampleActivityBinding) getBinding()).cover);
    }
}
