/*
 * Order row for the same list, tagged with ITEM_TYPE_ITEM and built through three overloaded from
 * factories, one per source bean. Each factory copies the id, status and address, and leaves a
 * field null where its source has no such value.
 */
package com.dalveren.spx.delivery.bean.map

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean

class ViewAllOrdersItemEntity(
    val orderId: String,
    val deliveryOrderStatus: Int?,
    val receiverAddress: String,
    val phoneNumber: String?,
) :
    ViewAllOrdersEntity {
    companion object {
        /**
         * A stop bean supplies no phone number, so phoneNumber is always null here.
         */
        fun from(stopBean: StopBean): ViewAllOrdersItemEntity {
            return ViewAllOrdersItemEntity(
                orderId = stopBean.id,
                deliveryOrderStatus = stopBean.deliveryOrderStatus,
                receiverAddress = stopBean.receiverAddress,
                phoneNumber = null,
            )
        }

        /**
         * The only overload that fills all four fields straight from its bean.
         */
        fun from(deliveryOrderBean: DeliveryOrderBean): ViewAllOrdersItemEntity {
            return ViewAllOrdersItemEntity(
                orderId = deliveryOrderBean.orderId,
                deliveryOrderStatus = deliveryOrderBean.status,
                receiverAddress = deliveryOrderBean.receiverAddress,
                phoneNumber = deliveryOrderBean.phoneNumber,
            )
        }

        /**
         * Address and phone come from the nested deliveryOrder, while the status is always null.
         */
        fun from(orderBean: OrderStopBean): ViewAllOrdersItemEntity {
            return ViewAllOrdersItemEntity(
                orderId = orderBean.id,
                deliveryOrderStatus = null,
                receiverAddress = orderBean.deliveryOrder.receiverAddress,
                phoneNumber = orderBean.deliveryOrder.phoneNumber,
            )
        }
    }

    override fun getItemType(): Int {
        return ViewAllOrdersItemType.ITEM_TYPE_ITEM
    }
}
