/*
 * Passes every log call straight to a LogPrinter, which is built from LogConfig's default builder
 * when none is given.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForwardingLogger implements Logger {

    @NonNull
    private final LogPrinter delegate;

    public ForwardingLogger() {
        this.delegate = LogConfig.newBuilder().build();
    }

    public ForwardingLogger(@NonNull LogPrinter delegate) {
        // Fails at construction on a null delegate instead of later, at the first log call.
        this.delegate = java.util.Objects.requireNonNull(delegate);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        this.delegate.log(priority, tag, message);
    }

    /**
     * Returns true for every priority and tag, so no filtering happens here.
     */
    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }
}
