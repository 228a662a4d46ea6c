/*
 * Dagger members injector for UserMinePresenter. Its provider names are swapped relative to their
 * types. orderProvider supplies the AccountManager stored in userRepo, and dataProvider supplies
 * the FizzService stored in mineRepo. Each injectMembers call asks both providers again.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;

public final class UserMinePresenterInjector implements
        MembersInjector<UserMinePresenter> {
    /**
     * Feeds userRepo, despite the name.
     */
    private final Provider<AccountManager> orderProvider;

    /**
     * Feeds mineRepo with the FizzService.
     */
    private final Provider<FizzService> dataProvider;

    public UserMinePresenterInjector(Provider<AccountManager> orderProvider,
                                     Provider<FizzService> dataProvider) {
        assert orderProvider != null;
        this.orderProvider = orderProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<UserMinePresenter> create(
            Provider<AccountManager> orderProvider,
            Provider<FizzService> dataProvider) {
        return new UserMinePresenterInjector(orderProvider, dataProvider);
    }

    @Override
    public void injectMembers(UserMinePresenter instance) {
        // A null presenter throws before either field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepo = orderProvider.get();
        instance.mineRepo = dataProvider.get();
    }
}
