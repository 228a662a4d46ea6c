/*
 * A Dagger members injector for SkillClassifyPresenter. It keeps a RemoteRepository provider and a
 * PreferenceStore provider, and each injectMembers call sets categoryRepo and skillStore from
 * them.
 */
package me.oblato.fizz.presentation.skill;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;

public final class SkillClassifyPresenterInjector implements MembersInjector<SkillClassifyPresenter> {
    private final Provider<RemoteRepository> repositoryProvider;
    private final Provider<PreferenceStore> configProvider;

    public SkillClassifyPresenterInjector(
            Provider<RemoteRepository> repositoryProvider, Provider<PreferenceStore> configProvider) {
        // The asserts execute only with assertions enabled, so a null provider can still be stored
        // and then fail at get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<SkillClassifyPresenter> create(
            Provider<RemoteRepository> repositoryProvider, Provider<PreferenceStore> configProvider) {
        return new SkillClassifyPresenterInjector(repositoryProvider, configProvider);
    }

    @Override
    public void injectMembers(SkillClassifyPresenter instance) {
        // A null presenter is rejected before any provider is touched, so no field is assigned in
        // that case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.categoryRepo = repositoryProvider.get();
        instance.skillStore = configProvider.get();
    }
}
