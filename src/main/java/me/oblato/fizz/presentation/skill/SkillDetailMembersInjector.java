/*
 * Gives a SkillDetailPresenter its three collaborators. create, or the constructor, keeps one
 * provider each for RemoteRepository, RongChatManager and AccountManager. Each call to a(instance)
 * asks every provider again and writes the results into skillRepo, commentRepo and authManager.
 */
package me.oblato.fizz.presentation.skill;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;

public final class SkillDetailMembersInjector implements b.a_2<SkillDetailPresenter> {
    private final javax.a.a_2<RemoteRepository> skillApiProvider;
    private final javax.a.a_2<RongChatManager> userServiceProvider;
    private final javax.a.a_2<AccountManager> sessionProvider;
    public SkillDetailMembersInjector(javax.a.a_2<RemoteRepository> skillApiProvider,
                                 javax.a.a_2<RongChatManager> userServiceProvider, javax.a.a_2<AccountManager> sessionProvider) {
        // These asserts only run when the JVM has assertions enabled, so a null provider is not
        // always rejected here.
        assert skillApiProvider != null;
        this.skillApiProvider = skillApiProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static b.a_2<SkillDetailPresenter> create(
            javax.a.a_2<RemoteRepository> skillApiProvider,
            javax.a.a_2<RongChatManager> userServiceProvider,
            javax.a.a_2<AccountManager> sessionProvider) {
        return new SkillDetailMembersInjector(skillApiProvider, userServiceProvider, sessionProvider);
    }

    @Override
    public void a(SkillDetailPresenter instance) {
        // A null target fails here with a clear message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.skillRepo = skillApiProvider.a();
        instance.commentRepo = userServiceProvider.a();
        instance.authManager = sessionProvider.a();
    }
}
