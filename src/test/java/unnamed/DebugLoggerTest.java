/*
 * Checks the static DebugLogger front end against two adapters: one in the test that records
 * level, tag and message, and a ForwardingLogger that writes to Android's log, captured here by
 * ShadowLog. A tag set through tagged applies only to the call made on its result. The adapter's
 * isLoggable decides which levels get through. Registered adapters are static, so tearDown clears
 * them after each test to keep them out of the next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLoggerTest {

    private final List<String> lines = new ArrayList<>();

    @After
    public void tearDown() {
        DebugLogger.clearTrees();
    }

    @Test
    public void tagHoldsForOneCallAndAdaptersFilterByPriority() {
        DebugLogger.logEntry(new Logger() {
            @Override
            public boolean isLoggable(int level, String tag) {
                // Only levels at or above INFO pass; the logInfo call below is expected to be
                // dropped, so it must log below INFO.
                return level >= DebugLogger.INFO;
            }

            @Override
            public void log(int level, String tag, String msg) {
                lines.add(level + "|" + tag + "|" + msg);
            }
        });

        // The %d argument is formatted before the adapter sees the message, which arrives as "5
        // coins" at level 4.
        DebugLogger.tagged("pay").info("%d coins", 5);
        DebugLogger.logWtf("plain");
        DebugLogger.logInfo("debug is below the adapter's level");
        DebugLogger.logError(new IllegalStateException("boom"), "failed");

        assertEquals("4|pay|5 coins", lines.get(0));
        // logWtf arrives at level 4 with a null tag, so the tag from the previous call did not
        // carry over.
        assertEquals("4|null|plain", lines.get(1));
        assertEquals(3, lines.size());
        // The error message is followed by " : " and the throwable's text; startsWith leaves room
        // for a stack trace after it.
        assertTrue(lines.get(2).startsWith("6|null|failed : java.lang.IllegalStateException: boom"));
    }

    @Test
    public void printerJoinsTagsAndWritesEachLine() {
        ShadowLog.clear();
        // Thread info and method lines are turned off, so each line of a message becomes one log
        // entry with no framing around it.
        DebugLogger.logEntry(new ForwardingLogger(LogConfig.newBuilder()
                .showThreadInfo(false).methodCount(0).tag("app").build()));

        DebugLogger.tagged("ad").warn("first\nsecond");
        DebugLogger.logWarn("untagged");

        // The per-call tag is appended to the configured tag with a hyphen, and the two-line
        // message is split into one entry per line, each at WARN.
        List<ShadowLog.LogItem> joined = ShadowLog.getLogsForTag("app-ad");
        assertEquals(2, joined.size());
        assertEquals("first", joined.get(0).msg);
        assertEquals("second", joined.get(1).msg);
        assertEquals(Log.WARN, joined.get(1).type);
        assertEquals("untagged", ShadowLog.getLogsForTag("app").get(0).msg);
    }
}
