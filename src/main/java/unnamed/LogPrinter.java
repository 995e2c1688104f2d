/*
 * A sink for one message, with its priority and an optional tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogPrinter {

    void log(int priority, @Nullable String tag, @NonNull String message);
}
