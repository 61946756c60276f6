/*
 * Carries the Boolean outcome of the is3mu1at0r check under the key "result".
 */
package com.dalveren.addon.application.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class Mmu1at0rDetectionResponse(
  @SerializedName("result")
  val result: Boolean
) : Jsonable()
