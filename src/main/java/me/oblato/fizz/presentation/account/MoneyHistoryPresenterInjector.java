/*
 * Sets MoneyHistoryPresenter.dataManager from the provider. Each injection calls the provider's
 * a() again, so whether presenters share one manager depends on the provider. A null instance
 * throws NullPointerException.
 */
package me.oblato.fizz.presentation.account;

import me.oblato.fizz.api.AccountManager;

public final class MoneyHistoryPresenterInjector implements b.a_2<MoneyHistoryPresenter> {
    private final javax.a.a_2<AccountManager> provider;

    public MoneyHistoryPresenterInjector(javax.a.a_2<AccountManager> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void a(MoneyHistoryPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = provider.a();
    }

    public static b.a_2<MoneyHistoryPresenter> create(javax.a.a_2<AccountManager> provider) {
        return new MoneyHistoryPresenterInjector(provider);
    }
}
