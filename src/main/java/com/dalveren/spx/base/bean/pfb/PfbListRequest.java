/*
 * Holds the query for the list call, sent as JSON by Gson under the annotated keys. Gson skips
 * null fields by default, so a setter left uncalled leaves its key out of the body. Both last_id
 * and page_num exist, and this class lets callers set either or both.
 */
package com.dalveren.spx.base.bean.pfb;

import com.google.gson.annotations.SerializedName;

public class PfbListRequest {

  @SerializedName("creator")
  public String mCreator;
  @SerializedName("keyword")
  public String mKeyword;
  @SerializedName("last_id")
  public String mLastId;
  @SerializedName("page_num")
  public Integer mPageNumber;
  @SerializedName("page_size")
  public Integer mPageSize;
  /**
   * Sent as a JSON array under the single key status, for example [1, 2]; the array is stored and
   * returned as is, so later changes to it show up in the request.
   */
  @SerializedName("status")
  public Integer[] mStatusArray;

  public String getCreator() {
    return mCreator;
  }

  public String getKeyword() {
    return mKeyword;
  }

  public String getLastId() {
    return mLastId;
  }

  public Integer getPageNumber() {
    return mPageNumber;
  }

  public Integer getPageSize() {
    return mPageSize;
  }

  public Integer[] getStatusArray() {
    return mStatusArray;
  }

  public void setCreator(String creator) {
    mCreator = creator;
  }

  public void setKeyword(String keyword) {
    mKeyword = keyword;
  }

  public void setLastId(String lastId) {
    mLastId = lastId;
  }

  public void setPageNumber(Integer pageNumber) {
    mPageNumber = pageNumber;
  }

  public void setPageSize(Integer pageSize) {
    mPageSize = pageSize;
  }

  public void setStatusArray(Integer[] statusArray) {
    mStatusArray = statusArray;
  }
}
