/*
 * Dagger members injector for LoginPresenter. The AccountManager provider is kept from
 * construction, and each injectMembers call sets the presenter's userService from a fresh get(),
 * returning whatever instance the binding supplies.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class LoginPresenterInjector implements
        MembersInjector<LoginPresenter> {
    private final Provider<AccountManager> dataProvider;

    public LoginPresenterInjector(Provider<AccountManager> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<LoginPresenter> create(
            Provider<AccountManager> dataProvider) {
        return new LoginPresenterInjector(dataProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // Rejects a null presenter with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userService = dataProvider.get();
    }
}
