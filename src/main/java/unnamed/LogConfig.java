/*
 * Settings are fixed once through Builder, and log() then prints each message in up to three
 * parts, in this order. First comes the thread name, if enabled. Then come up to methodCount stack
 * frames, outermost first. Last comes the message, split on line separators and cut into pieces of
 * 4000 characters. getStackOffset steps past the logging classes on the stack, so the printed
 * frames start at the code that asked to log.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes each message with the calling thread and the calling methods before it, split into chunks logcat takes.
 */
public class LogConfig implements LogPrinter {

    /**
     * For example, a line of 9000 characters prints as pieces of 4000, 4000 and 1000.
     */
    private static final int CHUNK_SIZE = 4000;
    /**
     * The search for the first frame outside the logging classes begins at index 5.
     */
    private static final int MIN_STACK_OFFSET = 5;

    private final int methodCount;
    private final int methodOffset;
    private final boolean showThreadInfo;
    @Nullable
    private final String tag;

    private LogConfig(Builder builder) {
        this.methodCount = builder.methodCount;
        this.methodOffset = builder.methodOffset;
        this.showThreadInfo = builder.showThreadInfo;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, @Nullable String onceOnlyTag, @NonNull String message) {
        String tag = formatTag(onceOnlyTag);
        if (showThreadInfo) {
            Log.println(priority, tag, Thread.currentThread().getName());
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // stackOffset sits one frame below the first caller frame, and methodOffset moves the
        // window further toward outer callers.
        int stackOffset = getStackOffset(trace) + methodOffset;
        int count = methodCount;
        // Clamps count so the highest index stays inside trace. For example, length 12, offset 8
        // and methodCount 5 give count 3, which prints indices 11, 10 and 9.
        if (count + stackOffset > trace.length) {
            count = trace.length - stackOffset - 1;
        }
        // The loop counts down, so the outermost frame prints first and the nearest caller prints
        // last.
        for (int i = count; i > 0; i--) {
            int index = i + stackOffset;
            if (index >= trace.length) {
                continue;
            }
            StackTraceElement element = trace[index];
            Log.println(priority, tag, element.getClassName() + "." + element.getMethodName()
                    + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
        }
        // Each line is chunked separately, so no piece crosses a line break.
        for (String line : message.split(System.getProperty("line.separator"))) {
            int length = line.length();
            for (int i = 0; i < length; i += CHUNK_SIZE) {
                Log.println(priority, tag, line.substring(i, Math.min(length, i + CHUNK_SIZE)));
            }
            // An empty line makes the chunk loop run zero times, so it is printed once here to
            // keep blank lines in the output.
            if (length == 0) {
                Log.println(priority, tag, line);
            }
        }
    }

    /**
     * Returns one less than the index of the first frame, from index 5 upward, whose class is none
     * of the logging classes, or -1 if there is no such frame. ForwardingLogger is matched by
     * prefix, which also covers its nested classes.
     */
    private int getStackOffset(StackTraceElement[] trace) {
        for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.equals(LogConfig.class.getName()) && !name.equals(DefaultTree.class.getName())
                    && !name.equals(DebugLogger.class.getName()) && !name.startsWith(ForwardingLogger.class.getName())) {
                // Returning i - 1 makes log's loop, which starts at 1, land on this frame as its
                // nearest caller.
                return i - 1;
            }
        }
        return -1;
    }

    @Nullable
    private String formatTag(@Nullable String onceOnlyTag) {
        // With tag "App": the one-off tag "Net" gives "App-Net", while null, "" or "App" gives
        // "App".
        if (!TextUtils.isEmpty(onceOnlyTag) && !TextUtils.equals(this.tag, onceOnlyTag)) {
            return this.tag + "-" + onceOnlyTag;
        }
        return this.tag;
    }

    public static class Builder {
        /**
         * Defaults are two frames, no extra offset, the thread line on, and no tag.
         */
        int methodCount = 2;
        int methodOffset = 0;
        boolean showThreadInfo = true;
        @Nullable
        String tag;

        private Builder() {
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder methodOffset(int val) {
            methodOffset = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder tag(@Nullable String val) {
            tag = val;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
