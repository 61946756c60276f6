/*
 * Lets a list item keep and change its own visibility value.
 */
package com.dalveren.spx.base.bean.delivery;

public interface ItemData {
  int getVisibility();

  void setVisibility(int visibility);
}
