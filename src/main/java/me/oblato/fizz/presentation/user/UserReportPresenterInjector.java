/*
 * Dagger members injector for UserReportPresenter. orderProvider supplies the FizzService stored
 * in reportRepo, and userProvider supplies the FileUploader stored in uploader. Both providers are
 * kept from construction and asked once per injectMembers call.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.FizzService;

public final class UserReportPresenterInjector implements
        MembersInjector<UserReportPresenter> {
    private final Provider<FizzService> orderProvider;

    private final Provider<FileUploader> userProvider;

    public UserReportPresenterInjector(Provider<FizzService> orderProvider,
                                       Provider<FileUploader> userProvider) {
        // Enforced only when assertions are enabled; a null provider otherwise fails at its get()
        // call.
        assert orderProvider != null;
        this.orderProvider = orderProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<UserReportPresenter> create(
            Provider<FizzService> orderProvider, Provider<FileUploader> userProvider) {
        return new UserReportPresenterInjector(orderProvider, userProvider);
    }

    @Override
    public void injectMembers(UserReportPresenter instance) {
        // Rejects a null presenter before touching its fields.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reportRepo = orderProvider.get();
        instance.uploader = userProvider.get();
    }
}
