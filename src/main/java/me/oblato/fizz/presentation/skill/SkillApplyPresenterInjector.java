/*
 * A Dagger members injector that sets three fields of a SkillApplyPresenter from three providers.
 * The constructor and create() only store the providers, and each injectMembers call does the
 * assignment.
 */
package me.oblato.fizz.presentation.skill;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;

public final class SkillApplyPresenterInjector implements MembersInjector<SkillApplyPresenter> {
    private final Provider<RemoteRepository> repositoryProvider;
    private final Provider<FileUploader> userProvider;
    private final Provider<PreferenceStore> configProvider;

    public SkillApplyPresenterInjector(
            Provider<RemoteRepository> repositoryProvider,
            Provider<FileUploader> userProvider,
            Provider<PreferenceStore> configProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with NullPointerException at its get() inside injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<SkillApplyPresenter> create(
            Provider<RemoteRepository> repositoryProvider,
            Provider<FileUploader> userProvider,
            Provider<PreferenceStore> configProvider) {
        return new SkillApplyPresenterInjector(repositoryProvider, userProvider, configProvider);
    }

    @Override
    public void injectMembers(SkillApplyPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every provider is asked again on each call, so how the providers are bound decides
        // whether presenters share instances.
        instance.skillRepo = repositoryProvider.get();
        instance.uploader = userProvider.get();
        instance.skillStore = configProvider.get();
    }
}
