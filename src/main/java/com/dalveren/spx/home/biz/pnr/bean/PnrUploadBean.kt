/*
 * Gson maps file_name and url; both stay null when the keys are absent.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName

data class PnrUploadBean(
        @SerializedName("file_name") var fileName: String? = null,
        @SerializedName("url") var url: String? = null
) {
}
