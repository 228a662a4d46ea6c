/*
 * Sets WithdrawPresenter.dataManager from the provider. The provider's a() is called on every
 * injection. A null instance throws NullPointerException before the provider is touched.
 */
package me.oblato.fizz.presentation.account;

import me.oblato.fizz.api.AccountManager;

public final class WithdrawPresenterInjector implements b.a_2<WithdrawPresenter> {
    private final javax.a.a_2<AccountManager> provider;

    public WithdrawPresenterInjector(javax.a.a_2<AccountManager> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void a(WithdrawPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = provider.a();
    }

    public static b.a_2<WithdrawPresenter> create(javax.a.a_2<AccountManager> provider) {
        return new WithdrawPresenterInjector(provider);
    }
}
