/*
 * Bundles a PhotoData list with a current position, 0 by default, and a fail-status flag
 * defaulting to true; Gson-mapped and Serializable.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class PhotoViewData(
    @SerializedName("currentPosition")
    val currentPosition: Int = 0,
    @SerializedName("photoDataList")
    val photoDataList: ArrayList<PhotoData> = arrayListOf(),
    @SerializedName("isNeedShowFailStatus")
    val isNeedShowFailStatus: Boolean = true,
) : Serializable
