/*
 * Contract that the external-app classes implement: fee-type support, ASF collection for a fee
 * bean, and external-seller notification support.
 */
package com.dalveren.spx.base.diff.countryexternal;

import com.dalveren.spx.base.bean.delivery.ShippingFeeBean;

public interface IExternalAppDiff {
    boolean supportFee(int feeType);
    boolean isAsfCollected(ShippingFeeBean feeBean);
    boolean supportExternalSellerInNotificationListUtils();
}
