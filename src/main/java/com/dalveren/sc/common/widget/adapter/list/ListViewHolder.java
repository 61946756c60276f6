package com.dalveren.sc.common.widget.adapter.list;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The row view of a {@link SimpleListAdapter}, kept in the row's tag so a recycled row is bound again.
 */
public class ListViewHolder {

    @NonNull
    public final View itemView;

    public ListViewHolder(@NonNull View itemView) {
        this.itemView = itemView;
    }
}
