package me.oblato.fizz;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of `mvn test`): with the backend stand-in on 127.0.0.1,
 * Robolectric creates the application from the manifest and launches the manifest's LAUNCHER
 * activity as a first run (splash, guide, go, main, the Mine tab) and a second run (splash, main),
 * printing each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend stand-in: " + TestApp.start().url());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("-- first run");
        Activity guide = print(TestApp.launchApp());
        ViewPager pager = guide.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        TestApp.idle();
        print(guide);
        TestApp.findText(pager, "立即体验").performClick();
        TestApp.idle();
        Activity main = print(TestApp.startNext());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        TestApp.idle();
        System.out.println("tapped the Mine tab");
        print(TestApp.startNext());
        System.out.println("-- second run");
        print(TestApp.launchApp());
        TestApp.stop();
    }

    private static Activity print(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestApp.idle();
        System.out.println("screen: " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
