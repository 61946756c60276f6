/*
 * Gson model for a feeder check task: district, shift, order count, assigned driver and operator.
 * It exposes a driver label built by FeederFormatter. taskId has no SerializedName, so Gson
 * matches it by its field name.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.delivery.feeder.FeederFormatter

data class CheckTaskResp(
    var taskId: String,                            //任务id
    @SerializedName("district")
    var district: String,                            //district_name
    @SerializedName("shift")
    var shift: String,                               //shift_name
    @SerializedName("order_num")
    var orderNumber: Int,                      //待揽件包裹数
    @SerializedName("driver_id")
    var driverId: Long,                               //feeder_id
    @SerializedName("driver_name")
    var driverName: String,                     //feeder_name
    @SerializedName("operator")
    var operator: String                        //派单人
) {
    /**
     * Recomputed on every read, so later changes to driverId or driverName show up in the label.
     */
    val driverLabel get() = FeederFormatter.formatDriverLabel(driverId, driverName)
}
