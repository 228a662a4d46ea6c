/*
 * Dagger members injector that fills UserDetailEditPresenter's account-manager and file-uploader
 * fields from two providers, calling get() on each provider at every injectMembers call.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;

public final class UserDetailEditPresenterMembersInjector implements MembersInjector<UserDetailEditPresenter> {
  private final Provider<AccountManager> userRepoProvider;

  private final Provider<FileUploader> uploaderProvider;

  public UserDetailEditPresenterMembersInjector(
      Provider<AccountManager> userRepoProvider, Provider<FileUploader> uploaderProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider surfaces later as a NullPointerException inside injectMembers.
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
  }

  public static MembersInjector<UserDetailEditPresenter> create(
      Provider<AccountManager> userRepoProvider, Provider<FileUploader> uploaderProvider) {
    return new UserDetailEditPresenterMembersInjector(userRepoProvider, uploaderProvider);
  }

  @Override
  public void injectMembers(UserDetailEditPresenter instance) {
    // Rejects a null target up front with a descriptive message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepo = userRepoProvider.get();
    instance.uploader = uploaderProvider.get();
  }
}
