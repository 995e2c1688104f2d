/*
 * Formats log calls and fans the text out to the Logger adapters it holds. The level methods,
 * dump, json and xml all end in the private log, which takes and clears the current thread's tag.
 * It applies String.format only when arguments are given, then calls the public log. The public
 * log appends any throwable's stack trace and turns an empty message into its string form. It then
 * hands the text to each adapter whose isLoggable accepts the priority and tag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The default {@link AppLogger}: formats each call and hands it to every added {@link Logger} that takes it.
 */
public class DefaultTree implements AppLogger {

    private static final int JSON_INDENT = 2;

    /**
     * A one-shot tag per thread: tag sets it and the next log call on the same thread removes it,
     * so it labels exactly one message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<Logger> adapters = new ArrayList<>();

    @Override
    public AppLogger tag(@Nullable String tag) {
        // A null tag is ignored, so any tag already pending on this thread stays in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void verbose(@NonNull String format, @Nullable Object... args) {
        log(DebugLogger.VERBOSE, null, format, args);
    }

    @Override
    public void debug(@NonNull String format, @Nullable Object... args) {
        log(DebugLogger.DEBUG, null, format, args);
    }

    @Override
    public void dump(@Nullable Object data) {
        String text = String.valueOf(data);
        // The array is wrapped so deepToString prints its elements, then the outer brackets are
        // cut: an int array {1, 2} becomes "[[1, 2]]" and then "[1, 2]".
        if (data != null && data.getClass().isArray()) {
            text = Arrays.deepToString(new Object[]{data});
            text = text.substring(1, text.length() - 1);
        }
        // The text goes in as a format with no arguments, so percent signs in it are never
        // interpreted.
        log(DebugLogger.DEBUG, null, text);
    }

    @Override
    public void info(@NonNull String format, @Nullable Object... args) {
        log(DebugLogger.INFO, null, format, args);
    }

    @Override
    public void warn(@NonNull String format, @Nullable Object... args) {
        log(DebugLogger.WARN, null, format, args);
    }

    @Override
    public void error(@NonNull String format, @Nullable Object... args) {
        exception(null, format, args);
    }

    @Override
    public void exception(@Nullable Throwable throwable, @NonNull String format, @Nullable Object... args) {
        log(DebugLogger.ERROR, throwable, format, args);
    }

    @Override
    public void wtf(@NonNull String format, @Nullable Object... args) {
        log(DebugLogger.ASSERT, null, format, args);
    }

    @Override
    public void json(@Nullable String json) {
        if (TextUtils.isEmpty(json)) {
            debug(String.valueOf(json));
            return;
        }
        try {
            // After trimming, only the first character decides: { parses as an object, [ as an
            // array, and anything else is logged unparsed at error level. Malformed JSON goes to
            // exception along with the parse error.
            json = json.trim();
            if (json.startsWith("{")) {
                debug(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            if (json.startsWith("[")) {
                debug(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            error(json);
        } catch (JSONException e) {
            exception(e, json);
        }
    }

    @Override
    public void xml(@Nullable String xml) {
        if (TextUtils.isEmpty(xml)) {
            debug(String.valueOf(xml));
            return;
        }
        try {
            StreamResult result = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new StreamSource(new StringReader(xml)), result);
            // The identity transform re-serializes the input with indentation; XML that cannot be
            // parsed is logged with the TransformerException instead.
            debug(result.getWriter().toString());
        } catch (TransformerException e) {
            exception(e, xml);
        }
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        // The stack trace follows the message after " : ", or stands alone when the message is
        // null.
        if (t != null) {
            message = message != null ? message + " : " + Log.getStackTraceString(t) : Log.getStackTraceString(t);
        }
        if (TextUtils.isEmpty(message)) {
            message = String.valueOf(message);
        }
        for (Logger adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void addAdapter(@NonNull Logger adapter) {
        adapters.add(adapter);
    }

    @Override
    public void clear() {
        adapters.clear();
    }

    private synchronized void log(int priority, @Nullable Throwable throwable, @NonNull String format, @Nullable Object... args) {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        // Formatting is skipped when there are no arguments, so a raw message containing % is safe
        // to pass as the format.
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        log(priority, tag, message, throwable);
    }
}
