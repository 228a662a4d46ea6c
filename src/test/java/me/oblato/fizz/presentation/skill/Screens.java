package me.oblato.fizz.presentation.skill;

import static me.oblato.fizz.TestApp.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.router.RouteNavigator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.oblato.fizz.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the skill tests do on screens: open a route, read what a window shows, tap a text. */
final class Screens {
    private Screens() {
    }

    /** Opens a route from the application and starts the screen it asks for. */
    static Activity open(Consumer<RouteNavigator> route) {
        route.accept(new RouteNavigator(RuntimeEnvironment.getApplication()));
        TestApp.idle();
        return TestApp.startNext();
    }

    /** The window of an activity or of the dialog shown last, laid out on a tall screen. */
    static View window(Object activityOrNull) {
        View decor = activityOrNull == null ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : ((Activity) activityOrNull).getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
        return decor;
    }

    /** Every visible text of the window, in order (null: the latest dialog). */
    static List<String> texts(Object activityOrNull) {
        List<String> out = new ArrayList<>();
        collect(window(activityOrNull), out, null);
        return out;
    }

    private static TextView collect(View v, List<String> out, String want) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString();
            if (text.equals(want)) return (TextView) v;
            out.add(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = collect(((ViewGroup) v).getChildAt(i), out, want);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing text, or its nearest ancestor up to its list row that takes taps. */
    static View row(Object activityOrNull, String text) {
        until(() -> texts(activityOrNull).contains(text));
        View v = collect(window(activityOrNull), new ArrayList<>(), text);
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.hasOnClickListeners() || p.getParent() instanceof RecyclerView) return p;
        }
        return v;
    }

    static void tap(Object activityOrNull, String text) {
        row(activityOrNull, text).performClick();
        TestApp.idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
