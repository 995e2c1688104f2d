/*
 * Declares a logger contract: the leveled methods take a format string with optional arguments,
 * json and xml take raw text, tag returns an AppLogger so calls can be chained, and Logger
 * adapters can be added or cleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AppLogger {

    void dump(@Nullable Object data);

    AppLogger tag(@Nullable String tag);

    void verbose(@NonNull String format, @Nullable Object... args);

    void debug(@NonNull String format, @Nullable Object... args);

    void info(@NonNull String format, @Nullable Object... args);

    void warn(@NonNull String format, @Nullable Object... args);

    void error(@NonNull String format, @Nullable Object... args);

    void wtf(@NonNull String format, @Nullable Object... args);

    void json(@Nullable String json);


    void exception(@Nullable Throwable throwable, @NonNull String format, @Nullable Object... args);

    void xml(@Nullable String xml);

    /**
     * This low-level entry takes an explicit priority, tag, message and throwable, and every
     * argument except the priority may be null.
     */
    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t);
    void addAdapter(@NonNull Logger adapter);
    void clear();
}
