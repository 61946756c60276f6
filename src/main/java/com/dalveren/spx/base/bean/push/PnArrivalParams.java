/*
 * Request body that Gson writes as an object whose pn_list field holds the upload beans.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PnArrivalParams {
  @SerializedName("pn_list")
  public List<PnArrivalUploadBean> pnList;

  public PnArrivalParams(List<PnArrivalUploadBean> pnList) {
    this.pnList = pnList;
  }

  public List<PnArrivalUploadBean> getPnList() {
    return pnList;
  }

  public void setPnList(List<PnArrivalUploadBean> pnList) {
    this.pnList = pnList;
  }
}
