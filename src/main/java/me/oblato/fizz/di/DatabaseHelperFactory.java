/*
 * Supplies DatabaseHelper objects by fetching a Context from its provider and passing it to
 * AppModule.provideDatabaseHelper each time provide() or get() runs. The factory keeps no
 * instance, so callers wanting a single DatabaseHelper must hold on to one themselves;
 * checkNotNull only guards against a null from the module.
 */
package me.oblato.fizz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.database.DatabaseHelper;

public final class DatabaseHelperFactory implements Factory {
  private final AppModule module;
  private final Provider<Context> context;

  public DatabaseHelperFactory(AppModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<DatabaseHelper> create(AppModule module, Provider<Context> context) {
    return new DatabaseHelperFactory(module, context);
  }

  /** Proxies {@link AppModule#provideDatabaseHelper(Context)}. */
  public DatabaseHelper provide() {
    return Preconditions.checkNotNull(module.provideDatabaseHelper(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
