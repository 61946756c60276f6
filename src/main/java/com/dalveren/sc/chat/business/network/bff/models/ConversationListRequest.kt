/*
 * Gson-serialized request body for a page of conversations; only the biz ids and cursor must be
 * given, and every other field has a default.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

data class ConversationListRequest(
    @SerializedName("biz_ids") val bizId: List<Int>,
    @SerializedName("cursor") val cursor: Cursor2,
    @SerializedName("start_from_old") val startFromOld: Boolean = false,
    @SerializedName("limit") var limit: Int = 10,
    @SerializedName("conv_filter_type") var convFilterType: Int = 0,
    @SerializedName("need_biz_conv_info") val needBizConvInfo: Boolean = true,
    @SerializedName("biz_conv_info_option") val convInfoOption: ConvInfoOption = ConvInfoOption()
)
