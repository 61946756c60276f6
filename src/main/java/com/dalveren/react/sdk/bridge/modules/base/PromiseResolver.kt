package com.dalveren.react.sdk.bridge.modules.base

import com.facebook.react.bridge.Promise
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.GsonUtil
import com.dalveren.addon.common.Jsonable

/** Answers a React Native call with the JSON text of the answer. */
class PromiseResolver(private val promise: Promise) {
    fun resolve(response: DataResponse<out Jsonable>) {
        promise.resolve(GsonUtil.GSON.toJson(response))
    }

    fun resolve(response: Any) {
        promise.resolve(GsonUtil.GSON.toJson(response))
    }
}
