/*
 * Holds one pending list of same-address orders in a static LruCache under a fixed key, so the
 * list can be read back later through the static accessors. Each accessor calls ensureCache first,
 * which creates the cache on first use.
 */
package com.dalveren.spx.delivery.utils;

import androidx.collection.LruCache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;

import java.util.ArrayList;

public class SameAddressOrderCache {
    private static final String PENDING_ORDER_CACHE_KEY = "pending_same_address_order_list";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until ensureCache runs. It is sized for 5 entries, though only the one fixed key is
     * ever used.
     */
    public static LruCache<String, ArrayList<SameAddressOrderEntity>> pendingOrderCache;

    public static void clearPendingOrders() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ensureCache();
        pendingOrderCache.remove(PENDING_ORDER_CACHE_KEY);
    }

    public static ArrayList<SameAddressOrderEntity> getPendingOrders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7480, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ensureCache();
        // A missing list yields a new empty list that is not stored, so adding to that list leaves
        // the cache unchanged.
        ArrayList<SameAddressOrderEntity> order = pendingOrderCache.get(PENDING_ORDER_CACHE_KEY);
        if (order == null) {
            order = new ArrayList<>();
        }
        return order;
    }

    public static void setPendingOrders(ArrayList<SameAddressOrderEntity> orders) {
        if (PatchProxy.proxy(new Object[]{orders}, null, changeQuickRedirect, true, 7479, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        ensureCache();
        // The list is stored by reference, so later changes the caller makes show up in
        // getPendingOrders. A null list makes LruCache.put throw NullPointerException.
        pendingOrderCache.put(PENDING_ORDER_CACHE_KEY, orders);
    }

    public static void ensureCache() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pendingOrderCache == null) {
            pendingOrderCache = new LruCache<>(5);
        }
    }
}
