/*
 * Binds a flat order-history list made of three row kinds, each with its own layout. Label rows
 * (type 1) show a title, detail rows (type 2) show a title and content, and divider rows (type 3)
 * have nothing to bind.
 */
package com.dalveren.spx.home.ui.adapter.history;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.history.HistoryItemEntity;

public class OrderHistoryItemAdapter extends BaseMultiItemQuickAdapter<HistoryItemEntity, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public OrderHistoryItemAdapter() {
    // The adapter starts with no data, and the item types are registered right after. Each
    // entity's getItemType picks which of these layouts it is inflated with.
    super(null);
    addItemType(1, LayoutIds.item_personal_order_history_label);
    addItemType(2, LayoutIds.item_personal_order_history);
    addItemType(3, LayoutIds.item_menu_divider);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, HistoryItemEntity item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20678,
            new Class[] {BaseViewHolder.class, HistoryItemEntity.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Type 3 and any unregistered type fall through without binding, so their layout is shown as
    // inflated.
    switch (item.getItemType()) {
      case 1:
        helper.setText(HomeViewIds.tv_title, item.getTitle());
        break;
      case 2:
        helper.setText(HomeViewIds.tv_title, item.getTitle());
        helper.setText(HomeViewIds.tv_content, item.getContent());
        break;
    }
  }
}
