/*
 * Presenter contract in which bindView supplies the Context and OrderDeliveryView it works with,
 * and detach ends that binding.
 */
package com.dalveren.spx.delivery.contract;

import android.content.Context;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

public interface OrderDeliveryPresenter {
    void bindView(Context context, OrderDeliveryView view);

    void showMessage(String text);

    void showOrderDetail(DeliveryOrderBean needPay);

    void detach();
}
