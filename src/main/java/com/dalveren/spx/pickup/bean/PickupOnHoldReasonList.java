/*
 * Wraps a list of on-hold reason entries in one Serializable object whose getter never hands back
 * null.
 */
package com.dalveren.spx.pickup.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PickupOnHoldReasonList implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<PickupOnHoldReasonInfo> list;

    public PickupOnHoldReasonList(List<PickupOnHoldReasonInfo> list) {
        this.list = list;
    }

    public List<PickupOnHoldReasonInfo> getList() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 21630, new Class[] {},
                        List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A null list becomes the shared immutable empty list, so callers can loop without a null
        // check but cannot add to the result; the patch hook above is asked first, and its result
        // wins when it reports isSupported.
        return list == null ? Collections.emptyList() : list;
    }
}
