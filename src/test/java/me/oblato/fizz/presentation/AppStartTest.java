/*
 * Runs the app through its launcher entry twice. The first launch lands on the three-page guide;
 * tapping the button on its last page finishes it, stores the once flag in the foundation
 * preferences and starts Main with four bottom tabs and the online tab selected. The second
 * launch, with that flag present, opens Main directly.
 */
package me.oblato.fizz.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.presentation.main.GuideActivity;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.prefs.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash, guide and main through the launcher: first run shows the guide, later runs go straight to Main. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsStraightToMain() {
        Activity guide = TestApp.launchApp();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The button sits on the last page, index 2, so the pager is moved there before the text
        // is searched for.
        pager.setCurrentItem(2);
        TestApp.idle();
        TestApp.findText(pager, "立即体验").performClick();
        TestApp.idle();
        assertTrue(guide.isFinishing());
        assertTrue(PreferencesHelper.getFoundationPrefs().contains("once"));

        Activity main = TestApp.startNext();
        assertTrue(main instanceof MainActivity);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertNotNull(nav);
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_online, nav.getSelectedItemId());

        // Clears the queued start left by the first run so the second launch's target is not mixed
        // up with it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(TestApp.launchApp() instanceof MainActivity);
    }
}
