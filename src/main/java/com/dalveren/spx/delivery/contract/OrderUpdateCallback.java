/*
 * Listener for order updates: a loading toggle, two result notices whose order may be null, each
 * carrying update info, and a failure notice with a numeric code, tracking number and trace id.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;

public interface OrderUpdateCallback {
    void setLoading(boolean isLoading);

    void onOrderUpdateResult(@Nullable DeliveryOrderBean order, UpdateOrderInfo updateOrderInfo);

    void onOrderUpdated(@Nullable DeliveryOrderBean order, UpdateOrderInfo originInfo);

    void onUpdateFailed(int code, String trackingNumber, String traceId);

}
