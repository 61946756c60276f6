/*
 * Carries the clientid, token and device values for a registration request, serialized by Gson
 * under those JSON keys. It extends AppVersionParams. Its hand-written equals, hashCode and
 * toString look only at the three fields declared here.
 */
package com.dalveren.spx.base.bean.user

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.bean.AppVersionParams

data class ToBRegisterParams(
    @field:SerializedName("clientid")
    val clientId: String,
    @field:SerializedName("token")
    val token: String,
    @field:SerializedName("device")
    val device: String,
) : AppVersionParams() {
    /**
     * Never calls super.equals, so any state held by AppVersionParams plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBRegisterParams) return false

        if (clientId != other.clientId) return false
        if (token != other.token) return false
        if (device != other.device) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, in order, with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ToBRegisterParams(clientId=")
        builder.append(clientId)
        builder.append(", token=")
        builder.append(token)
        builder.append(", device=")
        builder.append(device)
        builder.append(")")
        return builder.toString()
    }
}
