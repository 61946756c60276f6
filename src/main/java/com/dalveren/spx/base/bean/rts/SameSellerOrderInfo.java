/*
 * Holds the orders parsed by Gson from the JSON key "list"; getList spares callers a null check
 * when that key was absent.
 */
package com.dalveren.spx.base.bean.rts;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SameSellerOrderInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("list")
    public List<SameSellerOrderEntity> list;

    @NonNull
    public List<SameSellerOrderEntity> getList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10692, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null field gives the shared immutable empty list, so adding to that result throws
        // UnsupportedOperationException; otherwise the stored list itself is returned.
        return list == null ? Collections.emptyList() : list;
    }

    public void setList(List<SameSellerOrderEntity> list) {
        this.list = list;
    }
}
