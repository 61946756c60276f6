/*
 * Carries a ticket read from JSON through Gson, with nested receiver, order and original delivery
 * parts, and turns it into a fresh delivery order object. getDeliveryOrderBeanNewInstance copies
 * fields across, leaving nulls or the target's own defaults wherever a nested part is absent.
 * Serializable lets the ticket be passed as a single value.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.recipient.RecipientBean
import java.io.Serializable

/**
 * PNR工单
 */
data class PnrTicketBean(
    @SerializedName("sla_deadline")
    val slaDeadline: Long = 0,
    @SerializedName("ticket_id")
    var ticketId: String? = "",
    @SerializedName("is_read")
    var isRead: Boolean = false,
    @SerializedName("process_status")
    var processStatus: Int = 0,
    @SerializedName("create_time")
    var createTime: Long = 0,
    @SerializedName("submit_time")
    var submitTime: Long = 0,
    @SerializedName("receiver_info")
    var receiverInfo: ReceiverInfo? = null,
    @SerializedName("order_info")
    var orderInfo: OrderInfo? = null,
    @SerializedName("original_delivery_info")
    var originalDeliveryInfo: OriginalDeliveryInfo? = null
) : Serializable {
    /**
     * Builds a new DeliveryOrderBean on each call and only reads this ticket, so the caller owns
     * and may edit the result.
     */
    fun getDeliveryOrderBeanNewInstance(): DeliveryOrderBean {
        return DeliveryOrderBean().also { it ->
            it.receiverAddress = receiverInfo?.let { it.receiverAddress }
            it.receiverName = receiverInfo?.let { it.receiverName }
            it.receiverPhone = receiverInfo?.let { it.receiverPhone }
            it.trackingNumber = orderInfo?.let { it.shipmentId }
            it.assignmentTaskId = orderInfo?.let { it.assignmentTaskId }
            // These fields are assigned only when orderInfo exists, so without it they keep
            // whatever DeliveryOrderBean starts with, unlike the lines above, which write null.
            orderInfo?.let { info -> it.codAmount = info.orderValue }
            orderInfo?.let { info -> it.deliveredTime = info.deliveredTime }
            orderInfo?.let { info -> it.receiverLatitude = info.latitude }
            orderInfo?.let { info -> it.receiverLongitude = info.longitude }
            orderInfo?.let { info ->
                // order flow 1 maps to order type 1, order flow 2 to order type 4
                it.deliveryOrderType = when (info.orderFlow) {
                    1 -> 1
                    2 -> 4
                    else -> 0
                }
            }
            // A RecipientBean is always attached, even when originalDeliveryInfo is null, in which
            // case its three fields are null.
            it.recipient = RecipientBean().apply {
                recipientName = originalDeliveryInfo?.let { it.recipientName }
                recipientCpf = originalDeliveryInfo?.let { it.recipientDocument }
                remark = originalDeliveryInfo?.let { it.remark }
            }
        }
    }
}
