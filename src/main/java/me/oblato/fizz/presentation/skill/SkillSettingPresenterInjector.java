/*
 * A Dagger members injector for SkillSettingPresenter. The constructor and create() only store a
 * RemoteRepository provider and a PreferenceStore provider, and injectMembers copies one value
 * from each into skillService and skillCatalog.
 */
package me.oblato.fizz.presentation.skill;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;

public final class SkillSettingPresenterInjector implements MembersInjector<SkillSettingPresenter> {
    private final Provider<RemoteRepository> repositoryProvider;
    private final Provider<PreferenceStore> configProvider;

    public SkillSettingPresenterInjector(
            Provider<RemoteRepository> repositoryProvider, Provider<PreferenceStore> configProvider) {
        // This is effective only with assertions enabled; otherwise a null provider is kept and
        // fails at get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<SkillSettingPresenter> create(
            Provider<RemoteRepository> repositoryProvider, Provider<PreferenceStore> configProvider) {
        return new SkillSettingPresenterInjector(repositoryProvider, configProvider);
    }

    @Override
    public void injectMembers(SkillSettingPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are queried on every call, after the null check, so nothing is assigned
        // for a null presenter.
        instance.skillService = repositoryProvider.get();
        instance.skillCatalog = configProvider.get();
    }
}
