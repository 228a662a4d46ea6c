/*
 * Supplies RongChatManager objects by passing a Context, an ApiService and an AccountManager, each
 * fetched from its provider, to AppModule.provideUserManager. get() forwards to provide(), and
 * nothing is cached, so each call yields a new RongChatManager.
 */
package me.oblato.fizz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RongChatManager;

public final class UserManagerFactory implements Factory {
  private final AppModule module;
  private final Provider<Context> context;
  private final Provider<ApiService> retrofit;
  private final Provider<AccountManager> session;

  public UserManagerFactory(AppModule module, Provider<Context> context, Provider<ApiService> retrofit, Provider<AccountManager> session) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert retrofit != null;
    this.retrofit = retrofit;
    assert session != null;
    this.session = session;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<RongChatManager> create(AppModule module, Provider<Context> context, Provider<ApiService> retrofit, Provider<AccountManager> session) {
    return new UserManagerFactory(module, context, retrofit, session);
  }

  /** Proxies {@link AppModule#provideUserManager(Context, ApiService, AccountManager)}. */
  public RongChatManager provide() {
    // The providers are asked left to right: context, then retrofit, then session, matching
    // provideUserManager's parameter order.
    return Preconditions.checkNotNull(module.provideUserManager(context.get(), retrofit.get(), session.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
