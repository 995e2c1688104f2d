/*
 * A ViewHolder that just wraps a view, plus a factory that wraps a new, empty FrameLayout made
 * from the given context.
 */
package com.syvetor.business.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class OnlyShowViewHolder extends RecyclerView.ViewHolder {

    public OnlyShowViewHolder(View itemView) {
        super(itemView);
    }

    public static OnlyShowViewHolder newOnlyShowViewHolder(Context context){
        return new OnlyShowViewHolder(new FrameLayout(context));
    }
}
