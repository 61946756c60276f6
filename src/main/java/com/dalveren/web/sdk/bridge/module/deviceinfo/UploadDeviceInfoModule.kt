/*
 * Abstract base for the uploadDeviceInfo bridge module that fixes the request class, the response
 * wrapper type and the module name, leaving all further behaviour to subclasses.
 */
package com.dalveren.web.sdk.bridge.module.deviceinfo

import android.content.Context

import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.addon.common.DataResponse as WebDataResponse
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoRequest
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoResponse

/**
 * The unchecked cast supplies the generic response class, since a class literal cannot carry the
 * UploadDeviceInfoResponse type argument.
 */
abstract class UploadDeviceInfoModule(context: Context) : WebBridgeModule<UploadDeviceInfoRequest,
        WebDataResponse<UploadDeviceInfoResponse>>(
    context,
    UploadDeviceInfoRequest::class.java,
    WebDataResponse::class.java as Class<WebDataResponse<UploadDeviceInfoResponse>>
) {
    override fun getModuleName(): String = "uploadDeviceInfo"

}
