package me.oblato.fizz.base.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.ele.jarvis_core.framework.z_base.JarvisPresenter;

/**
 * Base presenter of the app's screens: the jarvis presenter (q()/getContext() activity, r()/getView()
 * host view, s()/getBinding() binding, j_()/onCreate, i_()/onPostCreate, b()/onDestroy) plus the
 * stream transformers the screens compose (progress dialog, decoration loading, lifecycle), the
 * title bar and the loading/content/error states.
 */
public class FizzPresenter<B extends ViewDataBinding> extends JarvisPresenter<B> {
    private ProgressDialog progressDialog;
    private int progressCount;

    // ---- transformers, usable on Observable (io.a.i_2) and Completable (io.a.b_2) ----

    /** Runs {@code onStart} when the stream is subscribed and {@code onEnd} once it ends or is disposed. */
    public static class Transformer<T> implements ObservableTransformer<T, T>, CompletableTransformer {
        private final Consumer<Disposable> onStart;
        private final Action onEnd;

        public Transformer(Consumer<Disposable> onStart, Action onEnd) {
            this.onStart = onStart;
            this.onEnd = onEnd;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.doOnSubscribe(onStart).doFinally(onEnd);
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.doOnSubscribe(onStart).doFinally(onEnd);
        }
    }

    /** A progress dialog with {@code message} shows while the stream runs. */
    public <T> Transformer<T> a(final String message) {
        return new Transformer<>(d -> onMain(() -> showProgressDialog(message)), () -> onMain(this::hideProgressDialog));
    }

    public <T> Transformer<T> withProgress(String message) {
        return a(message);
    }

    public <T> Transformer<T> progressTransformer(String message) {
        return a(message);
    }

    /** The screen's own loading view shows while the stream runs. */
    public <T> Transformer<T> withLoading(final String hint) {
        return new Transformer<>(d -> onMain(() -> showLoading(hint)), () -> onMain(this::hideLoading));
    }

    /** The stream is disposed when the presenter is destroyed. */
    public <T> Transformer<T> d() {
        return new Transformer<>(this::disposeOnDestroy, () -> { });
    }

    public <T> Transformer<T> bindLifecycle() {
        return d();
    }

    public <T> Transformer<T> bindToLifecycle() {
        return d();
    }

    public <T> Transformer<T> lifecycleTransformer() {
        return d();
    }

    // ---- screen states ----

    public void showLoading(String hint) {
        if (r() != null) r().b();
    }

    public void hideLoading() {
        if (r() != null) r().c();
    }

    /** Content: loading and error hidden. */
    public void e() {
        hideLoading();
        if (r() != null) r().hideError();
    }

    public void showContent() {
        e();
    }

    /** Error view shown, loading hidden. */
    public void f() {
        hideLoading();
        if (r() != null) r().showError();
    }

    public void showError() {
        f();
    }

    public TitleBar getTitleBar() {
        return new TitleBar();
    }

    /** The screen's title and its loading indicator. */
    public class TitleBar {
        public void setTitle(String title) {
            if (r() != null) r().a(title);
        }

        public void showProgress() {
            showLoading("");
        }

        public void hideProgress() {
            hideLoading();
        }
    }

    private void showProgressDialog(String message) {
        Activity activity = q();
        if (activity == null || activity.isFinishing() || lifecycleEnded()) return;
        if (progressCount++ > 0 && progressDialog != null) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressCount > 0) progressCount--;
        if (progressCount == 0 && progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressCount = 0;
        hideProgressDialog();
    }
}
