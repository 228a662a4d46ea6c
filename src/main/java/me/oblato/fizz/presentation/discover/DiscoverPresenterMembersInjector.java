/*
 * Fills DiscoverPresenter's two @Inject fields by taking one value from each provider given at
 * construction. The fields' package-level access lets this class in the same package assign them
 * directly.
 */
package me.oblato.fizz.presentation.discover;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;

public final class DiscoverPresenterMembersInjector implements MembersInjector<DiscoverPresenter> {
  private final Provider<FizzService> dataManagerProvider;

  private final Provider<AccountManager> userManagerProvider;

  public DiscoverPresenterMembersInjector(
      Provider<FizzService> dataManagerProvider,
      Provider<AccountManager> userManagerProvider) {
    // These asserts run only when Java assertions are enabled, so a null provider can otherwise
    // pass and fail later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DiscoverPresenter> create(
      Provider<FizzService> dataManagerProvider,
      Provider<AccountManager> userManagerProvider) {
    // Static factory that only forwards to the constructor.
    return new DiscoverPresenterMembersInjector(dataManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(DiscoverPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }
}
