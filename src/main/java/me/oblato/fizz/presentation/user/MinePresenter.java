/*
 * Presents the account page. Apart from logout, which calls AccountManager.logout, each
 * View-taking method opens a screen through RouteNavigator or starts the customer-service chat.
 * j_() subscribes to the account subject, keeping userObservable and the skill container in step
 * and re-checking the one-time guide. That guide depends on three shared values: serverChecked
 * (set from outside through setServerChecked), the "hasServer" preference, and whether the current
 * account is a server. Showing the guide writes the preference back to false.
 */
package me.oblato.fizz.presentation.user;

import android.view.View;

import com.c.a.a.e_2;
import com.c.a.a.f_2;
import com.i.a_2;
import com.jude.router.RouteNavigator;

import io.a.i_2;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.MineFragmentBinding;
import me.oblato.fizz.widget.OtherSkillHighlightPage;
import me.oblato.fizz.widget.SkillHighlightPage;

public class MinePresenter extends JarvisPresenter<MineFragmentBinding> {

    @Inject
    AccountManager userService;

    @Inject
    a_2 preferences;

    @Inject
    RongChatManager customerService;

    public final android.a.i<User> userObservable = new android.a.i<>();

    /**
     * When this is true, maybeShowServerGuide never shows the guide; only setServerChecked changes
     * it.
     */
    private boolean serverChecked;

    public void logout(View view) {
        userService.logout();
    }

    /**
     * Passes 234 to openOrderList, while openPlacedOrders passes 233 to the same route.
     */
    public void openTakenOrders(View view) {
        new RouteNavigator(q())
                .openOrderList(234);
    }

    public void openCustomerService(View view) {
        customerService.startPrivateChat(q(), "4", "在线客服");
    }

    public void openHelp(View view) {
        new RouteNavigator(q()).openHelp("https://app.example/help/index.html");
    }

    public void openShareContent(View view) {
        new RouteNavigator(q()).openUserShareContent();
    }

    public void openUserCollect(View view) {
        new RouteNavigator(q()).openUserCollect();
    }

    public void openAbout(View view) {
        new RouteNavigator(q()).openAbout();
    }

    public void openWallet(View view) {
        new RouteNavigator(q()).openWallet();
    }

    public void setServerChecked(boolean serverChecked) {
        this.serverChecked = serverChecked;
        // The guide is re-checked right away, so userObservable must already hold an account when
        // serverChecked is false and "hasServer" is true, since isServer is called on it.
        maybeShowServerGuide();
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // Every account emission updates the observable and the skill container's visibility, then
        // checks the guide again. The emitted account must not be null, since isServer is called
        // on it. The subscription ends when the presenter is destroyed.
        disposeOnDestroy(userService.getAccountSubject()
                .d(account -> {
                    userObservable.set(account);
                    s().mSkillContainer.setVisibility(userObservable.get().isServer() ? View.VISIBLE : View.GONE);
                    maybeShowServerGuide();
                }));
    }

    // Shows the guide once, after a short delay, for accounts that offer services
    private void maybeShowServerGuide() {
        // Conditions are checked left to right, so isServer is never called when serverChecked is
        // true or "hasServer" is false. "hasServer" defaults to true, so a device with no stored
        // value qualifies. Once the guide has shown, the value is false and later calls stop at
        // that test.
        if (!serverChecked && preferences.getBoolean("hasServer", true) && userObservable.get().isServer()) {
            i_2.a(1)
                    .a(150, TimeUnit.MILLISECONDS)
                    .a(IoMainTransformer.create())
                    .d(out -> {
                        showGuideOverlay();
                        preferences.a().putBoolean("hasServer", false).apply();
                    });
        }
    }

    private void showGuideOverlay() {
        f_2 builder = new f_2();
        builder.a(s().mViewAnchor)
                .a(150)
                .b(1)
                .b(false)
                .a(false)
                .c(false);
        builder.a(new SkillHighlightPage());
        OtherSkillHighlightPage otherSkillHighlightPage = new OtherSkillHighlightPage();
        builder.a(otherSkillHighlightPage);
        e_2 guide = builder.a();
        // The guide object from builder.a() is needed as the second page's listener, which is why
        // that page is kept in a local and wired after building.
        otherSkillHighlightPage.setListener(guide);
        guide.a(true);
        guide.a(r().h());
    }

    public void openQualifications(View view) {
        new RouteNavigator(q())
                .openSkillClassify(101);
    }

    public void openUserMine(View view) {
        new RouteNavigator(q())
                .openUserMine();
    }

    public void openPlacedOrders(View view) {
        new RouteNavigator(q())
                .openOrderList(233);
    }

    public void openSkillSetting(View view) {
        new RouteNavigator(q())
                .openSkillSetting();
    }
}
