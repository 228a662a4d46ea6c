/*
 * Checks TextFormatter against fixed expectations: formatDiscount and discountLabel for percentage
 * discounts, and formatRelativeTime for times in epoch seconds before and after now.
 */
package me.oblato.fizz.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import me.oblato.fizz.util.TextFormatter;

import org.junit.Test;

/** The text formats as the home cards and user lists use them: discount labels and relative times. */
public class HomeTextRulesTest {
    @Test
    public void discountLabels() {
        // 80 gives a whole 8, 85 keeps the half as 8.5, and 100 gives its own no-discount text;
        // discountLabel(85) drops the half and gives 8.
        assertEquals("8折", TextFormatter.formatDiscount(80));
        assertEquals("8.5折", TextFormatter.formatDiscount(85));
        assertEquals("无折扣", TextFormatter.formatDiscount(100));
        assertEquals("8折", TextFormatter.discountLabel(85));
    }

    /** Seconds of noon, days from today. */
    static long noon(int days) {
        // Uses the local calendar; hour and minute are set, but seconds and milliseconds keep
        // their current values, and dividing by 1000 converts to epoch seconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void relativeTimes() {
        long now = System.currentTimeMillis() / 1000;
        // Allows either 0 or 1 second, because a second boundary may pass between reading now and
        // formatting.
        assertTrue(TextFormatter.formatRelativeTime(now).matches("[01]秒前"));
        // 90 seconds ago rounds down to 1 minute.
        assertEquals("1分钟前", TextFormatter.formatRelativeTime(now - 90));
        assertEquals("昨天12:00", TextFormatter.formatRelativeTime(noon(-1)));
        assertEquals("前天12:00", TextFormatter.formatRelativeTime(noon(-2)));
        assertEquals("明天12:00", TextFormatter.formatRelativeTime(noon(1)));
        // Ten days away falls outside the named days, so the result is formatDate's text minus its
        // first five characters.
        assertEquals(TextFormatter.formatDate(noon(-10)).substring(5), TextFormatter.formatRelativeTime(noon(-10)));
        // 150 seconds ahead also rounds down, to 2 minutes from now.
        assertEquals("2分钟后", TextFormatter.formatRelativeTime(now + 150));
    }
}
