/*
 * Adapts a refresh list view and a quick adapter to the PagedView contract. Status calls such as
 * finish, error and no-more-data go to the refresh view, while data calls go to the adapter. Both
 * must be set through their setters before any interface method runs, since each method
 * dereferences its field directly.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.business.view.refreshlayout.VipgiftRefreshRecyclerView;

import java.util.List;

public class ListPresenter<T,K extends BaseViewHolder, Adapter extends BaseQuickAdapter<T,K>> implements PagedView<T>{
    protected Adapter adapter;
    protected  VipgiftRefreshRecyclerView refreshView;
    public void setRefreshView(VipgiftRefreshRecyclerView refreshView) {
        this.refreshView = refreshView;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh();
    }
    @Override
    public void finishLoadMore() {
        refreshView.finishLoadMore();
    }
    @Override
    public void showError(String message) {
        refreshView.showErrorPage(message);
    }


    @Override
    public void showLoadMoreFailure(String message) {
        refreshView.showLoadMoreFail(message);
    }

    @Override
    public void showNoMoreData() {
        refreshView.showNoMoreData();
    }

    @Override
    public void setData(List<T> data) {
        // Replaces the whole list shown, as on a refresh; appendData instead adds one page after
        // the existing items.
        adapter.setNewData(data);
    }

    @Override
    public List<T> getData() {
        // Returns the adapter's own list, so changes to it affect what is displayed.
        return adapter.getData();
    }

    @Override
    public void appendData(List<T> data) {
        adapter.addData(data);
    }
}
