package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.delivery.sort.group.CheckedChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleScanDeliveringOrder(
    orderBean: DeliveryOrderBean,
    callback: CheckedChangeListener
) {
    // SP orders are searched by group id, looked up from the manager when the bean has none
    val searchId = if (orderBean.isSpOrder) {
        // A missing or non-DeliveryOrderBean lookup result gives a null id.
        if (orderBean.groupId.isNullOrEmpty()) {
            (SmartSortManager.instance.queryOrder(
                orderBean.orderInfoStateType,
                orderBean.orderId
            ) as? DeliveryOrderBean)?.groupId
        } else {
            orderBean.groupId
        }
    } else {
        orderBean.orderId
    }

    // The callback always runs on Main, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        // A null or blank id reports unchecked.
        callback.onCheckedChanged(!searchId.isNullOrBlank())
    }
}
