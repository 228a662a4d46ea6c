/*
 * Supplies OrderOperations objects by handing an ApiService, a Context and a Gson, each fetched
 * fresh from its provider, to AppModule.provideCacheStore. get() simply delegates to provide(),
 * and nothing is cached, so each call yields a new OrderOperations built with new.
 */
package me.oblato.fizz.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class CacheStoreFactory implements Factory {
  private final AppModule module;
  private final Provider<ApiService> retrofit;
  private final Provider<Context> context;
  private final Provider<Gson> gson;

  /**
   * Java evaluates these asserts only when assertions are enabled at runtime; otherwise a null
   * provider is accepted here and fails later with a NullPointerException inside provide().
   */
  public CacheStoreFactory(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson) {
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

  public static Factory<OrderOperations> create(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson) {
    return new CacheStoreFactory(module, retrofit, context, gson);
  }

  /** Proxies {@link AppModule#provideCacheStore(ApiService, Context, Gson)}. */
  public OrderOperations provide() {
    return Preconditions.checkNotNull(module.provideCacheStore(retrofit.get(), context.get(), gson.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
