/*
 * View contract for order delivery; canDeliverOrder is the only member returning a value, so the
 * presenter can ask the view whether a given order may be delivered.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

public interface OrderDeliveryView {
    void showOrderStatus(DeliveryOrderBean toastMessage);

    void showInterception(String openIntervalMinutes);

    void setActionEnabled(boolean tripId);

    void onOrderFailed(String firstGroupClosedTime);

    void dismissOrderDialog();

    boolean canDeliverOrder(DeliveryOrderBean orderBean);
}
