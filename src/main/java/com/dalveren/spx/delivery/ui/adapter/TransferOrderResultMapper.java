/*
 * Serves as an RxJava flatMap step that pairs each order Result with the order-state check from
 * the adapter's deliveryProvider.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.util.Pair;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class TransferOrderResultMapper
        implements Function<Result<DeliveryOrderBean>,
                SingleSource<Pair<Result<DeliveryOrderBean>, Pair<Boolean, Boolean>>>> {

    public final TransferOrderListAdapter adapter;

    public TransferOrderResultMapper(TransferOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public SingleSource<Pair<Result<DeliveryOrderBean>, Pair<Boolean, Boolean>>> apply(
            Result<DeliveryOrderBean> result) throws Exception {
        // Only a strict success runs checkOrderState, passing it the order's shipment id, its
        // receiver phone and the order itself.
        if (result.isStrictSuccess()) {
            DeliveryOrderBean order = result.data;
            Pair checkResult =
                    adapter.deliveryProvider
                            .checkOrderState(
                                    order.getShipmentId(),
                                    order.getReceiverPhone(),
                                    order);
            return Single.just(new Pair<>(result, checkResult));
        } else {
            // Failed results still pass downstream with null as the second element, so consumers
            // must check for null before reading the two flags.
            return Single.just(new Pair<>(result, null));
        }
    }
}
