/*
 * Supplies Gson objects by calling AppModule.provideGson on each provide() or get() call; since
 * that method uses new and nothing is cached here, every call returns a separate default Gson.
 */
package me.oblato.fizz.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonFactory(module);
  }

  /** Proxies {@link AppModule#provideGson()}. */
  public Gson provide() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
