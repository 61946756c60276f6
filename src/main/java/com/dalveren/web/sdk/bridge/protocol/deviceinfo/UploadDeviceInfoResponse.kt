/*
 * Carries the task id returned for a device-info upload, under key taskID.
 */
package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class UploadDeviceInfoResponse(@SerializedName("taskID") val taskId:String):Jsonable()
