/*
 * Gates android.util.Log behind a static on/off switch and a tag filter, prefixes tags, and can
 * also write error and info lines to a log file. Every level method takes the same path:
 * isLoggable checks the enabled flag and LogTagFilter with the caller's raw tag, addPrefix
 * rewrites the tag, a null message ends the call silently, and the text goes to Log at that level.
 * debug, info and verbose split long text into CHUNK_SIZE pieces, while warn and
 * debugWithThrowable log in one call. error and info reuse their save variants with save false,
 * and infoBlock sends five info lines for one message.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.Constants;
import com.telmeno.core.base.log.LogTagFilter;
import com.telmeno.core.base.utils.FileUtils;

/**
 * 日志类
 */
public class LogUtil {

    /**
     * 分块上限
     */
    public static final int MAX_CHUNKS = 4;

    /**
     * 分块长度
     */
    public static final int CHUNK_SIZE = 4000;

    /**
     * TAG PREFIX
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 启用日志
     */
    private static boolean enabled = false;

    /**
     * 添加前缀TAG.
     *
     * @param tag TAG
     * @return 加上前缀的TAG.
     */
    private static String addPrefix(String tag) {
            long start = System.currentTimeMillis();
            try {
                // TextUtils.isEmpty is true for null as well as "", so a null tag is replaced here
                // and never reaches startsWith.
                if (TextUtils.isEmpty(tag)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (!tag.startsWith(TAG_PREFIX)) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
                }
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136091574L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        // Reached only for a non-empty tag that already starts with TAG_PREFIX, which is returned
        // as given.
        return tag;
    }

    /**
     * 是日志开启同时TAG能有效
     *
     * @param tag TAG
     * @return 如true日志能有效.否则无效.
     */
    private static boolean isLoggable(String tag) {
            long start = System.currentTimeMillis();
            // While logging is off, the filter is never consulted and every level method does
            // nothing.
            if (LogUtil.enabled) {
                // The filter sees the tag before addPrefix runs, so filter rules match the
                // caller's own tag, not the prefixed one.
                boolean loggable = !LogTagFilter.getInstance().isFiltered(tag);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136091573L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loggable;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136091573L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

    }

    /**
     * 是启用的.
     *
     * @return 如true日志开启.否则无.
     */
    public static boolean isEnabled() {
            long start = System.currentTimeMillis();
            // Returns the flag last written by setEnabled; it starts false, so nothing logs until
            // setEnabled(true) is called.
            boolean on = LogUtil.enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return on;

    }

    /**
     * 调试
     *
     * @param tag     TAG
     * @param message 消息
     */
    public static void debug(String tag, String message) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                // A null message is dropped without output, even though the tag passed the filter.
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 最多分出 MAX_CHUNKS + 1 块, 剩余部分整体输出
                int chunkCount = 0;
                // Trace with CHUNK_SIZE 4000 and MAX_CHUNKS 4: a 25,000-char message logs five
                // 4,000-char pieces and leaves 5,000 chars for the last call as one piece. A
                // 12,000-char message logs two pieces; the remaining 4,000 chars are not longer
                // than CHUNK_SIZE, so they become the final call.
                while (message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNKS) {
                    String chunk = message.substring(0, CHUNK_SIZE);
                    message = message.substring(CHUNK_SIZE);
                    Log.d(tag, chunk);
                    chunkCount++;
                }
                Log.d(tag, message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 调试与Throwable.
     *
     * @param tag               TAG
     * @param message           消息
     * @param throwable Throwable
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                // When message is null the throwable is not logged either, so callers must pass
                // text to get the stack trace.
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // No chunking here, so a long message goes to Log.d as one entry together with the
                // throwable.
                Log.d(tag, message, throwable);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 报错
     *
     * @param tag     TAG
     * @param message 消息
     */
    public static void error(String tag, String message) {
            long start = System.currentTimeMillis();
            // Passing save false means error never touches the log file.
            errorAndSave(tag, message, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }




    /**
     * 报错 并保存
     *
     * @param tag     TAg
     * @param message 消息
     * @param save    保存
     */
    public static void errorAndSave(String tag, String message, boolean save) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                // The file write sits below this return, so a null message skips both logcat and
                // the file.
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Log.e(tag, message);
                // The file line is built from decoded separators around the prefixed tag and the
                // message and ends with CRLF. It goes to Constants.Paths.LOG_FILE only after Log.e
                // and only when the tag passed isLoggable, so disabled logging also writes nothing
                // to disk.
                if (save) {
                    FileUtils.writeToFile(Constants.Paths.LOG_FILE, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 报错(throwable)
     *
     * @param tag               TAG
     * @param throwable Throwable
     */

    public static void errorThrowable(String tag, Throwable throwable) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                // throwable is dereferenced once the tag is loggable, so a null throwable throws
                // NullPointerException here; when logging is off it is never touched.
                String msg = throwable.getMessage();
                if (msg == null) {
                    // Without a message, the stack trace goes to standard error through
                    // printStackTrace rather than through Log, so no tag or prefix is attached.
                    throwable.printStackTrace();
                } else {
                    // error repeats isLoggable and adds the prefix; only the message text is
                    // logged, not the stack trace.
                    error(tag, msg);

                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 信息
     *
     * @param tag    TAG
     * @param message 消息
     */
    public static void info(String tag, String message) {
            long start = System.currentTimeMillis();
            // info is infoAndSave with save false, so it never writes the file.
            infoAndSave(tag, message, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 信息 并保存
     *
     * @param tag     TAG
     * @param message 消息
     * @param save     保存
     */
    public static void infoAndSave(String tag, String message, boolean save) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 最多分出 MAX_CHUNKS + 1 块, 剩余部分整体输出
                int chunkCount = 0;
                // Same split as debug but at info level; for example, 9,000 chars gives two
                // 4,000-char pieces and then a 1,000-char final call.
                while (message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNKS) {
                    String chunk = message.substring(0, CHUNK_SIZE);
                    message = message.substring(CHUNK_SIZE);
                    Log.i(tag, chunk);
                    chunkCount++;
                }
                Log.i(tag, message);
                // message has been cut down by the loop above, so the file gets only the final
                // remainder: for a 9,000-char message that is the last 1,000 chars.
                if (save) {
                    FileUtils.writeToFile(Constants.Paths.LOG_FILE, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 信息块
     *
     * @param tag     TAG
     * @param message 消息
     */
    public static void infoBlock(String tag, String message) {
            long start = System.currentTimeMillis();
            // Five separate info calls, each rechecking isLoggable; the caller's message appears
            // only in the third, after a decoded lead-in. The first call goes through infoAndSave
            // with save false, which behaves like info.
            infoAndSave(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }





    /**
     * 冗长
     *
     * @param tag     TAG
     * @param message 消息
     */
    public static void verbose(String tag, String message) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 最多分出 MAX_CHUNKS + 1 块, 剩余部分整体输出
                int chunkCount = 0;
                // Same chunking as debug, written with Log.v.
                while (message.length() > CHUNK_SIZE && chunkCount <= MAX_CHUNKS) {
                    String chunk = message.substring(0, CHUNK_SIZE);
                    message = message.substring(CHUNK_SIZE);
                    Log.v(tag, chunk);
                    chunkCount++;
                }
                Log.v(tag, message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 警告
     *
     * @param tag     TAG
     * @param message 消息
     */
    public static void warn(String tag, String message) {
            long start = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);
                if (message == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1698136091574L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // warn does not chunk, so a long message is passed to Log.w in one call.
                Log.w(tag, message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * 创建TAG.
     *
     * @param tag TAG
     * @return TAG
     */
    public static LogTag createTag(@Nullable String tag) {
            long start = System.currentTimeMillis();
            // A new LogTag is built on every call with the nullable tag as given; nothing is
            // cached or shared.
            LogTag logTag = new LogTag(tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logTag;

    }

    /**
     * 设置启用.
     *
     * @param on 是否启用
     */
    public static void setEnabled(boolean on) {
            long start = System.currentTimeMillis();
            // The flag is a plain static field, so the change applies to all callers from their
            // next isLoggable check.
            LogUtil.enabled = on;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136091573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }
}
