/*
 * Pages through to-do route orders, one P2PTodoRouteOrderFragment per entry in the orders list.
 * replaceOrders swaps the whole list and then calls notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, every existing page is rebuilt from the new list rather than kept. For
 * each page, getItem tells the fragment whether it is an in-route order other than the route's
 * first active one, and whether it is the first page.
 */
package com.dalveren.spx.p2p.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.ui.fragment.P2PTodoRouteOrderFragment;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class P2PTodoRouteOrderAdapter
    extends FragmentStatePagerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The adapter's own list; only replaceOrders changes it. addAll copies the caller's elements in,
   * so later changes to the caller's collection do not affect the pages.
   */
  public final List<P2POrderEntity> orders = new ArrayList<>();

  public void replaceOrders(Collection<P2POrderEntity> orders2) {
    if (PatchProxy.proxy(new Object[]{orders2}, this, changeQuickRedirect, false, 16303, new Class[]{Collection.class}, void.class).isSupported) {
      return;
    }
    this.orders.clear();
    // When the input is reported empty, the list stays cleared and the pager shows zero pages.
    if (!StringCheckUtil.isCollectionEmpty(orders2)) {
      this.orders.addAll(orders2);
    }
    notifyDataSetChanged();
  }

  public P2POrderEntity getOrder(int position) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 16306, new Class[]{Integer.TYPE}, P2POrderEntity.class);
    if (proxy.isSupported) {
      return (P2POrderEntity) proxy.result;
    }
    // There is no range check here, so an out-of-range position throws IndexOutOfBoundsException
    // from the list.
    return this.orders.get(position);
  }

  @Override
  public int getCount() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16305, new Class[0], Integer.TYPE);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.orders.size();
  }

  @Override
  public Fragment getItem(int position) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 16304, new Class[]{Integer.TYPE}, Fragment.class);
    if (proxy.isSupported) {
      return (Fragment) proxy.result;
    }
    // Positions outside 0 to size minus 1 fall through to the IllegalArgumentException below.
    if (position >= 0 && position < this.orders.size()) {
      P2POrderEntity p2POrderEntity = this.orders.get(position);
      // True for an in-route order that is not the route's current one
      boolean notCurrentRouteOrder = false;
      if (p2POrderEntity.isInRoute()) {
        // Example: with in-route orders A, B and C, suppose the first active index is 1 (B). Then
        // A and C get true and B gets false. If no active index is found (-1), every in-route
        // order gets true. Orders that are not in a route always get false. Orders are matched by
        // order number, not by object identity.
        int activeIndex = P2POrderUtils.findFirstActiveRouteIndex(this.orders);
        notCurrentRouteOrder = !(activeIndex != -1
            && Objects.equals(p2POrderEntity.getOrderSN(), this.orders.get(activeIndex).getOrderSN()));
      }
      // The last argument flags the first page, position 0.
      return P2PTodoRouteOrderFragment.newInstance(this.orders.get(position), notCurrentRouteOrder, position == 0);
    }
    throw new IllegalArgumentException("P2P route page get wrong position: " + position);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // -2 is POSITION_NONE: after replaceOrders, every page is recreated so that it shows the order
    // now at its position.
    return -2;
  }

  public P2PTodoRouteOrderAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
}
