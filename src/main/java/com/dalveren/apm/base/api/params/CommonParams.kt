/*
 * Carries the shared fields attached to reports, serialized by Gson under each annotation's key.
 * userId is the only property with custom behavior: its setter passes the old and new id to every
 * registered listener, and only when the id actually changes. updateUserContact writes the contact
 * and push fields first and userId last.
 */
package com.dalveren.apm.base.api.params

import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

class CommonParams constructor(
        // app name
        @SerializedName("mdapAppName")
        val appName: String,

        // app version
        @SerializedName("appVersion")
        val appVersion: String,

        // app instance uuid
        @SerializedName("apmUUID")
        val apmUUID: String,

        // user id
        userId: String,

        // device id
        @SerializedName("deviceId")
        var deviceId: String,

        // sample rate
        @SerializedName("sampleRate")
        var sampleRate: Float,

        @SerializedName("phone")
        var phone: String,

        @SerializedName("email")
        var email: String,

        @SerializedName("push_token")
        var pushToken: String,

        @SerializedName("push_channel")
        var pushChannel: PushTokenChannel,

        @SerializedName("country")
        var country: String,

        @SerializedName("city")
        var city: String,

        // rn sdk version
        @SerializedName("rnSDKVersion")
        var rnSDKVersion: String,

        @SerializedName("rnBundleCount")
        var rnBundleCount: Long?,

        @SerializedName("rnBundleVersion")
        var rnBundleVersion: String,

        // device fingerprint
        @SerializedName("securityFingerPrint")
        var securityFingerPrint: String
) {
    /**
     * Marked transient so Gson leaves it out of the JSON. The copy-on-write list lets the setter
     * iterate while another thread registers a listener.
     */
    @Transient
    private val listeners = CopyOnWriteArrayList<(oldValue: String, newValue: String) -> Unit>()

    @SerializedName("userId")
    @Volatile
    var userId: String = userId
        set(newUserId) {
            val old = field
            field = newUserId
            // Assigning an equal id, e.g. "u1" over "u1", notifies no one. Listeners run on the
            // setter's thread after the new value is stored.
            if (old != newUserId) {
                listeners.forEach { it(old, newUserId) }
            }
        }

    fun addListener(listener: (old: String, new: String) -> Unit) {
        // A listener equal to one already in the list is not added a second time.
        listeners.addIfAbsent(listener)
    }

    fun updateUserContact(userId: String, phone: String, email: String, pushToken: String, pushTokenChannel: PushTokenChannel) {
        this.phone = phone
        this.email = email
        this.pushToken = pushToken
        this.pushChannel = pushTokenChannel
        // Assigned last so that listeners fired by an id change already see the new phone, email
        // and push values.
        this.userId = userId
    }
}
