/*
 * Dagger members injector for MainActivity. The constructor and the static create factory take one
 * Provider per @Inject field, five in all. injectMembers assigns each field from its provider, so
 * those fields must stay package-visible. A new injected field on MainActivity needs a matching
 * provider in the constructor, in create and in injectMembers.
 */
package me.oblato.fizz.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.database.PreferenceStore;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AccountManager> userManagerProvider;
    private final Provider<RemoteRepository> repositoryProvider;
    private final Provider<RongChatManager> serviceProvider;
    private final Provider<DatabaseHelper> uploadStoreProvider;
    private final Provider<PreferenceStore> navigatorProvider;

    public MainActivity_MembersInjector(Provider<AccountManager> userManagerProvider, Provider<RemoteRepository> repositoryProvider, Provider<RongChatManager> serviceProvider, Provider<DatabaseHelper> uploadStoreProvider, Provider<PreferenceStore> navigatorProvider) {
        // These asserts check only when JVM assertions are enabled; otherwise a null provider
        // shows up as a NullPointerException when injectMembers calls get().
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert uploadStoreProvider != null;
        this.uploadStoreProvider = uploadStoreProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<AccountManager> userManagerProvider, Provider<RemoteRepository> repositoryProvider, Provider<RongChatManager> serviceProvider, Provider<DatabaseHelper> uploadStoreProvider, Provider<PreferenceStore> navigatorProvider) {
        return new MainActivity_MembersInjector(userManagerProvider, repositoryProvider, serviceProvider, uploadStoreProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null instance throws before any field is written, so there is never a partial
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in declaration order, and each value is whatever its provider's get()
            // returns for that binding.
            instance.userManager = userManagerProvider.get();
            instance.repository = repositoryProvider.get();
            instance.service = serviceProvider.get();
            instance.uploadStore = uploadStoreProvider.get();
            instance.navigator = navigatorProvider.get();
        }
    }
}
