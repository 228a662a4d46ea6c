/*
 * Fills PlayActivity's package-visible dataManager field from the provider given at construction.
 * A null instance is rejected, and each injection calls the provider's get() again.
 */
package me.oblato.fizz.presentation.discover;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.FizzService;

public final class PlayActivityMembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<FizzService> dataManagerProvider;

  public PlayActivityMembersInjector(Provider<FizzService> dataManagerProvider) {
    // This check runs only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PlayActivity> create(Provider<FizzService> dataManagerProvider) {
    return new PlayActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }
}
