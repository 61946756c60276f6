package com.dalveren.sc.common.widget.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A {@link ListAdapter} whose rows all use one layout, bound by {@link #convert}.
 */
public abstract class SimpleListAdapter<T> extends ListAdapter<T> {

    @LayoutRes
    public final int layoutResId;

    public SimpleListAdapter(@Nullable List<T> data, @LayoutRes int layoutResId) {
        super(data);
        this.layoutResId = layoutResId;
    }

    public abstract void convert(@NonNull ListViewHolder holder, T item, int position);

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
