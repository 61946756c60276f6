/*
 * Extends the tag bean with a final task label type fixed at construction, so the only constructor
 * needs name, color style and label type together.
 */
package com.dalveren.spx.base.bean.config;

public class PickupTagDisplayBean extends PickupTagBean {
  public final int pickupTaskLabelType;

  public PickupTagDisplayBean(String tagName, int colorStyle, int pickupTaskLabelType) {
    super(tagName, colorStyle);
    this.pickupTaskLabelType = pickupTaskLabelType;
  }

  public int getPickupTaskLabelType() {
    return pickupTaskLabelType;
  }
}
