package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {
    RefreshLayoutApi setRefreshHeader(@NonNull AdContract header);

    RefreshLayoutApi setRefreshState(@NonNull RefreshState state);

    RefreshLayoutApi finishRefresh();

    ValueAnimator animateSpinner(int duration);

    RefreshLayoutApi setHeaderHeight(int headerHeight);

    RefreshLayoutApi setEnableRefresh(boolean open);

    RefreshLayoutApi setHeaderHeightWithAnim(int headerHeight, boolean animHeight);

    @NonNull
    RefreshFrame getRefreshFrame();

    RefreshLayoutApi setHeaderBehind(@NonNull AdContract behindHeader, boolean left);

    @NonNull
    MessageEvent getRefreshContent();

    RefreshLayoutApi setRefreshFooter(@NonNull AdContract refreshFooter, boolean right);

    RefreshLayoutApi setRefreshHeaderOffset(@NonNull AdContract refreshHeaderOffset, int right);
}
