package unnamed;

import androidx.annotation.NonNull;

public interface Matcher {
    boolean matches(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout event);
}
