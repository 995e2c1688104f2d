/*
 * Checks that ShowLimiter's "shown today" test compares the whole date, not only the day of the
 * month and month. After a show is marked, the stored timestamp is replaced with the same moment
 * one year earlier, and the check must then be false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ShowLimiterTest {

    @Test
    public void aShowOnTheSameDayOfAnotherYearIsNotToday() {
        // Initializes AdCoreConfig with the Robolectric application before ShowLimiter is used.
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), AdCoreConfig.getConfig());
        ShowLimiter.markShownToday();
        assertTrue(ShowLimiter.isShownToday());

        Calendar lastYear = Calendar.getInstance();
        // Calendar.add keeps month and day, except that 29 February becomes the 28th.
        lastYear.add(Calendar.YEAR, -1);
        // the preference file and key are hidden strings, which read as ""
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putLong("", lastYear.getTimeInMillis()).commit();
        // The commit above is synchronous, so this read sees last year's timestamp.
        assertFalse(ShowLimiter.isShownToday());
    }
}
