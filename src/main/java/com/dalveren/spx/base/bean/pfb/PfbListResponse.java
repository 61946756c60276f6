/*
 * Wraps the whole list reply: an error block and a data block, either of which may be null when
 * its key is absent.
 */
package com.dalveren.spx.base.bean.pfb;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PfbListResponse {

  @SerializedName("error")
  public Error mError;
  @SerializedName("data")
  public PfbListDataResponse mListDataResponse;

  public Error getError() {
    return mError;
  }

  /**
   * Null when the reply has no data key, for example when only error is filled.
   */
  @Nullable
  public PfbListDataResponse getListDataResponse() {
    return mListDataResponse;
  }
}
