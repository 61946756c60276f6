/*
 * Carries a maximum weight and a maximum dimension as integers under the max_weight and
 * max_dimension JSON keys, set by the constructor or filled by Gson.
 */
package com.dalveren.spx.pickup.bean.config;

import com.google.gson.annotations.SerializedName;

public class WeightDimensionLimitBean {
  @SerializedName("max_weight")
  public int maxWeight;

  @SerializedName("max_dimension")
  public int maxDimension;

  public WeightDimensionLimitBean(int maxWeight, int maxDimension) {
    this.maxWeight = maxWeight;
    this.maxDimension = maxDimension;
  }

  public int getMaxDimension() {
    return maxDimension;
  }

  public int getMaxWeight() {
    return maxWeight;
  }
}
