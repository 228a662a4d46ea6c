/*
 * Dagger members injector for UserCollectPresenter. It keeps the AccountManager provider given to
 * the constructor or to create, and each injectMembers call assigns a value from its get() to the
 * presenter's userService field.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class UserCollectPresenterInjector implements
        MembersInjector<UserCollectPresenter> {
    private final Provider<AccountManager> dataProvider;

    public UserCollectPresenterInjector(Provider<AccountManager> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<UserCollectPresenter> create(
            Provider<AccountManager> dataProvider) {
        return new UserCollectPresenterInjector(dataProvider);
    }

    @Override
    public void injectMembers(UserCollectPresenter instance) {
        // Rejects a null presenter with NullPointerException instead of injecting nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userService = dataProvider.get();
    }
}
