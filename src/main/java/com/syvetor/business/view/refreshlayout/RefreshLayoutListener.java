/*
 * Combines the refresh and load-more listener interfaces into one type.
 */
package com.syvetor.business.view.refreshlayout;

public interface RefreshLayoutListener extends OnVipgiftRefreshListener, OnVipgiftLoadMoreListener {
}
