/*
 * Checks that starting under Robolectric runs the manifest application's main-process setup: the
 * context holder gets the running application, and the list-style and decoration factories are
 * installed.
 */
package me.oblato.fizz.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FizzApplicationTest {

    @Test
    public void manifestApplicationRunsItsMainProcessSetup() {
        // Robolectric creates the application named in the manifest and runs onCreate
        assertTrue(RuntimeEnvironment.getApplication() instanceof FizzApplication);
        // Same instance, not merely equal, so the holder keeps the running application itself.
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.appContext);
        assertTrue(me.ele.jarvis_core.a_2.listStyleFactory() instanceof FizzListStyle.FizzListStyleFactory);
        assertTrue(me.ele.jarvis_core.a_2.decorationFactory()
                instanceof LoadingErrorDecoration.LoadingErrorDecorationFactory);
    }
}
