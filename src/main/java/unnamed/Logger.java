/*
 * Logging sink with a level-and-tag check and a method that takes a non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger {

    public boolean isLoggable(int level, @Nullable String tag);

    public void log(int level, @Nullable String tag, @NonNull String msg);
}
