/*
 * Wraps a list of GeoUploadInfo so that Gson writes it as the `geo_list` array of one JSON object.
 */
package com.dalveren.spx.base.bean.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoInfosParams {

  @SerializedName("geo_list")
  public List<GeoUploadInfo> geoList;

  public GeoInfosParams(List<GeoUploadInfo> list) {
    geoList = list;
  }

  public List<GeoUploadInfo> getGeoList() {
    return geoList;
  }

  public void setGeoList(List<GeoUploadInfo> geoList) {
    this.geoList = geoList;
  }
}
