/*
 * Supplies PreferenceStore objects by reading a Context from its provider and handing it to
 * AppModule.provideCacheManager on every provide() or get() call. Nothing is cached here, so each
 * call builds a new PreferenceStore; a null from the module would be turned into a
 * NullPointerException by checkNotNull.
 */
package me.oblato.fizz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.database.PreferenceStore;

public final class CacheManagerFactory implements Factory {
  private final AppModule module;
  private final Provider<Context> context;

  public CacheManagerFactory(AppModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<PreferenceStore> create(AppModule module, Provider<Context> context) {
    return new CacheManagerFactory(module, context);
  }

  /** Proxies {@link AppModule#provideCacheManager(Context)}. */
  public PreferenceStore provide() {
    return Preconditions.checkNotNull(module.provideCacheManager(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
