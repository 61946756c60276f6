/*
 * Gson-mapped single integer setting for the additional remarks form section.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigOtherBean(@SerializedName("additional_remarks_or_others")
                          var additionalRemarksOrOthers: Int)
