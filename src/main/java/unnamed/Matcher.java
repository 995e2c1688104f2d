/*
 * Predicate that decides whether a given non-null MessageEvent matches.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Matcher {
    boolean matches(@NonNull MessageEvent event);
}
