/*
 * Lists the contacts returned by AccountManager.listFollowed, exposing UserCollectItemPresenter
 * through itemPresenterClass as the row presenter. j_() injects userService and then adds an item
 * divider. o() and p() each call listFollowed and pass the result through i() and a pair of
 * callbacks.
 */
package me.oblato.fizz.presentation.user;

import android.support.v4.content.ContextCompat;

import javax.inject.Inject;

import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserCollectActivityBinding;
import me.oblato.fizz.widget.ItemDividerDecoration;

public class UserCollectPresenter extends ListPresenter<UserCollectActivityBinding, Contact> {

    @Inject
    AccountManager userService;

    public final android.a.i<Class<UserCollectItemPresenter>> itemPresenterClass = new android.a.i<>(UserCollectItemPresenter.class);

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // The divider uses gray_light with the values 1, 13 and 0; the first two are converted
        // from dp by ScreenUtils.dpToPx.
        f().a(new ItemDividerDecoration(ContextCompat.getColor(q(), R.color.gray_light),
                ScreenUtils.dpToPx(1), ScreenUtils.dpToPx(13), 0));
    }

    /**
     * o() starts listFollowed at 0 and adds ErrorHandlingTransformer.withToast(). p() continues
     * from h() and adds no ErrorHandlingTransformer.
     */
    @Override
    public void o() {
        userService.listFollowed(0)
                .a(ErrorHandlingTransformer.withToast())
                .a(i())
                .a(j(), l());
    }

    @Override
    public void p() {
        userService.listFollowed(h())
                .a(i())
                .a(k(), l());
    }
}
