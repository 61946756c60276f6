/*
 * Holds one parcel size option that Gson fills from JSON: integer length, width and height, a
 * weight, a name and an image URL. It also formats those values into display strings. The fields
 * are public and have no setters, so values come from deserialization or direct assignment.
 */
package com.dalveren.spx.pickup.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParcelSizeItem implements Serializable {

  @SerializedName("status") public int status;
  @SerializedName("length") public int length;
  @SerializedName("width") public int width;
  @SerializedName("height") public int height;
  @SerializedName("weight") public double weight;
  @SerializedName("name") public String name;
  @SerializedName("image_url") public String imageUrl;

  public int getHeight() {
    return height;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getLength() {
    return length;
  }

  public String getName() {
    return name;
  }

  public int getStatus() {
    return status;
  }

  public double getWeight() {
    return weight;
  }

  public int getWidth() {
    return width;
  }

  /**
   * True only when all three dimensions match in the same order, so 10, 20, 30 does not match a
   * stored 20, 10, 30.
   */
  public boolean isSameDimension(int length, int width, int height) {
    return this.length == length && this.width == width && this.height == height;
  }

  /**
   * Joins the dimensions in the order length, width, height, so 30, 20, 10 gives "30*20*10".
   */
  public String getDisplayDimen() {
    return length + "*" + width + "*" + height;
  }

  /**
   * Adds the dimension string in parentheses, so the name "Small" with 30, 20, 10 gives
   * "Small(30*20*10)"; a null name prints as "null".
   */
  public String getDisplayName() {
    return name + "(" + getDisplayDimen() + ")";
  }

  @NonNull
  @Override
  public String toString() {
    return "ParcelSizeItem{"
        + "status="
        + status
        + ", length="
        + length
        + ", width="
        + width
        + ", height="
        + height
        + ", weight="
        + weight
        + ", name='"
        + name
        + '\''
        + ", imageUrl='"
        + imageUrl
        + '\''
        + '}';
  }
}
