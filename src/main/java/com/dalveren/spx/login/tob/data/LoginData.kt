/*
 * Holds one login session's token, client id, user ids, password flag, login time and source, and
 * can be written to and read from a Parcel. canLoginRenewal compares server time against the
 * stored login time and a configured interval, while isTokenValid requires both token and client
 * id to be non-blank. writeToParcel and CREATOR must keep the same field order, and equals and
 * hashCode cover the same seven fields.
 */
package com.dalveren.spx.login.tob.data

import android.os.Parcel
import android.os.Parcelable
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.login.helper.LoginHelper
import com.dalveren.spx.login.utils.LoginUtils

class LoginData(
    tobToken: String?,
    clientId: String?,
    userId: Long,
    hasPwd: Boolean,
    //登录时间
    var tobTokenLoginMillis: Long,
    //用户id
    var bizUserId: Long,
    val fromSource: String,
) : Parcelable {

    /**
     * These constructor values are copied into mutable properties so they can be changed after
     * creation.
     */
    var tobToken: String? = tobToken
    var clientId: String? = clientId
    var userId: Long = userId
    var hasPwd: Boolean = hasPwd

    fun getUserIdString(): String {
        return userId.toString()
    }

    //登录间隔未超过配置时长时可续期登录
    fun canLoginRenewal(isLinkWithToc: Boolean): Boolean {
        // Example: a login at 1,000 ms with server time 5,000 ms gives an interval of 4,000 ms,
        // which passes only if the configured interval is above 4,000.
        val loginInterval = NetClient.getServerTime() - tobTokenLoginMillis
        val configInterval = LoginHelper.getTobLoginRenewalIntervalMillis()

        // All three conditions must hold: a positive bizUserId, an elapsed time strictly below the
        // limit, and either a password or the link flag. A bizUserId of 0 always fails.
        val can = bizUserId > 0 && loginInterval < configInterval &&
                (hasPwd || isLinkWithToc)
        Logger.info(
            "canLoginRenewal=$can, " +
                    "tobTokenLoginMillis=$tobTokenLoginMillis, " +
                    "hasPwd=$hasPwd, " +
                    "isLinkWithToc=$isLinkWithToc, " +
                    "loginInterval=$loginInterval, " +
                    "configInterval=$configInterval"
        )
        return can
    }

    fun isTokenValid(): Boolean {
        // Both values may be null here; the helper receives them as they are.
        return LoginUtils.areBothNonBlank(tobToken, clientId)
    }

    /**
     * The field order here must match the reads in createFromParcel, and the Boolean is written as
     * an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tobToken)
        out.writeString(clientId)
        out.writeLong(userId)
        out.writeInt((if (hasPwd) 1 else 0))
        out.writeLong(tobTokenLoginMillis)
        out.writeLong(bizUserId)
        out.writeString(fromSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "tob_token=[$tobToken]\nclient_id=$clientId, user_id=$userId" +
                ", hasPwd=$hasPwd, tobTokenLoginMillis=$tobTokenLoginMillis" +
                ", bizUserId=$bizUserId"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false

        if (tobToken != other.tobToken) return false
        if (clientId != other.clientId) return false
        if (userId != other.userId) return false
        if (hasPwd != other.hasPwd) return false
        if (tobTokenLoginMillis != other.tobTokenLoginMillis) return false
        if (bizUserId != other.bizUserId) return false
        if (fromSource != other.fromSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over the same seven fields that equals compares, with null
        // strings contributing 0, so equal objects hash equally.
        var result = tobToken?.hashCode() ?: 0
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + (if (hasPwd) 1 else 0)
        result = 31 * result + tobTokenLoginMillis.hashCode()
        result = 31 * result + bizUserId.hashCode()
        result = 31 * result + fromSource.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<LoginData> {
        override fun createFromParcel(parcel: Parcel): LoginData {
            // Arguments are read in the constructor's order, which matches writeToParcel, and any
            // nonzero Int becomes true.
            return LoginData(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }

}
