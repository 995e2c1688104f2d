/*
 * Wraps android.util.Log so that each debug, info, warn, error, verbose and println call is first
 * checked against one shared LogLevelConfig threshold. It is then written with a tag built by
 * buildTag. The Ref variants put the class of ref and the calling method's name into the tag, and
 * the Throwable variants pass the exception on to Log. isLoggable alone skips the shared threshold
 * and asks Android's own per-tag setting.
 */
package com.syvetor.business.crashreport;

import android.util.Log;

public final class Logger {

    /**
     * These constants equal the android.util.Log priorities, so they can be passed to println and
     * compared by LogLevelConfig directly.
     */
    public static final int DEBUG = Log.DEBUG;

    public static final int INFO = Log.INFO;

    public static final int WARN = Log.WARN;

    public static final int ERROR = Log.ERROR;

    public static final int ASSERT = Log.ASSERT;

    public static final int VERBOSE = Log.VERBOSE;

    public static final String DEFAULT_TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is built once at class initialization and nothing in this class replaces it, so the
     * threshold read in its constructor holds for as long as the class is loaded.
     */
    private static LogLevelConfig levelConfig = new LogLevelConfig();

    /**
     * Starts from a decoded prefix. With a non-null ref it appends ref's class name, a separator,
     * the calling method's name and another separator before the tag. Stack frame 2 is that caller
     * because frame 0 is buildTag and frame 1 is the Ref method that called it, so calling this
     * from any other depth names a different method. Any exception is swallowed and the partly
     * built string is returned, which then lacks the tag.
     */
    private static final String buildTag(final String tag, final Object ref) {
        String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (ref != null) {
                result += ref.getClass().getName();
                result += com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                result += (new Exception()).getStackTrace()[2]
                        .getMethodName();
                result += com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            result += tag;
        } catch (Exception e) {

        }

        return result;
    }

    public static final void debug(final String tag, final String msg) {
        if (levelConfig.isLoggable(Log.DEBUG))
            Log.d(buildTag(tag, null), msg);
    }

    public static final void debugRef(final String tag, final String msg,
                                      final Object ref) {
        if (levelConfig.isLoggable(Log.DEBUG))
            Log.d(buildTag(tag, ref), msg);
    }

    public static final void debugThrowable(final String tag,
                                            final String msg, final Throwable tr) {
        if (levelConfig.isLoggable(Log.DEBUG))
            Log.d(buildTag(tag, null), msg, tr);
    }

    public static final void error(final String tag, final String msg) {
        if (levelConfig.isLoggable(Log.ERROR))
            Log.e(buildTag(tag, null), msg);
    }

    public static final void errorRef(final String tag, final String msg,
                                      final Object ref) {
        if (levelConfig.isLoggable(Log.ERROR))
            Log.e(buildTag(tag, ref), msg);
    }

    public static final void errorThrowable(final String tag,
                                            final String msg, final Throwable tr) {
        if (levelConfig.isLoggable(Log.ERROR))
            Log.e(buildTag(tag, null), msg, tr);
    }

    public static final String getStackTraceString(final Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final void info(final String tag, final String msg) {
        if (levelConfig.isLoggable(Log.INFO))
            Log.i(buildTag(tag, null), msg);
    }

    public static final void infoRef(final String tag, final String msg,
                                     final Object ref) {
        if (levelConfig.isLoggable(Log.INFO))
            Log.i(buildTag(tag, ref), msg);
    }

    public static final void infoThrowable(final String tag,
                                           final String msg, final Throwable tr) {
        if (levelConfig.isLoggable(Log.INFO))
            Log.i(buildTag(tag, null), msg, tr);
    }

    public static final boolean isVerboseLoggable() {
        return levelConfig.isVerbose();
    }

    /**
     * Unlike the other methods this ignores levelConfig and returns Android's own per-tag check,
     * so its answer can differ from whether debug or info actually write.
     */
    public static final boolean isLoggable(final String tag, final int level) {
        return Log.isLoggable(tag, level);
    }

    public static final boolean isLoggingEnabled() {
        return levelConfig.isEnabled();
    }

    /**
     * Returns -1 when the shared threshold filters the priority out; otherwise returns what
     * Log.println returns.
     */
    public static final int println(final int priority, final String tag,
                                    final String msg) {
        if (levelConfig.isLoggable(priority))
            return Log.println(priority, buildTag(tag, null), msg);

        return -1;
    }

    public static final void verbose(final String tag, final String msg) {
        if (levelConfig.isLoggable(Log.VERBOSE))
            Log.v(buildTag(tag, null), msg);
    }

    public static final void verboseRef(final String tag, final String msg,
                                        final Object ref) {
        if (levelConfig.isLoggable(Log.VERBOSE))
            Log.v(buildTag(tag, ref), msg);
    }

    public static final void verboseThrowable(final String tag,
                                              final String msg, final Throwable tr) {
        if (levelConfig.isLoggable(Log.VERBOSE))
            Log.v(buildTag(tag, null), msg, tr);
    }

    public static final void warn(final String tag, final String msg) {
        if (levelConfig.isLoggable(Log.WARN))
            Log.w(buildTag(tag, null), msg);
    }

    public static final void warnRef(final String tag, final String msg,
                                     final Object ref) {
        if (levelConfig.isLoggable(Log.WARN))
            Log.w(buildTag(tag, ref), msg);
    }

    public static final void warnThrowable(final String tag,
                                           final String msg, final Throwable tr) {
        if (levelConfig.isLoggable(Log.WARN))
            Log.w(buildTag(tag, null), msg, tr);
    }
}
