/*
 * Dagger members injector that sets SystemMessage's package-visible mGson from the Gson provider
 * given at construction, taking one get() per injectMembers call.
 */
package me.oblato.fizz.rong;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageInjector implements
        MembersInjector<SystemMessage> {
    private final Provider<Gson> gsonProvider;

    public SystemMessageInjector(Provider<Gson> gsonProvider) {
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<SystemMessage> create(
            Provider<Gson> gsonProvider) {
        return new SystemMessageInjector(gsonProvider);
    }

    @Override
    public void injectMembers(SystemMessage instance) {
        // A null message is rejected with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = gsonProvider.get();
    }
}
