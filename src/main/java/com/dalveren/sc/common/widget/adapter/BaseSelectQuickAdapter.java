/*
 * Extends the null-hiding quick adapter so that binding it to a RecyclerView also removes the
 * view's item animator.
 */
package com.dalveren.sc.common.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseSelectQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapterExtra<T, K> {
  @Override
  public void bindToRecyclerView(RecyclerView recyclerView) {
    super.bindToRecyclerView(recyclerView);
    recyclerView.setItemAnimator(null);
  }
}
