/*
 * Supplies ApiService objects by feeding a y and a Gson from their providers into
 * AppModule.provideRetrofit, which also reads the fizz.api.url system property on each call.
 * Nothing is kept between calls, so each provide() or get() builds a new ApiService against
 * whatever that property holds at that moment.
 */
package me.oblato.fizz.di;

import c.y;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory {
  private final AppModule module;
  private final Provider<y> okHttpClient;
  private final Provider<Gson> gson;

  public RetrofitFactory(AppModule module, Provider<y> okHttpClient, Provider<Gson> gson) {
    assert module != null;
    this.module = module;
    assert okHttpClient != null;
    this.okHttpClient = okHttpClient;
    assert gson != null;
    this.gson = gson;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<ApiService> create(AppModule module, Provider<y> okHttpClient, Provider<Gson> gson) {
    return new RetrofitFactory(module, okHttpClient, gson);
  }

  /** Proxies {@link AppModule#provideRetrofit(y, Gson)}. */
  public ApiService provide() {
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClient.get(), gson.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
