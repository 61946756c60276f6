package com.dalveren.sc.common.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseQuickAdapter 扩展类，主要功能是实现了convert，请实现{@link BaseQuickAdapterExtra#convertItem}
 */
public abstract class BaseQuickAdapterExtra<T, K extends BaseViewHolder>
    extends BaseQuickAdapter<T, K> {

  /**
   * Final so that a null item always ends up with its row hidden (GONE), and convertItem only ever
   * receives non-null items.
   */
  @Override
  public final void convert(@NonNull K helper, T item) {
    if (item == null) {
      helper.itemView.setVisibility(View.GONE);
    } else {
      // Holders are recycled, so a row hidden for an earlier null item must be made visible again.
      helper.itemView.setVisibility(View.VISIBLE);
      convertItem(helper, item);
    }
  }

  /**
   * Implement this method and use the helper to adapt the view to the given item.
   *
   * @param helper A fully initialized helper.
   * @param item   The item that needs to be displayed.
   */
  public abstract void convertItem(@NonNull K helper, @NonNull T item);

  protected BaseQuickAdapterExtra() {
    super(0);
  }
}
