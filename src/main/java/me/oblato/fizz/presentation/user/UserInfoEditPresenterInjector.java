/*
 * Dagger members injector for UserInfoEditPresenter. It keeps an AccountManager provider and a
 * FileUploader provider from construction. Each injectMembers call sets userRepo from the first
 * and uploader from the second.
 */
package me.oblato.fizz.presentation.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;

public final class UserInfoEditPresenterInjector implements
        MembersInjector<UserInfoEditPresenter> {
    private final Provider<AccountManager> dataProvider;

    /**
     * Despite its name, supplies the FileUploader that ends up in the presenter's uploader field.
     */
    private final Provider<FileUploader> userProvider;

    public UserInfoEditPresenterInjector(Provider<AccountManager> dataProvider,
                                         Provider<FileUploader> userProvider) {
        // These checks run only with assertions enabled; otherwise a null provider fails at get()
        // during injection.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<UserInfoEditPresenter> create(
            Provider<AccountManager> dataProvider,
            Provider<FileUploader> userProvider) {
        return new UserInfoEditPresenterInjector(dataProvider, userProvider);
    }

    @Override
    public void injectMembers(UserInfoEditPresenter instance) {
        // Fails fast on a null presenter before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepo = dataProvider.get();
        instance.uploader = userProvider.get();
    }
}
