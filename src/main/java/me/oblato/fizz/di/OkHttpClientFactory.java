/*
 * Supplies y objects by calling AppModule.provideOkHttpClient, which builds one carrying an
 * AuthInterceptor and a LoggingInterceptor; each provide() or get() call builds another, as
 * nothing is cached.
 */
package me.oblato.fizz.di;

import c.y;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory {
  private final AppModule module;

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<y> create(AppModule module) {
    return new OkHttpClientFactory(module);
  }

  /** Proxies {@link AppModule#provideOkHttpClient()}. */
  public y provide() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
