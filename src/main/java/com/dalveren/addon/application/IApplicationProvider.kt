/*
 * Lists what the bridge modules ask of the host app: app data, device integrity checks, the
 * advertising ID and restarting. The advertising ID comes back through a listener, not a return
 * value.
 */
package com.dalveren.addon.application

import android.content.Context
import com.dalveren.addon.application.proto.AdvertisingIdListener
import com.dalveren.addon.application.proto.ApplicationData

interface IApplicationProvider {
    fun getAppInfo(): ApplicationData

    fun getJai1br3akOrR00ted(context: Context): Boolean

    fun is3mu1at0r(context: Context): Boolean

    fun getAdvertisingId(context: Context, listener: AdvertisingIdListener)

    fun restartApp()
}
