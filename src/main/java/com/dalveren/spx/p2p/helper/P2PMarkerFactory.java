/*
 * Builds Google Maps marker bitmaps for route stops and orders by inflating a marker layout
 * through LayoutViewHelper. Each marker gets a one-based index label and three tinted views: the
 * background, the dot and the vertical line. The three colour getters share one switch on route
 * action type. Type 1 maps to pickup, type 2 to delivery, with a separate variant for ignored
 * redelivery orders, and type 4 to return. Unselected input or any other type falls back to a
 * neutral colour. createRouteMarker copies a route mark bean's action type into a temporary order
 * entity so it can reuse the same order-based colour and role helpers. Every method first gives
 * the Robust patch proxy a chance to supply the result.
 */
package com.dalveren.spx.p2p.helper;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.widget.helper.LayoutViewHelper;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PRouteMarkBean;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

public class P2PMarkerFactory {

  /**
   * Hook that PatchProxy.proxy consults at the start of each static method here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Renders a marker for a route mark bean. Detail mode inflates the brief layout with a buyer or
   * seller role label, and other calls inflate the small index layout. Both branches pass true as
   * selected to the colour getters, so the tints depend only on the action type. Index 0 is
   * labelled "1".
   */
  public static com.google.android.gms.maps.model.BitmapDescriptor createRouteMarker(
      P2PRouteMarkBean entity, int index, boolean detailMode) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {entity, new Integer(index), new Byte(detailMode ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            15803,
            new Class[] {P2PRouteMarkBean.class, Integer.TYPE, Boolean.TYPE},
            com.google.android.gms.maps.model.BitmapDescriptor.class);
    if (result.isSupported) {
      return (com.google.android.gms.maps.model.BitmapDescriptor) result.result;
    }
    // The temporary entity carries only the action type, so isDeliveryRouteOrder and the colour
    // getters see whatever a fresh entity reports for every other field.
    P2POrderEntity tempEntity = new P2POrderEntity();
    tempEntity.setRouteActionType(entity.getActionType());
    final Application app = BaseApplication.getApp();
    if (detailMode) {
      final LayoutViewHelper helper =
          LayoutViewHelper.fromLayoutRes(app, LayoutIds.p2p_layout_marker_route_brief)
              .setText(ViewIds.tv_index, String.valueOf(index + 1))
              .setTextRes(
                  ViewIds.tv_role,
                  P2POrderUtils.isDeliveryRouteOrder(tempEntity)
                      ? StringResourceIds.buyer
                      : StringResourceIds.seller)
              .setBackgroundTint(ViewIds.view_bg, getBgColor(tempEntity, true))
              .setBackgroundTint(ViewIds.view_dot, getDotColor(tempEntity, true))
              .setBackgroundTint(ViewIds.vertical_line, getLineColor(tempEntity, true));
      return helper.toBitmapDescriptor();
    } else {
      return LayoutViewHelper.fromLayoutRes(app, LayoutIds.p2p_layout_marker_index_small)
          .setText(ViewIds.tv_index, String.valueOf(index + 1))
          .setBackgroundTint(ViewIds.view_bg, getBgColor(tempEntity, true))
          .setBackgroundTint(ViewIds.view_dot, getDotColor(tempEntity, true))
          .setBackgroundTint(ViewIds.vertical_line, getLineColor(tempEntity, true))
          .toBitmapDescriptor();
    }
  }

