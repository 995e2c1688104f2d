/*
 * Declares operations on a pull-to-refresh layout: header and footer views, refresh state, header
 * height, and spinner animation. Most setters return the layout so calls can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {
    RefreshLayoutApi setRefreshHeader(@NonNull RefreshInternal header);

    RefreshLayoutApi setRefreshState(@NonNull RefreshState state);

    RefreshLayoutApi finishRefresh();

    /**
     * Unlike the setters, this returns the ValueAnimator that runs for the given duration.
     */
    ValueAnimator animateSpinner(int duration);

    RefreshLayoutApi setHeaderHeight(int headerHeight);

    RefreshLayoutApi setEnableRefresh(boolean open);

    RefreshLayoutApi setHeaderHeightWithAnim(int headerHeight, boolean animHeight);

    @NonNull
    RefreshFrame getRefreshFrame();

    RefreshLayoutApi setHeaderBehind(@NonNull RefreshInternal behindHeader, boolean left);

    @NonNull
    MessageEvent getRefreshContent();

    RefreshLayoutApi setRefreshFooter(@NonNull RefreshInternal refreshFooter, boolean right);

    RefreshLayoutApi setRefreshHeaderOffset(@NonNull RefreshInternal refreshHeaderOffset, int right);
}
