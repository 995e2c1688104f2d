/*
 * Formats Date(0) with the same MMMM pattern for two locales and expects each locale's own month
 * name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void eachLocaleGetsItsOwnFormatterForThePattern() {
        Date date = new Date(0);
        assertEquals("January", DateUtils.format(date, "MMMM", Locale.US));
        assertEquals("Januar", DateUtils.format(date, "MMMM", Locale.GERMANY));
    }
}
