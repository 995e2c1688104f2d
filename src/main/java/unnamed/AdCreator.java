package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdCreator {

    @NonNull
    LoadMoreFooter createAd(@NonNull Context context, @NonNull MessageEvent message);
}
