/*
 * Implements the transport feature switches with the check-in, check-out and trip-removed notices
 * always enabled. Check point support is read from ConfigManager each time it is asked. Each
 * method carries its own CountrySupport list of country values.
 */
package com.dalveren.spx.transport.diff;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.manager.ConfigManager;

public class CountryTransportDiff implements ITransportDiff {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CountrySupport(supportCountries = {1, 5, 2, 3, 4, 6, 9})
    public boolean supportCheckPoint() {
        // If a Robust patch redirect is installed for this method, PatchProxy reports isSupported
        // and the patched value is returned instead of the config lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2616, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ConfigManager.getInstance().isSupportCheckPoint();
    }

    @Override
    @CountrySupport(supportCountries = {1, 2, 3, 4, 7, 9})
    public boolean supportCheckInNotice() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {1, 5, 2, 3, 4, 7, 9})
    public boolean supportCheckOutNotice() {

        return true;
    }

    @Override
    @CountrySupport(supportCountries = {1, 5, 2, 3, 4})
    public boolean supportTripRemovedNotice() {
        return true;
    }

}
