/*
 * Holds one nullable, mutable phone string that Gson reads from the contact_person_phone key.
 */
package com.dalveren.spx.base.bean.user

import com.google.gson.annotations.SerializedName

class StationInfo(
        @field:SerializedName("contact_person_phone")
        var contactPersonPhone: String?
)
