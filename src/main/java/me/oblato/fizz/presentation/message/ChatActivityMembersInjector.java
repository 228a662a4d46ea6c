/*
 * Dagger members injector that fills ChatActivity's two package-private fields, userManager and
 * skillApi, from the providers it was built with. Each injectMembers call asks each provider for a
 * fresh get(), and a null activity throws NullPointerException before any provider is touched.
 */
package me.oblato.fizz.presentation.message;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<AccountManager> userManagerProvider;
  private final Provider<RemoteRepository> skillApiProvider;
  
  public ChatActivityMembersInjector(Provider<AccountManager> userManagerProvider, Provider<RemoteRepository> skillApiProvider) {
    // Null providers are rejected only when assertions are enabled; otherwise they are stored as
    // given.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert skillApiProvider != null;
    this.skillApiProvider = skillApiProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<AccountManager> userManagerProvider, Provider<RemoteRepository> skillApiProvider) {
    return new ChatActivityMembersInjector(userManagerProvider, skillApiProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.skillApi = skillApiProvider.get();
  }
}
