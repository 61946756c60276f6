/*
 * Country-specific answers to the COD daily feature checks, taken from the current account's
 * function flags in AccountManager. Each method first offers the call to PatchProxy, and the
 * account flag decides only when no patch takes it.
 */
package com.dalveren.spx.codticket.diff;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.manager.AccountManager;

public class CodDiffImpl implements CodDiffSupport {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @CountrySupport(supportCountries = {2, 6})
  public boolean isSupportCodDailyFormat() {
    // A patch that claims the call must put a Boolean in its result, which is unboxed and
    // returned.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Boolean.TYPE);
    return proxy.isSupported
        ? ((Boolean) proxy.result).booleanValue()
        : AccountManager.getInstance().isDeliveryFunction();
  }

  @Override
  @CountrySupport(supportCountries = 3)
  public boolean isSupportExternalSellerCodAsfDaily() {
    // Without a patch, support for this check follows the account's isFunctionTypeTwo flag.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 767, new Class[0], Boolean.TYPE);
    return proxy.isSupported
        ? ((Boolean) proxy.result).booleanValue()
        : AccountManager.getInstance().isFunctionTypeTwo();
  }
}
