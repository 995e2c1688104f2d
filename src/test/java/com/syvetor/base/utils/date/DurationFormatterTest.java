/*
 * Checks how formatDuration splits milliseconds into days, hours, minutes and seconds, and that
 * durationBetween measures the gap between two dates.
 */
package com.syvetor.base.utils.date;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;

public class DurationFormatterTest {
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Test
    public void splitsIntoDaysHoursMinutesSeconds() {
        // the unit labels are hidden strings with empty payloads: the components stand side by side
        assertEquals("1234", DurationFormatter.formatDuration(DAY + 2 * HOUR + 3 * MINUTE + 4 * SECOND + 999));
        // 999 ms is less than a second and is dropped, so every part is 0.
        assertEquals("0000", DurationFormatter.formatDuration(999));
        // The parts are 10 days, 0 hours, 59 minutes and 0 seconds, and they are not padded, hence
        // "100590".
        assertEquals("100590", DurationFormatter.formatDuration(10 * DAY + 59 * MINUTE));
    }

    @Test
    public void durationBetweenTwoDates() {
        Date begin = new Date(1_000_000L);
        assertEquals("0110", DurationFormatter.durationBetween(begin, new Date(1_000_000L + HOUR + MINUTE)));
    }
}
