/*
 * Wraps a registration reply: an integer result code plus a nested ToBRegisterUserInfo. Equality,
 * hashing and toString are written by hand and cover both fields.
 */
package com.dalveren.spx.base.bean.user

import com.google.gson.annotations.SerializedName

data class ToBRegisterResp(
    @field:SerializedName("registration_result")
    val registerResult: Int,
    @field:SerializedName("user_info")
    val userInfo: ToBRegisterUserInfo,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBRegisterResp) return false

        if (registerResult != other.registerResult) return false
        // Delegates to ToBRegisterUserInfo.equals, which compares all four of its fields.
        if (userInfo != other.userInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the Int result code itself as the hash seed, because Int needs no hashCode call.
        var result = registerResult
        result = 31 * result + userInfo.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ToBRegisterResp(registerResult=")
        builder.append(registerResult)
        builder.append(", userInfo=")
        builder.append(userInfo)
        builder.append(")")
        return builder.toString()
    }
}
