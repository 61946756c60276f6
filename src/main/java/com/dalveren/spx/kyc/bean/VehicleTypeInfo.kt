/*
 * Holds one vehicle type that Gson fills from the JSON fields named in SerializedName. It can
 * travel as Serializable or as a Parcel, which CREATOR rebuilds through the Parcel constructor.
 */
package com.dalveren.spx.kyc.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehicleTypeInfo(
    @SerializedName("vehicle_type_id")
    val typeId: Long? = 0,

    @SerializedName("vehicle_type_name")
    val typeName: String? = "",

    @SerializedName("vehicle_type_description")
    val description: String? = "",

    /**
    0: neither delivery or pick up
    1: Only delivery
    2: only pick up
    3: delivery and pick up
     * @see ONLY_DELIVERY [ONLY_PICKUP] [BOTH_DELIVERY_PICKUP]
     */
    @SerializedName("vehicle_function_relation")
    val functionSupportType: Int? = 0
) : Serializable, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: long, string, string, int.
     * Changing one side without the other misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls become 0 here, so a null typeId or functionSupportType comes back from a Parcel as
        // 0, not null.
        parcel.writeLong(typeId ?: 0)
        parcel.writeString(typeName)
        parcel.writeString(description)
        parcel.writeInt(functionSupportType ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleTypeInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleTypeInfo {
            return VehicleTypeInfo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
