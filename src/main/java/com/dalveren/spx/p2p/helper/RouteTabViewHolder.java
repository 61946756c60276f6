/*
 * Holds the custom view of one TabLayout tab that shows a route order. The view is inflated from
 * p2p_tab_route_order, with the dot, index and title views kept as fields. createTab makes the
 * tab, installs the holder's view as the custom view and the holder as the tag, and adds the tab
 * only on request. bind stores the order, derives a buyer or seller role label and redraws using
 * the tab's current selection. updateView shows the dot and index with the role as title when
 * selected; otherwise it hides them and puts the one-based position before the role. Each redraw
 * tints the root background with the resolved colour from getBgColor, which depends on the order's
 * action type and status.
 */
package com.dalveren.spx.p2p.helper;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

public class RouteTabViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public TextView indexView;
  public TextView titleView;
  public View dotView;
  public TabLayout.Tab tab;
  public P2POrderEntity order;
  /**
   * Empty until bind runs, so a redraw before bind shows no role text.
   */
  public String roleText = "";
  public View rootView;

  /**
   * The layout is inflated with tab.view as parent but not attached to it, so createTab can later
   * install it as the tab's custom view.
   */
  public RouteTabViewHolder(TabLayout.Tab tab) {
    this.tab = tab;
    rootView = LayoutInflater.from(tab.view.getContext()).inflate(LayoutIds.p2p_tab_route_order, tab.view, false);
    dotView = rootView.findViewById(ViewIds.view_index_dot);
    indexView = rootView.findViewById(ViewIds.tv_index);
    titleView = rootView.findViewById(ViewIds.tv_title);
  }

  /**
   * With immediateInsert false the tab is not in the layout, and the caller must add it.
   */
  public static RouteTabViewHolder createTab(TabLayout tabLayout, boolean immediateInsert) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tabLayout, new Byte(immediateInsert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15809, new Class[]{TabLayout.class, Boolean.TYPE}, RouteTabViewHolder.class);
    if (result.isSupported) {
      return (RouteTabViewHolder) result.result;
    }
    TabLayout.Tab tab = tabLayout.newTab();
    RouteTabViewHolder holder = new RouteTabViewHolder(tab);
    // Storing the holder as the tab tag lets code that only has the tab reach this holder.
    tab.setCustomView(holder.rootView).setTag(holder);
    if (immediateInsert) {
      tabLayout.addTab(tab);
    }
    return holder;
  }

  public void bind(@NonNull final P2POrderEntity order) {
    if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 15810, new Class[]{P2POrderEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    this.order = order;
    if (P2POrderUtils.isDeliveryRouteOrder(order)) {
      roleText = rootView.getContext().getString(StringResourceIds.buyer);
    } else {
      roleText = rootView.getContext().getString(StringResourceIds.seller);
    }
    // Reading tab.isSelected() keeps a rebind consistent with the tab's current state.
    updateView(tab.isSelected());
  }

  /**
   * Unlike the factory getters, this returns a resolved colour int. Without selection or an order
   * the colour is background_color. Otherwise it starts from font_color_second and changes only
   * for these pairs: type 1 with status 2; type 2 with status 2, 5 or 7; type 4 with status 8 or
   * 10. Example: selected, type 2, status 5 and not ignored gives p2p_bg_route_tab_delivery, while
   * type 1 with status 3 stays font_color_second.
   */
  public final int getBgColor(boolean selected) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15812, new Class[]{Boolean.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    int colorRes = ColorRes2.background_color;
    if (selected && order != null) {
      colorRes = ColorRes2.font_color_second;
      int status = order.getStatus();
      int actionType = order.getRouteActionType();
      switch (actionType) {
        case 1:
          if (status == 2) {
            colorRes = ColorRes2.p2p_bg_route_tab_pickup;
          }
          break;
        case 2:
          if (status == 2 || status == 5 || status == 7) {
            if (order.isIgnoredRedeliverOrder()) {
              colorRes = ColorRes2.p2p_bg_route_tab_ignored_delivery;
            } else {
              colorRes = ColorRes2.p2p_bg_route_tab_delivery;
            }
          }
          break;
        case 4:
          if (status == 8 || status == 10) {
            colorRes = ColorRes2.p2p_bg_route_tab_return;
          }
          break;
      }
    }
    return ContextCompat.getColor(rootView.getContext(), colorRes);
  }

  public void updateView(boolean isSelected) {
    if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15811, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // A tab not yet added to a TabLayout reports position -1, which would display as 0.
    int index = tab.getPosition();
    if (isSelected) {
      dotView.setVisibility(View.VISIBLE);
      indexView.setVisibility(View.VISIBLE);
      indexView.setText(String.valueOf(index + 1));
      titleView.setText(roleText);
    } else {
      dotView.setVisibility(View.GONE);
      indexView.setVisibility(View.GONE);
      // Example: position 2 with role buyer gives a title of "3 " followed by the buyer text.
      String title = (index + 1) + " " + roleText;
      titleView.setText(title);
    }
    // The tint is reapplied on every redraw, so it follows selection changes and status changes
    // picked up by a rebind.
    rootView.setBackgroundTintList(ColorStateList.valueOf(getBgColor(isSelected)));
  }
}
