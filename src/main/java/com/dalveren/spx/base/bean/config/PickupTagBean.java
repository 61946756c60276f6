/*
 * Describes a tag as a name plus a color style code, mapped from the JSON keys tag_name and color,
 * with constructors that let callers pick a style or fall back to gray.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupTagBean implements Serializable {
  public static final int COLOR_STYLE_DEFAULT_GRAY = 1;
  public static final int COLOR_STYLE_SHOPEE_ORANGE = 2;

  @SerializedName("tag_name")
  public String tagName;

  @SerializedName("color")
  public int colorStyle;

  /**
   * Leaves colorStyle at 0, which matches neither style constant, until Gson or setColorStyle
   * fills it.
   */
  public PickupTagBean() {}

  public PickupTagBean(String tagName) {
    this.tagName = tagName;
    this.colorStyle = COLOR_STYLE_DEFAULT_GRAY;
  }

  public PickupTagBean(String tagName, int colorStyle) {
    this.tagName = tagName;
    this.colorStyle = colorStyle;
  }

  public int getColorStyle() {
    return colorStyle;
  }

  public String getTagName() {
    return tagName;
  }

  public void setColorStyle(int colorStyle) {
    this.colorStyle = colorStyle;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }
}
