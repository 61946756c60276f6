/*
 * Abstract raw RecyclerView adapter base that holds only a public list of items.
 */
package com.dalveren.spx.transport.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBottomAdapter<T> extends RecyclerView.Adapter {

    public List<T> items;
}
