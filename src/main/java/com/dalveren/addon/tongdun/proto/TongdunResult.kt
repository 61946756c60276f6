/*
 * Result sent over both bridges: success carries error code 0 with the blackbox as data, error
 * carries code 1 with a message and empty data.
 */
package com.dalveren.addon.tongdun.proto

import com.dalveren.addon.common.Jsonable

data class TongdunResult private constructor(
    private val error: Int,
    private val data: String?,
    private val errorMessage: String?
) : Jsonable() {
    companion object {
        fun success(result: String) = TongdunResult(0, result, "")

        fun error(errorMessage: String = "") = TongdunResult(1, "", errorMessage)
    }
}
