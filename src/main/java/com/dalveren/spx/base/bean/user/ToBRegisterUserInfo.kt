/*
 * Holds the user record returned on registration: two Long ids, a phone string and a driver id,
 * mapped by Gson from snake_case keys. Equality compares all four fields, and hashCode folds the
 * same four fields in declaration order.
 */
package com.dalveren.spx.base.bean.user

import com.google.gson.annotations.SerializedName

data class ToBRegisterUserInfo(
    @field:SerializedName("uid")
    val uid: Long,
    @field:SerializedName("tob_user_id")
    val tobUserId: Long,
    @field:SerializedName("phone")
    val phone: String,
    @field:SerializedName("driver_id")
    val driverId: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBRegisterUserInfo) return false

        if (uid != other.uid) return false
        if (tobUserId != other.tobUserId) return false
        if (phone != other.phone) return false
        if (driverId != other.driverId) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high 32 bits into the low ones, so small non-negative ids hash
        // to themselves. For example, uid 1 and tobUserId 2 give 1*31+2=33 before phone and
        // driverId are mixed in.
        var result = uid.hashCode()
        result = 31 * result + tobUserId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + driverId.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ToBRegisterUserInfo(uid=")
        builder.append(uid)
        builder.append(", tobUserId=")
        builder.append(tobUserId)
        builder.append(", phone=")
        builder.append(phone)
        builder.append(", driverId=")
        builder.append(driverId)
        builder.append(")")
        return builder.toString()
    }
}
