/*
 * Fills the session field of an ErrorHandler with an AccountManager from the provider;
 * ErrorHandler itself never assigns session, so it stays null until an injection like this one
 * runs.
 */
package me.oblato.fizz.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class ErrorHandlerMembersInjector implements MembersInjector<ErrorHandlingTransformer.ErrorHandler> {
  private final Provider<AccountManager> sessionProvider;

  public ErrorHandlerMembersInjector(Provider<AccountManager> sessionProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ErrorHandlingTransformer.ErrorHandler> create(Provider<AccountManager> sessionProvider) {
    return new ErrorHandlerMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(ErrorHandlingTransformer.ErrorHandler instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
  }
}
