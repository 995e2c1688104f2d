package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderCreator {
    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull MessageEvent event);
}
