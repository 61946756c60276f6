/*
 * Gson-mapped single integer setting for the sailing cost form entry.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigSailingBean(
        @SerializedName("sailing_cost")
        var sailingCost: Int
)
