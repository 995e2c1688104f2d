package unnamed;

import androidx.annotation.NonNull;

public interface MessageEventListener {
    void onResult(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout event);

}
