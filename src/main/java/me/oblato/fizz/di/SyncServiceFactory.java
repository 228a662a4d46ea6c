/*
 * Supplies RemoteRepository objects by passing an ApiService, a Context and a Gson, fetched from
 * their providers in that order, to AppModule.provideSyncService. get() forwards to provide(), and
 * since nothing is cached each call constructs a new RemoteRepository.
 */
package me.oblato.fizz.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.RemoteRepository;

public final class SyncServiceFactory implements Factory {
  private final AppModule module;
  private final Provider<ApiService> retrofit;
  private final Provider<Context> context;
  private final Provider<Gson> gson;

  public SyncServiceFactory(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
    assert context != null;
    this.context = context;
    assert gson != null;
    this.gson = gson;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<RemoteRepository> create(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson) {
    return new SyncServiceFactory(module, retrofit, context, gson);
  }

  /** Proxies {@link AppModule#provideSyncService(ApiService, Context, Gson)}. */
  public RemoteRepository provide() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null;
    // provideSyncService uses new, so as written that cannot happen.
    return Preconditions.checkNotNull(module.provideSyncService(retrofit.get(), context.get(), gson.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
