package com.dalveren.sc.common.widget.adapter.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * An adapter for list and grid views: one row layout, rows bound by {@link #convert}.
 */
public abstract class BaseListAdapter<T> extends SimpleListAdapter<T> {

    public BaseListAdapter(@LayoutRes int layoutResId) {
        this(null, layoutResId);
    }

    public BaseListAdapter(@Nullable List<T> data, @LayoutRes int layoutResId) {
        super(data, layoutResId);
    }

    /** Replaces the row at position. */
    public void setItem(T item, int position) {
        data.set(position, item);
        notifyDataSetChanged();
    }
}
