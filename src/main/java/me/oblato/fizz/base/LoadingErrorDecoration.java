/*
 * Decoration that adds and removes a loading view and an error view in the container from i(),
 * inflating each one lazily with LayoutInflater.from(h()). loadingShown and errorShown turn the
 * show methods into no-ops while a view is already added, and the hide methods clear them. Two
 * loading layouts share loadingView, so loadingHintLayout records which one is currently inflated.
 */
package me.oblato.fizz.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.ele.jarvis_core.framework.c_decoration.a_2;
import me.ele.jarvis_core.framework.c_decoration.h;
import me.oblato.fizz.R;

public class LoadingErrorDecoration extends h {

    View loadingView;
    View errorView;
    boolean loadingShown;
    boolean errorShown;
    private boolean loadingHintLayout;

    public LoadingErrorDecoration(a_2 host) {
        super(host);
    }

    @Override
    public void a(String title) {
        h().setTitle(title);
    }

    @Override
    public boolean a() {
        return loadingShown;
    }

    @Override
    public void b() {
        if (!a()) {
            // Inflates style_progress when nothing is cached or the cached view is the hint
            // layout. It inserts at index 0, whereas showLoading appends at the end.
            if (loadingView == null || loadingHintLayout) {
                loadingView = LayoutInflater.from(h()).inflate(R.layout.style_progress, i(), false);
                loadingHintLayout = false;
            }
            i().addView(loadingView, 0);
            loadingShown = true;
        }
    }

    public void showLoading(String hint) {
        if (!a()) {
            // Example: after b() then c(), showLoading("Saving") finds loadingHintLayout false,
            // inflates style_loading and shows the hint. A null or empty hint hides the hint view
            // instead.
            if (loadingView == null || !loadingHintLayout) {
                loadingView = LayoutInflater.from(h()).inflate(R.layout.style_loading, i(), false);
                loadingHintLayout = true;
            }
            if (TextUtils.isEmpty(hint)) {
                loadingView.findViewById(R.id.loading_hint).setVisibility(View.GONE);
            } else {
                TextView hintView = (TextView) loadingView.findViewById(R.id.loading_hint);
                hintView.setText(hint);
                hintView.setVisibility(View.VISIBLE);
            }
            i().addView(loadingView);
            loadingShown = true;
        }
    }

    @Override
    public void c() {
        // Unlike the show path, this runs whether or not loadingShown is set.
        i().removeView(loadingView);
        loadingShown = false;
    }

    @Override
    public boolean d() {
        return errorShown;
    }

    @Override
    public void e() {
        if (!d()) {
            // errorView is inflated once and shared by e() and showError; e() puts it at index 0
            // and showError at the end.
            if (errorView == null) {
                errorView = LayoutInflater.from(h()).inflate(R.layout.style_error, i(), false);
            }
            i().addView(errorView, 0);
            errorShown = true;
        }
    }

    @Override
    public void f() {
        i().removeView(errorView);
        errorShown = false;
    }

    @Override
    public void g() {
        h().finish();
    }

    public void showError() {
        if (!d()) {
            if (errorView == null) {
                errorView = LayoutInflater.from(h()).inflate(R.layout.style_error, i(), false);
            }
            i().addView(errorView);
            errorShown = true;
        }
    }

    public static class LoadingErrorDecorationFactory extends h.a_2 {

        @Override
        public h a(a_2 host) {
            return new LoadingErrorDecoration(host);
        }
    }
}
