/*
 * Applies the external-app rules for the country codes 5 and 3 given to @CountrySupport: only fee
 * type 8 is supported, and ASF collection is read from the fee's forward status.
 */
package com.dalveren.spx.base.diff.countryexternal;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.delivery.ShippingFeeBean;
import com.dalveren.spx.base.manager.AccountManager;

@CountrySupport(supportCountries = {5, 3})
public class CountryExternalAppDiff implements IExternalAppDiff {

    @Override
    public boolean supportFee(int feeType) {
        return feeType == 8;
    }

    @Override
    public boolean isAsfCollected(ShippingFeeBean feeBean) {
        // A null bean counts as not collected instead of throwing, and only forward status 5
        // counts as collected.
        return feeBean != null && feeBean.getForwardStatus() == 5;
    }

    @Override
    public boolean supportExternalSellerInNotificationListUtils() {
        return AccountManager.getInstance().isDeliveryFunction() ||
                AccountManager.getInstance().isFunctionTypeTwo() ||
                AccountManager.getInstance().isFunctionTypeFour();
    }
}
