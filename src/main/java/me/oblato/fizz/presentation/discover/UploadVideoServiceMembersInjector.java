/*
 * Fills UploadVideoService's three package-visible @Inject fields, the uploader, API service and
 * database helper, from providers given at construction. create is a static factory that only
 * forwards to the constructor.
 */
package me.oblato.fizz.presentation.discover;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.database.DatabaseHelper;

public final class UploadVideoServiceMembersInjector implements MembersInjector<UploadVideoService> {
  private final Provider<FileUploader> videoUploaderProvider;

  private final Provider<FizzService> videoApiProvider;

  private final Provider<DatabaseHelper> localStoreProvider;

  public UploadVideoServiceMembersInjector(
      Provider<FileUploader> videoUploaderProvider,
      Provider<FizzService> videoApiProvider,
      Provider<DatabaseHelper> localStoreProvider) {
    // Each assert runs only when Java assertions are enabled, so a null provider may otherwise be
    // stored and fail at get().
    assert videoUploaderProvider != null;
    this.videoUploaderProvider = videoUploaderProvider;
    assert videoApiProvider != null;
    this.videoApiProvider = videoApiProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  public static MembersInjector<UploadVideoService> create(
      Provider<FileUploader> videoUploaderProvider,
      Provider<FizzService> videoApiProvider,
      Provider<DatabaseHelper> localStoreProvider) {
    return new UploadVideoServiceMembersInjector(
        videoUploaderProvider, videoApiProvider, localStoreProvider);
  }

  @Override
  public void injectMembers(UploadVideoService instance) {
    // A null instance throws at once. Each injection calls all three providers' get() again, in
    // field order.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoUploader = videoUploaderProvider.get();
    instance.videoApi = videoApiProvider.get();
    instance.localStore = localStoreProvider.get();
  }
}
