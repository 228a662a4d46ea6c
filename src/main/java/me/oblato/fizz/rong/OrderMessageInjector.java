/*
 * Dagger members injector that sets OrderMessage's package-visible mGson from the Gson provider
 * kept at construction, calling get() once per injectMembers call.
 */
package me.oblato.fizz.rong;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMessageInjector implements
        MembersInjector<OrderMessage> {
    private final Provider<Gson> gsonProvider;

    public OrderMessageInjector(Provider<Gson> gsonProvider) {
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<OrderMessage> create(
            Provider<Gson> gsonProvider) {
        return new OrderMessageInjector(gsonProvider);
    }

    @Override
    public void injectMembers(OrderMessage instance) {
        // Rejects a null message with NullPointerException before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGson = gsonProvider.get();
    }
}
