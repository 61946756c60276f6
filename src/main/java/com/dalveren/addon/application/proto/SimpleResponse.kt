/*
 * Wraps an Int status, serialized by Gson under the key "status".
 */
package com.dalveren.addon.application.proto

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
  @SerializedName("status")
  val status: Int
)
