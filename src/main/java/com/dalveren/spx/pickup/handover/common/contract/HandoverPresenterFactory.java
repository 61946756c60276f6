/*
 * Maps a handover type to its presenter through one shared instance; when a loaded Robust patch
 * covers createPresenter, the patch supplies the presenter instead.
 */
package com.dalveren.spx.pickup.handover.common.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.handover.dialog.HandshakePresenter;

public final class HandoverPresenterFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final HandoverPresenterFactory INSTANCE = new HandoverPresenterFactory();

    public final HandoverListPresenter createPresenter(
            int handoverType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(handoverType)}, this, changeQuickRedirect, false,
                25988, new Class[]{int.class}, HandoverListPresenter.class);
        if (result.isSupported) return (HandoverListPresenter) result.result;
        // Types 1 and 2 both get a new HandshakePresenter on every call; any other value throws
        // IllegalStateException, so callers may pass only these two.
        switch (handoverType) {
            case 1:
                return new HandshakePresenter();
            case 2:
                return new HandshakePresenter();
            default:
                throw new IllegalStateException("cannot generate HandoverListPresenter!");
        }
    }


}
