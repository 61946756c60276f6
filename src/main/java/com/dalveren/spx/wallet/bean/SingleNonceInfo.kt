/*
 * Gson wrapper around a single nonce string, which may be null.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class SingleNonceInfo(
    @SerializedName("nonce")
    var nonce: String?
)
