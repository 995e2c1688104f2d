// Stand-in for SmartRefreshLayout 1.x's RefreshContent (the hosted content), under the name the decompiled callers use.
package unnamed;

import android.view.View;

public interface RefreshFrame {
    View getView();
}
