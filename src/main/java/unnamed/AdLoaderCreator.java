package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderCreator {
    @NonNull
    FeedAdContract create(@NonNull Context context, @NonNull MessageEvent event);
}
