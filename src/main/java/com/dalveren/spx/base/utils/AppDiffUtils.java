/*
 * Answers two feature questions by asking CDiffManager for the implementation registered for an
 * interface and reading one flag from it, so callers get a per-build or per-region answer without
 * knowing which implementation is active. Each method first offers the call to PatchProxy and
 * returns the patched result when it reports isSupported.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.countryexternal.IExternalAppDiff;

public class AppDiffUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isCodTicketSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14117, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // IAppDiff supplies the COD ticket flag, while the seller-notification flag below comes
        // from IExternalAppDiff.
        return CDiffManager.getInstance().get(IAppDiff.class).supportCodTicket();
    }

    public static boolean isExternalSellerNotificationSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14118, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return CDiffManager.getInstance().get(IExternalAppDiff.class).supportExternalSellerInNotificationListUtils();
    }
}
