/*
 * Dagger members injector for HomePresenter. It holds one provider per injected field, and
 * injectMembers assigns repository and userManager from their providers. These direct assignments
 * need those fields to stay non-private in the same package.
 */
package me.oblato.fizz.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private final Provider<FizzService> repositoryProvider;
    private final Provider<AccountManager> userManagerProvider;

    public HomePresenter_MembersInjector(Provider<FizzService> repositoryProvider, Provider<AccountManager> userManagerProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<HomePresenter> create(Provider<FizzService> repositoryProvider, Provider<AccountManager> userManagerProvider) {
        return new HomePresenter_MembersInjector(repositoryProvider, userManagerProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // A null instance throws before any field is written, so there is no partial injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = repositoryProvider.get();
            instance.userManager = userManagerProvider.get();
        }
    }
}
