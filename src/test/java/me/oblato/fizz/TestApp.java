package me.oblato.fizz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import me.oblato.backend.Backend;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.base.di.AppComponentImpl;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.di.AuthInterceptor;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test wiring for the app as it is joined: the backend stand-in on 127.0.0.1 as the API, upgrade
 * check and upload target (the system properties the app reads), a fresh DI component and IM
 * store per test, waits that run the main looper, and the screens the app starts.
 */
public final class TestApp {
    public static Backend backend;

    private TestApp() {
    }

    public static Backend start() {
        backend = Backend.start();
        System.setProperty("fizz.api.url", backend.apiUrl());
        System.setProperty("fizz.upgrade.url", backend.upgradeUrl());
        System.setProperty("fizz.upload.url", backend.uploadUrl());
        System.setProperty("fizz.images.url", backend.url() + "images/");
        System.setProperty("fizz.media.url", backend.url() + "media/");
        System.setProperty("fizz.referral.url", backend.url() + "index.php/readparent/");
        ComponentHolder.component = null;
        AuthInterceptor.uid = "";
        AuthInterceptor.token = "";
        RongIMClient.reset();
        PayTask.setPayer(null);
        Backend.im = (from, to, name, json) -> RongIMClient.deliver(Conversation.ConversationType.PRIVATE, from + "", to + "", name, json);
        ComponentHolder.getComponent().rongChatManager(); // the IM, as the app's start makes it
        registerManifestReceivers();
        return backend;
    }

    /** Robolectric registers no receiver of a manifest read from the resource apk: do as the system does. */
    private static void registerManifestReceivers() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ActivityInfo r : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_RECEIVERS).receivers) {
                for (android.content.IntentFilter f : shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(new android.content.ComponentName(app, r.name))) {
                    app.registerReceiver((android.content.BroadcastReceiver) Class.forName(r.name).newInstance(), f);
                }
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void stop() {
        if (backend != null) backend.stop();
    }

    /** A rule that runs start() before each test and stop() after it. */
    public static final class Running extends ExternalResource {
        @Override
        protected void before() {
            start();
        }

        @Override
        protected void after() {
            stop();
        }
    }

    /** The object a provider of AppComponentImpl holds (e.g. "repositoryProvider" = AccountManager). */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String provider) {
        try {
            Field f = AppComponentImpl.class.getDeclaredField(provider);
            f.setAccessible(true);
            return ((javax.a.a_2<T>) f.get(ComponentHolder.getComponent())).a();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds (10 s at most). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new or known user in by phone and SMS code, as the login screens do. */
    public static User login(String phone) {
        AccountManager accounts = accounts();
        TestObserver<Void> sent = accounts.sendVerifySms(phone).test();
        until(sent::isTerminated);
        sent.assertComplete();
        TestObserver<User> in = accounts.loginWithSmsCode(phone, Backend.lastSmsCode(), 0).test();
        until(in::isTerminated);
        in.assertComplete();
        return accounts.getAccount();
    }

    /** The app's AccountManager. */
    public static AccountManager accounts() {
        return provided("repositoryProvider");
    }

    /** Waits for a call of the app's data layer, fails on its error; its first value (null for none). */
    public static <T> T await(TestObserver<T> call) {
        until(call::isTerminated);
        call.assertNoErrors();
        return call.values().isEmpty() ? null : call.values().get(0);
    }

    /** Waits for a Completable of the app's data layer and fails on its error. */
    public static void await(Completable call) {
        await(call.<Void>test());
    }

    /** The activity the app asked to start last, created and resumed as the system would. */
    public static Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return launch(intent);
    }

    public static Activity launch(Intent intent) {
        try {
            if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A MainActivity set up, the looper idle, and the starts it asked for cleared. */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** The class name of the activity the app asked to start next (taken off the list), or null. */
    public static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Hands the result the finished child set back to the activity that started it. */
    public static void finishInto(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Starts the manifest's LAUNCHER activity, waits for it to finish, and starts where it routed. */
    public static Activity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launch);
        until(splash::isFinishing);
        return startNext();
    }

    /** The first visible view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The activity's content view. */
    public static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Waits until the activity's content shows text; the view showing it. */
    public static View shown(Activity a, String text) {
        until(() -> findText(content(a), text) != null);
        return findText(content(a), text);
    }

    /** Taps the view showing text, or the clickable view holding it. */
    public static void tap(Activity a, String text) {
        click(shown(a, text));
    }

    /** Clicks v, or the nearest clickable view holding it, and runs the looper. */
    public static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Waits until the latest toast shows text. */
    public static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A field of owner (declared in its class or a superclass), read by reflection. */
    public static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /** The number on Main's unread badge (0 while none is shown). */
    public static int badge(MainActivity main) {
        Object badge = field(main, "badge");
        return badge == null ? 0 : ((e.a.a.e_2) badge).getBadgeNumber();
    }
}
