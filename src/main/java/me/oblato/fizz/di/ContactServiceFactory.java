/*
 * Supplies FileUploader objects by passing an ApiService and a com.h.a.e.k, each taken from its
 * provider on every call, to AppModule.provideContactService. No instance is kept; each provide()
 * or get() call constructs a new FileUploader.
 */
package me.oblato.fizz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.oblato.fizz.api.FileUploader;

public final class ContactServiceFactory implements Factory {
  private final AppModule module;
  private final Provider<ApiService> retrofit;
  private final Provider<com.h.a.e.k> cookieStore;

  public ContactServiceFactory(AppModule module, Provider<ApiService> retrofit, Provider<com.h.a.e.k> cookieStore) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
    assert cookieStore != null;
    this.cookieStore = cookieStore;
  }

  @Override
  public Object get() {
      return provide();
  }

  public static Factory<FileUploader> create(AppModule module, Provider<ApiService> retrofit, Provider<com.h.a.e.k> cookieStore) {
    return new ContactServiceFactory(module, retrofit, cookieStore);
  }

  /** Proxies {@link AppModule#provideContactService(ApiService, com.h.a.e.k)}. */
  public FileUploader provide() {
    // retrofit.get() is evaluated before cookieStore.get(), following Java's left-to-right
    // argument order.
    return Preconditions.checkNotNull(module.provideContactService(retrofit.get(), cookieStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
