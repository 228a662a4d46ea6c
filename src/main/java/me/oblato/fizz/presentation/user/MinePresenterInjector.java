/*
 * Dagger members injector for MinePresenter. The constructor, or create, takes three providers and
 * keeps them for the injector's lifetime. injectMembers takes one value from each into the
 * presenter's userService, preferences and customerService fields, so every injection asks the
 * providers again and gets whatever instances their bindings supply.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RongChatManager;

public final class MinePresenterInjector implements
        MembersInjector<MinePresenter> {
    private final Provider<AccountManager> dataProvider;

    private final Provider<com.i.a_2> preferencesProvider;

    private final Provider<RongChatManager> customerServiceProvider;

    public MinePresenterInjector(Provider<AccountManager> dataProvider,
                                 Provider<com.i.a_2> preferencesProvider,
                                 Provider<RongChatManager> customerServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails later, with NullPointerException, at its get() call.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert customerServiceProvider != null;
        this.customerServiceProvider = customerServiceProvider;
    }

    public static MembersInjector<MinePresenter> create(
            Provider<AccountManager> dataProvider,
            Provider<com.i.a_2> preferencesProvider,
            Provider<RongChatManager> customerServiceProvider) {
        return new MinePresenterInjector(dataProvider, preferencesProvider, customerServiceProvider);
    }

    @Override
    public void injectMembers(MinePresenter instance) {
        // A null presenter is rejected before any provider is asked, so no provider is consulted
        // for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userService = dataProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.customerService = customerServiceProvider.get();
    }
}
