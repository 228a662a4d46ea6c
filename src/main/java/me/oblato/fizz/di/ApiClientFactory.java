/*
 * Builds AccountManager instances on demand by pulling an ApiService, a Context, a Gson and a
 * com.i.a_2 from four providers and passing them to AppModule.provideApiClient. The factory caches
 * nothing, so every get() or provide() call reads each provider again and, because that module
 * method uses new, yields a fresh AccountManager.
 */
package me.oblato.fizz.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;

public final class ApiClientFactory implements Factory {
  private final AppModule module;
  private final Provider<ApiService> retrofit;
  private final Provider<Context> context;
  private final Provider<Gson> gson;
  private final Provider<com.i.a_2> imageLoader;

  public ApiClientFactory(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson, Provider<com.i.a_2> imageLoader) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
    assert context != null;
    this.context = context;
    assert gson != null;
    this.gson = gson;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<AccountManager> create(AppModule module, Provider<ApiService> retrofit, Provider<Context> context, Provider<Gson> gson,
      Provider<com.i.a_2> imageLoader) {
    return new ApiClientFactory(module, retrofit, context, gson, imageLoader);
  }

  /** Proxies {@link AppModule#provideApiClient(ApiService, Context, Gson, com.i.a_2)}. */
  public AccountManager provide() {
    // Java evaluates these arguments left to right, so retrofit is asked first and imageLoader
    // last; checkNotNull throws a NullPointerException with this message if the module ever
    // returns null.
    return Preconditions.checkNotNull(module.provideApiClient(retrofit.get(), context.get(), gson.get(), imageLoader.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
