/*
 * Fallback external-app rules, marked @CountrySupport with no country list, that turn each feature
 * off by always returning false.
 */
package com.dalveren.spx.base.diff.countryexternal;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.base.bean.delivery.ShippingFeeBean;

@CountrySupport
public class DefaultExternalAppDiff implements IExternalAppDiff {

    @Override
    public boolean supportFee(int feeType) {
        // Returns false for every fee type, so no fee is reported as supported.
        return false;
    }

    @Override
    public boolean isAsfCollected(ShippingFeeBean feeBean) {
        return false;
    }

    @Override
    public boolean supportExternalSellerInNotificationListUtils() {
        return false;
    }
}
