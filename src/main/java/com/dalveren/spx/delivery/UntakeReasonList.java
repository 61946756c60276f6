/*
 * Gson reads untake_reasons into this list; the getter returns it unchanged, null if the key was
 * absent.
 */
package com.dalveren.spx.delivery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UntakeReasonList {

  @SerializedName("untake_reasons")
  public List<String> untakeReasons;

  public List<String> getUntakeReasons() {
    return untakeReasons;
  }
}
