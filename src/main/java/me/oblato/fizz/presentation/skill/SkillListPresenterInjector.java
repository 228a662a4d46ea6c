/*
 * A Dagger members injector that stores one RemoteRepository provider. On each injectMembers call
 * it rejects a null presenter, then assigns a value from the provider to
 * SkillListPresenter.skillService.
 */
package me.oblato.fizz.presentation.skill;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.RemoteRepository;

public final class SkillListPresenterInjector implements MembersInjector<SkillListPresenter> {
    private final Provider<RemoteRepository> repositoryProvider;

    public SkillListPresenterInjector(Provider<RemoteRepository> repositoryProvider) {
        // This is checked only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException in injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SkillListPresenter> create(Provider<RemoteRepository> repositoryProvider) {
        return new SkillListPresenterInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SkillListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.skillService = repositoryProvider.get();
    }
}
