/*
 * Adds a generic payload, read from the JSON key data, to the error envelope.
 */
package com.dalveren.sc.chat.business.network.bff.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseDataResponse<T> extends BaseResponse {

  @SerializedName("data")
  public T data;
}
