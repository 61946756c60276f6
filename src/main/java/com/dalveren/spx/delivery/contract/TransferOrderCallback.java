/*
 * Listener for a list of transfer orders: a loading toggle plus notices when a non-null order is
 * added or removed.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.delivery.bean.transfer.TransferOrder;

public interface TransferOrderCallback {

    void setLoading(boolean isLoading);

    void onOrderAdded(@NonNull TransferOrder order);

    void onOrderRemoved(@NonNull TransferOrder order);
}
