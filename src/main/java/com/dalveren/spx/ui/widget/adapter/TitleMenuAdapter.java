/*
 * Binds each MenuItem to a spx_ui_item_menu_list row. convert sets the icon and title from the
 * item, then passes its badge count to showBadgeCount, which picks the red dot's visibility and
 * text.
 */
package com.dalveren.spx.ui.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.LayoutIds;
import com.dalveren.spx.ui.StringResIds;
import com.dalveren.spx.ui.UiIds;
import com.dalveren.spx.ui.widget.bean.MenuItem;

import java.util.List;

public class TitleMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public TitleMenuAdapter(@Nullable List<MenuItem> data) {
    super(LayoutIds.spx_ui_item_menu_list, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, MenuItem item) {
    if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 159,
        new Class[]{BaseViewHolder.class, MenuItem.class}, void.class).isSupported) {
      return;
    }
    holder.setImageResource(UiIds.iv_menu, item.getIconRes());
    holder.setText(UiIds.tvItemName, item.getTitle());
    // tv_red_dot is cast to TextView, so the row layout must declare it as one.
    showBadgeCount((TextView) holder.getView(UiIds.tv_red_dot), item.getBadgeCount());
  }

  public void showBadgeCount(TextView tvRedDot, int count) {
    if (PatchProxy.proxy(new Object[]{tvRedDot, new Integer(count)}, this, changeQuickRedirect, false, 160,
        new Class[]{TextView.class, int.class}, void.class).isSupported) {
      return;
    }
    // Counts above 99 show the ninety_nine_plus string instead of digits. For example, 150 shows
    // that string, 7 shows "7", and 0 or any negative count hides the dot.
    if (count > 99) {
      tvRedDot.setVisibility(View.VISIBLE);
      tvRedDot.setText(tvRedDot.getContext().getString(StringResIds.ninety_nine_plus));
    } else if (count > 0) {
      tvRedDot.setVisibility(View.VISIBLE);
      tvRedDot.setText(String.valueOf(count));
    } else {
      // GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
      tvRedDot.setVisibility(View.GONE);
    }
  }
}
