/*
 * Pairs a list of ids that succeeded with a string-to-string map of failures, each stored exactly
 * as handed to its setter. The getters return Collections.emptyList and emptyMap in place of null,
 * so callers can iterate without null checks; those empty collections are immutable, and adding to
 * them throws UnsupportedOperationException.
 */
package com.dalveren.spx.rts.bean;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReturnUpdateOrderInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> successList;
    public Map<String, String> failMap;

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }

    public void setFailMap(Map<String, String> failMap) {
        this.failMap = failMap;
    }

    @NonNull
    public List<String> getSuccessList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18079, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        return successList == null ? Collections.emptyList() : successList;
    }

    @NonNull
    public Map<String, String> getFailMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18080, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        return failMap == null ? Collections.emptyMap() : failMap;
    }
}
