/*
 * Holds the list of strings read from bff_black_list and hands it out without ever returning null.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class BffModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("bff_black_list")
    public List<String> bffBlackList;

    @NonNull
    public List<String> getBffBlackList() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10241, new Class[0], List.class);
        // A supported proxy result replaces the body; otherwise a missing list becomes an
        // immutable empty list, so callers can loop over it or test membership but cannot add to
        // it.
        if (result.isSupported) {
            return (List<String>)result.result;
        }
        return (bffBlackList == null) ? Collections.emptyList() : bffBlackList;
    }
}
