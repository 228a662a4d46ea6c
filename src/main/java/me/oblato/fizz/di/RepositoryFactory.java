/*
 * Supplies FizzService objects by handing an ApiService and a Gson, both fetched from their
 * providers on every call, to AppModule.provideRepository. get() just forwards to provide(), and
 * nothing is cached, so each call constructs a new FizzService; checkNotNull guards against a null
 * from the module.
 */
package me.oblato.fizz.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.FizzService;

public final class RepositoryFactory implements Factory {
  private final AppModule module;
  private final Provider<ApiService> retrofit;
  private final Provider<Gson> gson;

  public RepositoryFactory(AppModule module, Provider<ApiService> retrofit, Provider<Gson> gson) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
    assert gson != null;
    this.gson = gson;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<FizzService> create(AppModule module, Provider<ApiService> retrofit, Provider<Gson> gson) {
    return new RepositoryFactory(module, retrofit, gson);
  }

  /** Proxies {@link AppModule#provideRepository(ApiService, Gson)}. */
  public FizzService provide() {
    return Preconditions.checkNotNull(module.provideRepository(retrofit.get(), gson.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
