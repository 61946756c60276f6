/*
 * Holds a list of pickup trips read from JSON under the key "list", with value equality and a
 * getter that never returns null. Each of equals, getList and hashCode first asks the Robust
 * PatchProxy whether a hot patch for it is installed through changeQuickRedirect, and returns the
 * patched result if so.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.pickup.PickupTripInfo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MergeTripOverviewInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("list")
    public List<PickupTripInfo> list;

    public MergeTripOverviewInfo(List<PickupTripInfo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2263, new Class[]{Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        if (this == obj) return true;
        // getClass is compared rather than instanceof, so a subclass instance is never equal to
        // this one.
        if (obj == null || MergeTripOverviewInfo.class != obj.getClass()) return false;
        MergeTripOverviewInfo that = (MergeTripOverviewInfo) obj;
        // Compares the raw field, so an instance holding null is not equal to one holding an empty
        // list, even though getList returns an empty list for both.
        return Objects.equals(list, that.list);
    }

    public List<PickupTripInfo> getList() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2262, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List<PickupTripInfo>) patchProxyResult.result;
        }
        // A null list becomes Collections.emptyList(), which is immutable: callers may iterate it,
        // but adding to it throws UnsupportedOperationException.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2264, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Hashes the same single field that equals compares, so equal objects keep equal hashes.
        return Objects.hash(list);
    }
}
