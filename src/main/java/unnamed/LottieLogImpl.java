/*
 * Writes log messages under the tag "LOTTIE". Debug and error output appear only when the debug
 * flag in L is on. Warnings are always written, but each distinct message text is written once per
 * process. The single-argument methods delegate to the two-argument forms with a null throwable.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

public class LottieLogImpl implements LottieLogger {

    /**
     * Static, so deduplication is shared by all instances and grows with each distinct warning
     * text for the life of the process.
     */
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void warning(String s) {
        warning(s, null);
    }

    @Override
    public void error(String s, Throwable exception) {
        if (com.airbnb.lottie.L.DBG) {
            // Errors are written at debug level and dropped entirely when the flag is off.
            Log.d("LOTTIE", s, exception);
        }
    }

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    // each message is logged only once
    @Override
    public void warning(String s, Throwable exception) {
        if(loggedMessages.contains(s)){
            return;
        }
        Log.w("LOTTIE",s,exception);
        // Recorded after writing, so the first occurrence is always logged and any later identical
        // text returns early.
        loggedMessages.add(s);
    }

    @Override
    public void debug(String message, Throwable exception) {
        if (com.airbnb.lottie.L.DBG) {
            Log.d("LOTTIE", message, exception);
        }
    }
}
