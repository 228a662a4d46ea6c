/*
 * Launch screen that hides the system bars, waits 500 ms, then opens the main screen if the "once"
 * preference key exists, or the guide if it does not. It finishes itself on both paths. The
 * guide's go button is what writes that key, so the guide shows only until it is completed.
 */
package me.oblato.fizz.presentation.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jude.router.RouteNavigator;

import io.a.i_2;

import java.util.concurrent.TimeUnit;

import me.oblato.prefs.PreferencesHelper;
import me.oblato.fizz.di.IoMainTransformer;

public class SplashActivity extends AppCompatActivity {

    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // API 16 to 18 gets the literal flag value 8. From KitKat on, sticky immersive
            // fullscreen with hidden navigation is used, and below API 16 nothing is changed.
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        Context self = this;
        // Only the key's presence is checked, not its value, so the false written by the guide
        // still counts.
        if (PreferencesHelper.getFoundationPrefs().contains("once")) {
            i_2.a(1)
                    .a(500, TimeUnit.MILLISECONDS)
                    .a(IoMainTransformer.create())
                    .d(value -> {
                        new RouteNavigator(self).openMain();
                        finish();
                    });
        } else {
            i_2.a(1)
                    .a(500, TimeUnit.MILLISECONDS)
                    .a(IoMainTransformer.create())
                    .d(value -> {
                        new RouteNavigator(self).openGuide();
                        finish();
                    });
        }

    }
}
