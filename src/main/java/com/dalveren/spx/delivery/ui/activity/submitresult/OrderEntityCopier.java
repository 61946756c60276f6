/*
 * Copies the order fields of a same-address entity onto a DeliveryOrderBean so that the bean
 * describes that order, then sets the bean's status to 2.
 */
package com.dalveren.spx.delivery.ui.activity.submitresult;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;

public class OrderEntityCopier {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mutates orderBean in place and returns nothing; if either argument is null the bean is left
     * untouched. The tracking number comes from the entity's delivery order id. The OTP code and
     * check flag are copied only while DeliveryListConfig has OTP checks enabled, so with it off
     * the bean keeps its earlier OTP values.
     */
    public static void copyToOrder(DeliveryOrderBean orderBean, SameAddressOrderEntity from) {
        if (PatchProxy.proxy(new Object[]{orderBean, from}, null, changeQuickRedirect, true, 6507, new Class[]{DeliveryOrderBean.class, SameAddressOrderEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        if (orderBean != null && from != null) {
            orderBean.setTrackingNumber(from.getDeliveryOrderId());
            orderBean.setPaymentMethod(from.getPaymentMethod());
            orderBean.setCodAmount(from.getCodAmount());
            orderBean.setCodInfo(from.getCodInfo());
            orderBean.setOrderType(from.getOrderType());
            orderBean.setOrderAccount(from.getOrderAccount());
            orderBean.setDeliveryOrderType(from.getDeliveryOrderType());
            orderBean.setShowVideoFlag(from.isShowVideoFlag());
            orderBean.setBuyerTaxId(from.getBuyerTaxId());
            CDiffManager cDiffManager = CDiffManager.getInstance();
            if (cDiffManager.get(DeliveryListConfig.class).isOtpCheckEnabled()) {
                orderBean.setOtpCode(from.getOtpCode());
                orderBean.setCheckOtp(from.isCheckOtp());
            }
            // This is the last write, so callers that need another status must set it after this
            // call.
            orderBean.setStatus(2);
        }
    }
}
