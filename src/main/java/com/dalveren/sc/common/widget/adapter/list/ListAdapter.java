package com.dalveren.sc.common.widget.adapter.list;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for list and grid views over a list of items; subclasses make the rows.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    @NonNull
    public final List<T> data = new ArrayList<>();

    public ListAdapter(@Nullable List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces all rows. */
    public void setData(@Nullable List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
