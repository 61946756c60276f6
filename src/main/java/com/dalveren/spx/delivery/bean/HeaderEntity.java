/*
 * Header row for an ExpressDisplayEntity list, holding an index and two string arguments.
 */
package com.dalveren.spx.delivery.bean;

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;

public class HeaderEntity implements ExpressDisplayEntity {

  public int index;
  public String arg1;
  public String arg2;

  /**
   * Delegates to the three-argument constructor with arg2 null.
   */
  public HeaderEntity(int index, String arg1) {
    this(index, arg1, null);
  }

  public String getArg1() {
    return arg1;
  }

  public String getArg2() {
    return arg2;
  }

  public int getIndex() {
    return index;
  }

  /**
   * Returns 1 for every header, whatever its index or arguments.
   */
  @Override
  public int getItemType() {
    return 1;
  }

  public void setArg1(String arg1) {
    this.arg1 = arg1;
  }

  public void setArg2(String arg2) {
    this.arg2 = arg2;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public HeaderEntity(int index, String arg1, String arg2) {
    this.index = index;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }
}
