/*
 * Gson model of a conversation's business info that derives a buyer display name from the nested
 * express info.
 */
package com.dalveren.sc.chat.business.network.bff.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConvInfo (
        @SerializedName("biz_id") val bizId: Int = -1,
        @SerializedName("create_time") val createTime: String = "",
        @SerializedName("biz_conv_info_content") val convInfoContent: ConvInfoContent? = null
){
    /**
     * Returns the buyer's nickname, or userName when the nickname is empty. A null anywhere along
     * the chain gives an empty string.
     */
    val buyerName: String get() {
        return convInfoContent?.expressConvInfo?.buyerInfo?.let {
            val nickName = it.nickName
            if (nickName.isEmpty()) {
                it.userName
            } else {
                nickName
            }
        } ?: ""
    }
}
