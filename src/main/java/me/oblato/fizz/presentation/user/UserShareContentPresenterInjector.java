/*
 * Dagger members injector for UserShareContentPresenter. It keeps the AccountManager provider from
 * construction, and each injectMembers call stores a value from its get() in the presenter's
 * userRepo field.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class UserShareContentPresenterInjector implements
        MembersInjector<UserShareContentPresenter> {
    private final Provider<AccountManager> dataProvider;

    public UserShareContentPresenterInjector(Provider<AccountManager> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<UserShareContentPresenter> create(
            Provider<AccountManager> dataProvider) {
        return new UserShareContentPresenterInjector(dataProvider);
    }

    @Override
    public void injectMembers(UserShareContentPresenter instance) {
        // A null presenter is rejected with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepo = dataProvider.get();
    }
}
