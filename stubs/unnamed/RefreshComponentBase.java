// Stand-in for SmartRefreshLayout 1.x's OnStateChangedListener, under the name the decompiled callers use.
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshComponentBase {
    void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
