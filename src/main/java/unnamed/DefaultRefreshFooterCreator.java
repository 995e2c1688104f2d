/*
 * Factory for a load-more footer built from a context and a message event.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {

    @NonNull
    LoadMoreFooter createRefreshFooter(@NonNull Context context, @NonNull MessageEvent message);
}
