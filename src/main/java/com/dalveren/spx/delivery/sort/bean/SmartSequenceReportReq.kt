/*
 * Builds the request that reports a reordered delivery sequence together with the original one,
 * using Gson field names. The report time defaults to the server time, converted to seconds when
 * the object is constructed. Each Sequence nests its Cards and their order ids.
 */
package com.dalveren.spx.delivery.sort.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.network.NetClient

data class SmartSequenceReportReq(
    @SerializedName("sequence") val seqList: List<Sequence>, // 上报结果
    @SerializedName("origin_sequence") val originalSeqList: List<Sequence>, // 原始
    @SerializedName("report_time") val reportTime: Long = NetClient.getServerTime() / 1000, // 上报时间，秒时间戳
) {
    data class Sequence(
        @SerializedName("group_id") val groupId: String, // group Id
        @Transient val sequence: Int, // order
        @SerializedName("cards") var cards: List<Card>, // 包裹
    )

    data class Card(
        @SerializedName("card_id") val cardId: String, // card id
        @Transient val sequence: Int, // order
        @SerializedName("order_id_list") var orderIdList: List<String>, // 订单id
    )
}
