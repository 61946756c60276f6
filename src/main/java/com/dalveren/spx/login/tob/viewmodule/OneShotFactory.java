/*
 * Wraps a value in a new OneShotValue, whose consume() returns it on the first call and null on
 * every later call; a Robust patch held in changeQuickRedirect can return its own wrapper instead.
 */
package com.dalveren.spx.login.tob.viewmodule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OneShotFactory {
    public static final <T> OneShotValue<T> wrap(T value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 18009, new Class[]{Object.class}, OneShotValue.class);
        if (result.isSupported) {
            return (OneShotValue) result.result;
        }
        return new OneShotValue<>(value);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
