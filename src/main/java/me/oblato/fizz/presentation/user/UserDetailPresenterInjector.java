/*
 * Dagger members injector for UserDetailPresenter. Three providers are taken at construction and
 * kept. Despite their names, dataProvider feeds accountManager, userProvider feeds rongChatManager
 * and orderProvider feeds fizzService. Each injectMembers call asks every provider once.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.RongChatManager;

public final class UserDetailPresenterInjector implements
        MembersInjector<UserDetailPresenter> {
    private final Provider<AccountManager> dataProvider;

    /**
     * Holds the RongChatManager source, not a user object; its value lands in rongChatManager.
     */
    private final Provider<RongChatManager> userProvider;

    /**
     * Holds the FizzService source, whose value lands in the presenter's fizzService field.
     */
    private final Provider<FizzService> orderProvider;

    public UserDetailPresenterInjector(Provider<AccountManager> dataProvider,
                                       Provider<RongChatManager> userProvider,
                                       Provider<FizzService> orderProvider) {
        // Checked only when assertions are enabled; without them a null provider surfaces as
        // NullPointerException on the first injection.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert orderProvider != null;
        this.orderProvider = orderProvider;
    }

    public static MembersInjector<UserDetailPresenter> create(
            Provider<AccountManager> dataProvider,
            Provider<RongChatManager> userProvider,
            Provider<FizzService> orderProvider) {
        return new UserDetailPresenterInjector(dataProvider, userProvider, orderProvider);
    }

    @Override
    public void injectMembers(UserDetailPresenter instance) {
        // A null presenter is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountManager = dataProvider.get();
        instance.rongChatManager = userProvider.get();
        instance.fizzService = orderProvider.get();
    }
}
