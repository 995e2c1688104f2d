package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static logging facade that forwards every call to the current {@link AppLogger}.
 */
public final class DebugLogger {

    /**
     * Standard log levels
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    @NonNull
    private static AppLogger tree = new DefaultTree();

    private DebugLogger() {
        // Prevent instantiation
    }

    /**
     * Verbose log.
     *
     * @param message format string
     * @param args optional format args
     */
    public static void logTrace(@NonNull String message, @Nullable Object... args) {
        tree.verbose(message, args);
    }

    /**
     * Error log without a throwable.
     *
     * @param message format string
     * @param args optional format args
     */
    public static void logDebug(@NonNull String message, @Nullable Object... args) {
        tree.exception(null, message, args);
    }

    /**
     * Logs an object.
     *
     * @param target  object to log
     */
    public static void logObject(@Nullable Object target) {
        tree.dump(target);
    }

    /**
     * Debug log with format arguments.
     *
     * @param message format string
     * @param args optional format args
     */
    public static void logInfo(@NonNull String message, @Nullable Object... args) {
        tree.debug(message, args);
    }

    /**
     * Passes the text to the tree's JSON output.
     *
     * @param text message
     */
    public static void logWarning(@Nullable String text) {
        tree.json(text);
    }

    /**
     * Warning log with format arguments.
     *
     * @param message format string
     * @param args optional format args
     */
    public static void logWarn(@NonNull String message, @Nullable Object... args) {
        tree.warn(message, args);
    }

    /**
     * Error logs. Includes exception and contextual format string.
     *
     * @param e      optional throwable
     * @param format format string
     * @param args   optional arguments
     */
    public static void logError(@Nullable Throwable e, @NonNull String format, @Nullable Object... args) {
        tree.exception(e, format, args);
    }

    /**
     * Assertion-level log.
     *
     * @param message format string
     * @param args optional format args
     */
    public static void logFatal(@NonNull String message, @Nullable Object... args) {
        tree.wtf(message, args);
    }

    /**
     * Logs using a specified level.
     *
     * @param level  log level (e.g., {@link #VERBOSE})
     * @param tag    optional tag
     * @param text   message body
     * @param tr     optional throwable
     */
    public static void logWithLevel(int level, @Nullable String tag, @Nullable String text, @Nullable Throwable tr) {
        tree.log(level, tag, text, tr);
    }

    /**
     * Replaces the current logger tree.
     *
     * @param newTree the new logger to plant
     */
    public static void plant(@NonNull AppLogger newTree) {
        tree = java.util.Objects.requireNonNull(newTree);
    }

    /**
     * Adds a {@link Logger} to the current tree.
     *
     * @param logger logger to add
     */
    public static void logEntry(@NonNull Logger logger) {
        tree.addAdapter(java.util.Objects.requireNonNull(logger));
    }

    /**
     * Returns a tagged logger from the current tree.
     *
     * @param tag a tag for identifying logs
     * @return tagged logger instance
     */
    public static AppLogger tagged(@Nullable String tag) {
        return tree.tag(tag);
    }

    /**
     * Clears the current logger tree.
     */
    public static void clearTrees() {
        tree.clear();
    }

    /**
     * Info log with format arguments.
     *
     * @param message log format
     * @param args    arguments
     */
    public static void logWtf(@NonNull String message, @Nullable Object... args) {
        tree.info(message, args);
    }

    /**
     * Passes the text to the tree's XML output.
     *
     * @param tag text
     */
    public static void untag(@Nullable String tag) {
        tree.xml(tag);
    }
}
