package unnamed;

import java.util.List;

public interface PagedView<Data> {
    //刷新完成
    void finishRefresh();
    //加载更多完成
    void finishLoadMore();
    //加载失败
    void showError(String message);

    //加载更多失败
    void showLoadMoreFailure(String message);
    //没有更多数据了
    void showNoMoreData();

    //显示数据
    void setData(List<Data> data);

    //获取当前数据
    List<Data> getData();
    //增加数据
    void appendData(List<Data> data);
}
