/*
 * A Dagger members injector holding one RemoteRepository provider. Each injectMembers call rejects
 * a null presenter, then sets skillService from a fresh provider get().
 */
package me.oblato.fizz.presentation.skill;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.oblato.fizz.api.RemoteRepository;

public final class SkillRefusePresenterInjector implements MembersInjector<SkillRefusePresenter> {
    private final Provider<RemoteRepository> repositoryProvider;

    public SkillRefusePresenterInjector(Provider<RemoteRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SkillRefusePresenter> create(Provider<RemoteRepository> repositoryProvider) {
        return new SkillRefusePresenterInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SkillRefusePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This runs for every injection, so the provider's binding decides whether presenters
        // share one repository.
        instance.skillService = repositoryProvider.get();
    }
}
