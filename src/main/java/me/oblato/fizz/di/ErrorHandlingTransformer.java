/*
 * Lets one ErrorHandler watch three kinds of stream and optionally cut errors off. Each a overload
 * gives the upstream the errorConsumer first and, only when swallowErrors is true, chains a
 * fallback onto that result: b_2.g_() for b_2, i_2.c() for i_2 and io.a.p.h_() for io.a.p. The
 * static factories choose a shared ErrorHandler and whether to swallow; ErrorHandler then picks a
 * message from the Throwable and uses its flag bits to decide on a toast or a logout.
 */
package me.oblato.fizz.di;

import android.content.Context;

import io.a.b_2;
import io.a.i_2;

import java.io.IOException;

import me.oblato.device.ContextHolder;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.base.ActivityHolder;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorHandlingTransformer<T>
        implements io.a.e_2, io.a.m<T, T>, io.a.s<T, T> {
    private io.a.d.d_2<Throwable> errorConsumer;
    private boolean swallowErrors;

    ErrorHandlingTransformer(io.a.d.d_2<Throwable> errorConsumer) {
        this( errorConsumer, false );
    }
    public ErrorHandlingTransformer(io.a.d.d_2<Throwable> errorConsumer, boolean swallowErrors) {
        this.errorConsumer = errorConsumer;
        this.swallowErrors = swallowErrors;
    }



    // silently
    public static <T> ErrorHandlingTransformer<T> silently () {
        return new ErrorHandlingTransformer<T>( ErrorHandler.NONE, true );
    }

    public static <T> ErrorHandlingTransformer<T> silentlyWithToast() {
        return new ErrorHandlingTransformer<T>( ErrorHandler.TOAST, true );
    }

    public static <T> ErrorHandlingTransformer<T> silentlyWithLogout() {
        return new ErrorHandlingTransformer<T>( ErrorHandler.TOAST_AND_LOGOUT, true );
    }

    public static <T> ErrorHandlingTransformer<T> withToast() {
        return new ErrorHandlingTransformer<T>( ErrorHandler.TOAST );
    }

    public static <T> ErrorHandlingTransformer<T> withLogout() {
        return new ErrorHandlingTransformer<T>( ErrorHandler.TOAST_AND_LOGOUT );
    }

    @Override
    public io.a.d_2 a(final b_2 upstream) {
        b_2 completable = upstream.a(errorConsumer);
        // The fallback ignores the Throwable it receives and always supplies b_2.g_().
        return swallowErrors ? completable.a(new io.a.d.e_2<Throwable, io.a.d_2>() {
            @Override
            public io.a.d_2 a(Throwable err) {
                return b_2.g_();
            }
        }) : completable;
    }

    @Override
    public io.a.l<T> a(i_2<T> upstream) {
        i_2<T> observable = upstream.a(errorConsumer);
        return swallowErrors ? observable.c(i_2.c()) : observable;
    }

    @Override
    public io.a.r<T> a(io.a.p<T> upstream) {
        io.a.p<T> single = upstream.b(errorConsumer);
        return swallowErrors ? single.a(io.a.p.h_()) : single;
    }

    public static class ErrorHandler implements io.a.d.d_2<Throwable> {
        // Bit 1: show a toast; bit 2: log out on HTTP 401.
        public final static ErrorHandler NONE = new ErrorHandler(0);
        /**
         * hasFlag(n) tests 1 << n, so this value is what hasFlag(1), the toast test, reads.
         */
        public final static ErrorHandler TOAST = new ErrorHandler(1 << 1);
        /**
         * Flags 6: hasFlag(1) sees 6 & 2 and hasFlag(2) sees 6 & 4, both nonzero. These static
         * instances are shared by every transformer, so the session injected into one is visible
         * to all.
         */
        public final static ErrorHandler TOAST_AND_LOGOUT = new ErrorHandler(1 << 1 | 1 << 2);

        private int flags;

        public ErrorHandler(int flags) {
            this.flags = flags;
        }

        AccountManager session;

        /**
         * session is injected first because nothing else in this class sets it; the work is then
         * posted as a Runnable to io.a.a.b.a_2.a(), and the isLoggedIn check lets the toast and
         * login screen appear even when already logged out.
         */
        private void logout () {
            ComponentHolder.getComponent().inject(this);
            io.a.a.b.a_2.a().a(new Runnable() {
                @Override public void run() {
                    if (session.isLoggedIn()) {
                        session.logout();
                    }
                    ToastUtil.showToast(ContextHolder.getContext(), "请重新登录");
                    new com.jude.router.RouteNavigator((Context) ActivityHolder.getInstance().getActivity()).openLogin();
                }
            });
        }
        private boolean hasFlag(int target) {
            return (flags & (1 <<target)) > 0;
        }

        @Override
        public void a(Throwable err) {
            String msg;
            if (err instanceof f.h) {
                f.h errbody = (f.h) err;
                // For example, 503 yields the fixed server message and 302 the request prefix plus
                // 302; neither case reads the body.
                if (errbody.a() < 400 || errbody.a() >= 500) {
                    if (errbody.a() >= 500) {
                        msg = "服务器错误";
                    } else {
                        msg = "请求错误:" + errbody.a();
                    }
                } else {
                    // Only a 401 with bit 2 returns early, so logout's own toast replaces the one
                    // below; with TOAST (flags 2) a 401 instead goes to the body parse.
                    if (errbody .a() == 401 && hasFlag(2)) {
                        logout();
                        return ;
                    }
                    try {
                        // A missing error field or unparsable text throws JSONException, and an
                        // IOException from c().e().g() goes to the same fallback message built
                        // from a() and b().
                        JSONObject json = new JSONObject(errbody.c().e().g());
                        msg = json.getString("error");
                    } catch (JSONException |IOException ex) {
                        msg = "未知错误:" + ((f.h) err).a() + errbody.b();
                    }
                }
            } else {
                // Any Throwable other than f.h goes to com.orhanobut.logger.Logger.d and gets a generic
                // message.
                com.orhanobut.logger.Logger.d(err);
                msg = "网络错误";
            }
            if (hasFlag(1)) {
                ToastUtil.showToast(ContextHolder.getContext(), msg);
            }
        }
    }
}
