/*
 * Gson target holding one url string, null if the JSON omits it.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

public class NavigationFileBean {

  @SerializedName("url")
  public String url;

  public String getUrl() {
    return url;
  }
}
