/*
 * Contract for fetching a blackbox asynchronously, answered through a TongdunListener callback.
 */
package com.dalveren.addon.tongdun

import android.content.Context
import com.dalveren.addon.tongdun.proto.TongdunListener

interface ITongdunProvider {
    fun getBlackbox(context: Context, listener: TongdunListener)
}
