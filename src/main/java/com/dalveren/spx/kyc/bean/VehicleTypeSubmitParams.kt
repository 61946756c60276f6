package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  需要提交的字段类型，不建议提交 null 值，因为 function_type 和 plate_type 需要用到 0, null序列化后是不显示字段的。
 */
data class VehicleTypeSubmitParams(
    @SerializedName("vehicle_type_id")
    var typeId: Long = 0L,

    @SerializedName("function_type")
    var functionType: Int = -1,

    @SerializedName("car_plate_type")
    var plateType: Int = -1,

    @SerializedName("rntrc")
    var rntrc: String = ""
) : Serializable
