/*
 * Drives paged list loading for a PagedView. Subclasses implement load() to fetch page currentPage
 * and report back through onPageLoaded, onDataLoaded or postError. The page counter decides
 * whether a result replaces the list and ends a refresh (first page) or is appended and ends a
 * load-more. refresh() resets the counter before loading, and destroy() passes every tracked
 * request to RequestWrapper.invokeSafely.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.syvetor.business.net.RequestWrapper;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<IView extends PagedView<Data>, Data> implements PresenterLifecycle {

    protected IView view;

    /**
     * Starts at 0, so with firstPage 1 a load() run before refresh() is handled as a load-more,
     * not a refresh.
     */
    protected int currentPage;

    protected int firstPage = 1;

    public BasePresenter(IView view) {
        this.view = view;
    }

    private void reportError(final String errorMessage) {
        onError(errorMessage);
    }

    protected void onPageLoaded(int maxPage, @Nullable List<Data> data) {

        if (data == null) {
            data = new ArrayList<>();
        }

        // A null result was already turned into an empty list, so the view always receives a
        // non-null list here.
        if (currentPage == firstPage) {
            //refresh
            view.setData(data);
            view.finishRefresh();
        } else {
            // load more
            view.appendData(data);
            view.finishLoadMore();
        }

        // An empty page ends paging whatever maxPage says, and currentPage is not advanced.
        if (data.isEmpty()) {
            // 没有更多数据了
            view.showNoMoreData();
        } else {
            // Example: with maxPage 3, a result for page 3 shows no-more-data, while a result for
            // page 2 advances currentPage to 3 for the next load().
            if (currentPage >= maxPage) {
                view.showNoMoreData();
            } else {
                // 页数加1
                currentPage++;
            }
        }
    }

    protected void onDataLoaded(@Nullable List<Data> data) {
        try {
            // Passing Integer.MAX_VALUE as maxPage means only an empty list stops paging for
            // unpaged sources; any exception while updating the view is turned into an error
            // report.
            onPageLoaded(Integer.MAX_VALUE, data);
        } catch (Exception e) {
            e.printStackTrace();
            onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void onError(String errorMessage) {
        if (currentPage == firstPage) {
            //refresh
            view.finishRefresh();

            // 第一页数据加载失败
            view.showError(errorMessage);
        } else {
            // load more
            view.finishLoadMore();
            // 加载更多失败
            view.showLoadMoreFailure(errorMessage);
        }
    }

    /**
     * Hands the error to MainThreadDispatcher.postMain instead of touching the view on the calling
     * thread; onError is the direct path.
     */
    protected void postError(final String errorMessage) {
        MainThreadDispatcher.postMain(new Runnable() {
            @Override
            public void run() {
                reportError(errorMessage);
            }
        });
    }

    /**
     * Subclasses add their requests here so destroy() can pass each one to
     * RequestWrapper.invokeSafely; nothing in this class removes entries.
     */
    protected List<RequestWrapper> requests = new ArrayList<>();

    public abstract void load();

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
    }


    @Override
    public void destroy() {

        for (RequestWrapper request : requests) {
            RequestWrapper.invokeSafely(request);
        }
    }

    /**
     * The page must be reset before load() because load() reads currentPage to pick the page, and
     * onPageLoaded compares it with firstPage.
     */
    public void refresh() {
        currentPage = this.firstPage;
        load();
    }
}
