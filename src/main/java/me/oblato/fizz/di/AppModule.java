/*
 * Constructs each dependency with plain new and wires them into a chain: the y from
 * provideOkHttpClient and the Gson from provideGson feed provideRetrofit, whose ApiService then
 * goes into the service providers. provideApiClient also needs the com.i.a_2 from
 * provideImageLoader, and provideContactService needs the com.h.a.e.k from provideCookieStore. No
 * method caches its result, so any single-instance behaviour must come from callers such as this
 * package's factories; the methods are package-private, so only code in me.oblato.fizz.di can
 * reach them.
 */
package me.oblato.fizz.di;

import android.content.Context;

import c.y;

import com.google.gson.Gson;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.database.PreferenceStore;

public class AppModule {

    FizzService provideRepository(ApiService apiService, Gson gson) {
        return new FizzService( apiService, gson );
    }

    /**
     * Needs the AccountManager built by provideApiClient, so that must be resolvable before a
     * RongChatManager can be made.
     */
    RongChatManager provideUserManager(Context context, ApiService apiService, AccountManager accountManager) {
        return new RongChatManager( context, apiService, accountManager );
    }

    RemoteRepository provideSyncService(ApiService apiService, Context context, Gson gson) {
        return new RemoteRepository( apiService, context, gson );
    }

    AccountManager provideApiClient(ApiService apiService, Context context, Gson gson, com.i.a_2 imageLoader) {
        return new AccountManager( apiService, context, gson, imageLoader );
    }

    FileUploader provideContactService(ApiService apiService, com.h.a.e.k cookieStore) {
        return new FileUploader( apiService, cookieStore );
    }

    /**
     * The base URL comes from the system property fizz.api.url, read on every call and replaced by
     * the built-in default only when unset, so the property must be set before the first
     * ApiService is built.
     */
    ApiService provideRetrofit(y okHttpClient, Gson gson) {
        return new f.n.a_2()
                .a( System.getProperty( "fizz.api.url", "https://backend.example/api.php/" ) )
                .a( f.b.a.a_2.a( gson ) )
                .a( f.a.a.h.a() )
                .a( okHttpClient )
                .a().a( ApiService.class );
    }

    y provideOkHttpClient() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level( LoggingInterceptor.Level.BASIC );

        return new y.a_2().
                b( new AuthInterceptor() ).
                b( loggingInterceptor )
                .b();
    }

    DatabaseHelper provideDatabaseHelper(Context context) {
        return new DatabaseHelper( context );
    }

    OrderOperations provideCacheStore(ApiService apiService, Context context, Gson gson) {
        return new OrderOperations( apiService, context, gson );
    }

    Gson provideGson() {
        return new Gson();
    }

    PreferenceStore provideCacheManager(Context context) {
        return new PreferenceStore( context );
    }

    com.i.a_2 provideImageLoader(Context context) {
        return new com.i.a_2( context );
    }

    com.h.a.e.k provideCookieStore() {
        return new com.h.a.e.k();
    }
}
