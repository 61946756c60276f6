/*
 * Marks a select adapter that accepts a selection-change listener type, built on
 * BaseSelectQuickAdapter.
 */
package com.dalveren.sc.common.widget.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class MultiSelectQuickAdapter<T, K extends BaseViewHolder> extends BaseSelectQuickAdapter<T, K> {

  public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
  }

  public interface OnSelectedChangeListener {
  }
}
