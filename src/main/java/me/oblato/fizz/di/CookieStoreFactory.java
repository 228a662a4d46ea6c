/*
 * Supplies com.h.a.e.k objects by calling AppModule.provideCookieStore, which takes no inputs, on
 * each provide() or get() call. Since that method uses new and this class caches nothing, every
 * call returns a distinct instance.
 */
package me.oblato.fizz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieStoreFactory implements Factory {
  private final AppModule module;

  public CookieStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<com.h.a.e.k> create(AppModule module) {
    return new CookieStoreFactory(module);
  }

  /** Proxies {@link AppModule#provideCookieStore()}. */
  public com.h.a.e.k provide() {
    return Preconditions.checkNotNull(module.provideCookieStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
