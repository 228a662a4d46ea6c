/*
 * Supplies com.i.a_2 objects by passing a Context from its provider to
 * AppModule.provideImageLoader on each call. Nothing is cached, so each provide() or get() returns
 * a new instance, and checkNotNull turns a null from the module into a NullPointerException.
 */
package me.oblato.fizz.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory {
  private final AppModule module;
  private final Provider<Context> context;

  public ImageLoaderFactory(AppModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<com.i.a_2> create(AppModule module, Provider<Context> context) {
    return new ImageLoaderFactory(module, context);
  }

  /** Proxies {@link AppModule#provideImageLoader(Context)}. */
  public com.i.a_2 provide() {
    return Preconditions.checkNotNull(module.provideImageLoader(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
