/*
 * Presenter contract for orders that share one address: attach a SameAddressView, show the order
 * serial list with its entities, update one entity for a batch, and clear.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;

import java.util.ArrayList;

public interface SameAddressPresenter {
    void attachSameAddressView(SameAddressView view);

    /**
     * Both lists are NonNull and typed as ArrayList rather than List.
     */
    void showSameAddressOrders(@NonNull ArrayList<String> orderSnList, @NonNull ArrayList<SameAddressOrderEntity> deliveryOrderBeanList);

    void updateSameAddressOrder(SameAddressOrderEntity sameAddressOrderEntity, String currentBatch);

    void clearSameAddressOrders();
}
