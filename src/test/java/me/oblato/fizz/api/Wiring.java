package me.oblato.fizz.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.function.BooleanSupplier;

import me.oblato.backend.Backend;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.User;

/**
 * Test wiring on TestApp, plus waits for the data layer's streams (the repositories answer on the
 * main thread).
 */
final class Wiring {
    static Backend backend;

    static void start() {
        backend = TestApp.start();
    }

    static void stop() {
        TestApp.stop();
    }

    static <T> T provided(String provider) {
        return TestApp.provided(provider);
    }

    static void until(BooleanSupplier done) {
        TestApp.until(done);
    }

    static <T> TestObserver<T> await(TestObserver<T> t) {
        until(() -> t.isTerminated());
        return t;
    }

    static <T> T value(Observable<T> o) {
        TestObserver<T> t = await(o.test());
        t.assertNoErrors();
        return t.values().get(0);
    }

    static void done(Completable c) {
        await(c.<Void>test()).assertNoErrors().assertComplete();
    }

    /** LOGIN-1/2: the SMS code is sent, read off the "phone" and used to sign in. */
    static User login(AccountManager accounts, String phone) {
        return TestApp.login(phone);
    }
}
