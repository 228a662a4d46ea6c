/*
 * Supplies the application Context from AppContextHolder's static field, which
 * FizzApplication.onCreate fills. a() and provideContext read that field afresh on each call, so
 * any call made before onCreate passes null to b.a.c_2.a.
 */
package me.oblato.fizz.base;

import android.content.Context;

public final class AppContextProvider implements b.a.b_2<Context> {
    private final AppContextHolder holder;

    public AppContextProvider(AppContextHolder holder) {
        assert holder != null;
        this.holder = holder;
    }

    @Override 
    public Context a() {
        return provideContext();
    }

    public Context provideContext() {
        return b.a.c_2.a(holder.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<Context> create(AppContextHolder holder) { 
        return new AppContextProvider(holder); 
    }
}
