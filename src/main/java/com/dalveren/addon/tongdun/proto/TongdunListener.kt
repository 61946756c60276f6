/*
 * Callback that receives the TongdunResult when a blackbox request finishes.
 */
package com.dalveren.addon.tongdun.proto

interface TongdunListener {
    fun onResponse(tongdunResult: TongdunResult)
}
