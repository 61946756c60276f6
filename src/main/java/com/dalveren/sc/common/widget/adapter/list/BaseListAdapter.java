package com.dalveren.sc.common.widget.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for list and grid views: one row layout, rows bound by {@link #convert}.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    @NonNull
    public final List<T> data = new ArrayList<>();
    @LayoutRes
    public final int layoutResId;

    public BaseListAdapter(@LayoutRes int layoutResId) {
        this(null, layoutResId);
    }

    public BaseListAdapter(@Nullable List<T> data, @LayoutRes int layoutResId) {
        if (data != null) {
            this.data.addAll(data);
        }
        this.layoutResId = layoutResId;
    }

    public abstract void convert(@NonNull ListViewHolder holder, T item, int position);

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

    /** Replaces the row at position. */
    public void setItem(T item, int position) {
        data.set(position, item);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        convert(holder, data.get(position), position);
        return convertView;
    }
}
