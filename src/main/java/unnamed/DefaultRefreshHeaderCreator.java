/*
 * Factory that builds a non-null RefreshHeader from a context and a MessageEvent.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull MessageEvent event);
}
