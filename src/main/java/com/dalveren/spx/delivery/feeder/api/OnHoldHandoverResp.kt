package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName

/**
 *  onhold 揽件运单列表
 */
class OnHoldHandoverResp(
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("onhold_handover_list")
    val onholdHandoverList: List<OnHoldOrderBean>? = null
)
