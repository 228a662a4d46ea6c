/*
 * Dagger members injector for CodeVerifyPresenter. It holds the AccountManager provider given to
 * the constructor or to create, and each injectMembers call takes one value from it into the
 * presenter's userService field, so it must run on an already built presenter.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class CodeVerifyPresenterInjector implements
        MembersInjector<CodeVerifyPresenter> {
    private final Provider<AccountManager> dataProvider;

    public CodeVerifyPresenterInjector(Provider<AccountManager> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<CodeVerifyPresenter> create(
            Provider<AccountManager> dataProvider) {
        return new CodeVerifyPresenterInjector(dataProvider);
    }

    @Override
    public void injectMembers(CodeVerifyPresenter instance) {
        // A null target fails at once with NullPointerException rather than doing nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userService = dataProvider.get();
    }
}
