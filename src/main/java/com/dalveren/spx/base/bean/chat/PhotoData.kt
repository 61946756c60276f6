/*
 * Holds one image and its thumbnail, each as a string plus a PhotoType constant that defaults to
 * network; Gson maps fields by name.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhotoData (
    @SerializedName("url")
    val url: String = "",
    @SerializedName("photoType")
    val photoType: Int = PhotoType.PHOTO_TYPE_NETWORK,
    @SerializedName("thumbUrl")
    val thumbUrl: String = "",
    @SerializedName("thumbPhotoType")
    val thumbPhotoType: Int = PhotoType.PHOTO_TYPE_NETWORK,
) : Serializable
