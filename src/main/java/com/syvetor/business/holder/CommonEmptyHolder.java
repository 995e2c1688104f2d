/*
 * A ViewHolder that only wraps the given item view and adds no binding or state of its own.
 */
package com.syvetor.business.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p> Description 空的holder </p>
 */
public class CommonEmptyHolder extends RecyclerView.ViewHolder {

    public CommonEmptyHolder(View itemView) {
        super(itemView);
    }

}
