/*
 * Describes the smart-sequence response as Gson reads it: an optional list of groups, each holding
 * an optional list of cards. A card carries one of three nested payloads, and which one applies
 * depends on its card type. getExpressDisplay picks the payload that matches that type, so callers
 * can get display data without checking the type themselves. Fields with defaults take empty,
 * false, zero or null values when they are absent.
 */
package com.dalveren.spx.delivery.sort.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean

data class SmartSequenceResp(
    @SerializedName("group_list") val groupList: List<Group>? = null,
) {
    data class Group(
        @SerializedName("group_id") val id: String = "", //	分组id
        @SerializedName("group_name") val name: String = "", //	分组名
        @SerializedName("is_default_group") val isDefaultGroup: Boolean = false, //	是否默认分组
        @SerializedName("card_list") val cardList: List<Card>? = null, //	card列表
    )

    data class Card(
        @SerializedName("card_id") val id: String = "", //	包裹Id
        @SerializedName("card_type") val type: Int = 0, //	0:未知 1:locker,2:散货,3:包裹
        @SerializedName("delivery_order_list") val orderList: List<DeliveryOrderBean>? = null, //	订单列表
        @SerializedName("sp_group_info") val spGroupInfo: DeliveryOrderGroupBean? = null, //	散货分组信息
        @SerializedName("locker_group_info") val lockerGroupInfo: DeliveryLockerGroupBean? = null, //	locker柜子信息
    ) {
        /**
         * Returns the nested object that matches type: locker info for 1, group info for 2, and
         * the first order for 3. Each of these must therefore be an ExpressDisplayBean. Type 0, or
         * any other value, gives null.
         */
        fun getExpressDisplay(): ExpressDisplayBean? {
            return when(type) {
                1 -> {
                    lockerGroupInfo
                }
                2 -> {
                    spGroupInfo
                }
                3 -> {
                    // If orderList is null or empty, a type 3 card yields null.
                    orderList?.firstOrNull()
                }
                else -> {
                    null
                }
            }
        }
    }
}