  /**
   * Builds the action caption for detailed markers. Only index 0 gets a verb chosen by action
   * type; any later stop gets the p2p_format_from_pre string.
   */
  public static String getActionText(Context app, P2POrderEntity order, int index) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {app, order, new Integer(index)},
            null,
            changeQuickRedirect,
            true,
            15808,
            new Class[] {Context.class, P2POrderEntity.class, Integer.TYPE},
            String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Type 2 gives deliver, type 4 gives return, and type 1 or any unknown type gives pickup.
    if (index == 0) {
      int actionType = order.getRouteActionType();
      switch (actionType) {
        case 2:
          return app.getString(StringResourceIds.action_deliver);
        case 4:
          return app.getString(StringResourceIds.action_return);
        case 1:
        default:
          return app.getString(StringResourceIds.action_pickup);
      }
    } else {
      // This formats the raw zero-based index, not index + 1. For example, index 3 is formatted
      // with 3 while the marker's own label reads "4".
      return app.getString(
          StringResourceIds.p2p_format_from_pre,
          Integer.valueOf(index));
    }
  }

  /**
   * Returns a colour resource id rather than a resolved colour. Unselected orders always get
   * split_line_color, whatever their type.
   */
  @ColorRes
  public static int getDotColor(P2POrderEntity order, boolean selected) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {order, new Byte(selected ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            15806,
            new Class[] {P2POrderEntity.class, Boolean.TYPE},
            Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    if (!selected) {
      return ColorRes2.split_line_color;
    }
    int actionType = order.getRouteActionType();
    switch (actionType) {
      case 1:
        return ColorRes2.p2p_bg_route_tab_pickup_dot;
      case 2:
        // The ignored redelivery check applies only to type 2; pickup and return have no such
        // variant.
        if (order.isIgnoredRedeliverOrder()) {
          return ColorRes2.p2p_bg_route_tab_ignored_delivery_dot;
        }
        return ColorRes2.p2p_bg_route_tab_delivery_dot;
      case 4:
        return ColorRes2.p2p_bg_route_tab_return_dot;
      default:
        return ColorRes2.split_line_color;
    }
  }

  /**
   * Same shape as getDotColor, but the neutral fallback for both unselected and unknown types is
   * font_color_second.
   */
  @ColorRes
  public static int getLineColor(P2POrderEntity order, boolean selected) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {order, new Byte(selected ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            15807,
            new Class[] {P2POrderEntity.class, Boolean.TYPE},
            Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    if (!selected) {
      return ColorRes2.font_color_second;
    }
    int actionType = order.getRouteActionType();
    switch (actionType) {
      case 1:
        return ColorRes2.p2p_bg_route_tab_pickup_line;
      case 2:
        if (order.isIgnoredRedeliverOrder()) {
          return ColorRes2.p2p_bg_route_tab_ignored_delivery_line;
        }
        return ColorRes2.p2p_bg_route_tab_delivery_line;
      case 4:
        return ColorRes2.p2p_bg_route_tab_return_line;
      default:
        return ColorRes2.font_color_second;
    }
  }

  /**
   * Same shape as the other getters, producing the background tint resource id, with
   * font_color_second as the neutral fallback.
   */
  @ColorRes
  public static int getBgColor(P2POrderEntity order, boolean selected) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {order, new Byte(selected ? (byte) 1 : (byte) 0)},
            null,
            changeQuickRedirect,
            true,
            15805,
            new Class[] {P2POrderEntity.class, Boolean.TYPE},
            Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    if (!selected) {
      return ColorRes2.font_color_second;
    }
    int actionType = order.getRouteActionType();
    switch (actionType) {
      case 1:
        return ColorRes2.p2p_bg_route_tab_pickup;
      case 2:
        if (order.isIgnoredRedeliverOrder()) {
          return ColorRes2.p2p_bg_route_tab_ignored_delivery;
        }
        return ColorRes2.p2p_bg_route_tab_delivery;
      case 4:
        return ColorRes2.p2p_bg_route_tab_return;
      default:
        return ColorRes2.font_color_second;
    }
  }

  /**
   * Renders a marker for an order. In detail mode the selected argument is not read: the route
   * detail layout shows the label, the distance and getActionText, with the selected tints for the
   * action type.
   */
  public static com.google.android.gms.maps.model.BitmapDescriptor createIndexMarker(
      P2POrderEntity order, int index, boolean selected, boolean detailMode) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {
              order,
              new Integer(index),
              new Byte(selected ? (byte) 1 : (byte) 0),
              new Byte(detailMode ? (byte) 1 : (byte) 0)
            },
            null,
            changeQuickRedirect,
            true,
            15804,
            new Class[] {P2POrderEntity.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE},
            com.google.android.gms.maps.model.BitmapDescriptor.class);
    if (result.isSupported) {
      return (com.google.android.gms.maps.model.BitmapDescriptor) result.result;
    }
    Application app = BaseApplication.getApp();
    if (detailMode) {
      final LayoutViewHelper helper =
          LayoutViewHelper.fromLayoutRes(app, LayoutIds.p2p_layout_marker_route_detail)
              .setText(ViewIds.tv_index, String.valueOf(index + 1))
              .setText(ViewIds.tv_distance, order.getRouteDistance())
              .setText(ViewIds.tv_route_action, getActionText(app, order, index))
              .setBackgroundTint(ViewIds.view_bg, getBgColor(order, true))
              .setBackgroundTint(ViewIds.view_dot, getDotColor(order, true))
              .setBackgroundTint(ViewIds.vertical_line, getLineColor(order, true));
      return helper.toBitmapDescriptor();
    } else {
      // In compact mode, actionability rather than selection drives the tints, while selected only
      // chooses the big or small layout.
      boolean isActionable = P2POrderUtils.isActionableOrder(order);
      // Example: index 2, actionable, type 4 gives label "3" with the return colours and tv_index
      // shown. The same order when not actionable gets neutral tints, a hidden index and a visible
      // iv_done.
      final LayoutViewHelper helper =
          LayoutViewHelper.fromLayoutRes(
                  app,
                  selected
                      ? LayoutIds.p2p_layout_marker_index_big
                      : LayoutIds.p2p_layout_marker_index_small)
              .setBackgroundTint(ViewIds.view_bg, getBgColor(order, isActionable))
              .setBackgroundTint(ViewIds.view_dot, getDotColor(order, isActionable))
              .setBackgroundTint(ViewIds.vertical_line, getLineColor(order, isActionable))
              .setVisibility(ViewIds.tv_index, isActionable ? View.VISIBLE : View.GONE)
              .setVisibility(ViewIds.iv_done, isActionable ? View.GONE : View.VISIBLE)
              .setText(ViewIds.tv_index, String.valueOf(index + 1));
      return helper.toBitmapDescriptor();
    }
  }
}
