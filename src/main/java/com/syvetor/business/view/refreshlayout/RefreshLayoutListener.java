package com.syvetor.business.view.refreshlayout;

public interface RefreshLayoutListener extends RefreshLayoutFinishListener, RefreshLayoutInitListener {
}
