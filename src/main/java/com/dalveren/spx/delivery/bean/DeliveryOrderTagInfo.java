/*
 * Describes one tag on a delivery order: an item type drawn from the TYPE_ constants, a display
 * name and a remaining time in seconds. Instances order themselves by item type through compareTo,
 * which first defers to the PatchProxy hook.
 */
package com.dalveren.spx.delivery.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeliveryOrderTagInfo implements Comparable<DeliveryOrderTagInfo> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final int TYPE_ELLIPSIS_ITEM = -1;
  public static final int TYPE_COMMON_STYLE_ITEM = 0;
  public static final int TYPE_LOCKER_ITEM = 1;
  public static final int TYPE_SP_ITEM = 2;
  public static final int TYPE_RETURN_ITEM = 3;
  public static final int TYPE_RESCHEDULE_ITEM = 4;
  public static final int TYPE_RECEPTIONIST_ITEM = 5;
  public static final int TYPE_INSTRUCTION_RECEIVE = 6;
  public static final int TYPE_INSTRUCTION_CONTACT = 7;
  public static final int TYPE_RSF_ITEM = 8;
  public static final int TYPE_VN_MUTUAL_CHECK_ITEM = 9;
  public static final int TYPE_ASF_ITEM = 10;
  public static final int TYPE_COD_ITEM = 11;
  public static final int TYPE_EXPEDITE_STYLE_ITEM = 12;

  public int mItemType;
  public String mTagName;
  /**
   * Not set by the constructor, so it stays 0 until setLeftTimeSecond is called.
   */
  public long leftTimeSecond;

  public DeliveryOrderTagInfo(int itemType, String tagName) {
    mItemType = itemType;
    mTagName = tagName;
  }

  public int getItemType() {
    return mItemType;
  }

  public long getLeftTimeSecond() {
    return leftTimeSecond;
  }

  public String getTagName() {
    return mTagName;
  }

  public void setItemType(int itemType) {
    mItemType = itemType;
  }

  public void setLeftTimeSecond(long leftTimeSecond) {
    this.leftTimeSecond = leftTimeSecond;
  }

  public void setTagName(String tagName) {
    mTagName = tagName;
  }

  /**
   * Sorts by item type in descending order: for this type 1 against another of type 3 the result
   * is 3 - 1 = 2, so this tag sorts after it. A null argument throws NullPointerException, and
   * tags with equal types compare as 0.
   */
  @Override
  public int compareTo(DeliveryOrderTagInfo tagInfo) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{tagInfo}, this, changeQuickRedirect, false, 3434, new Class[]{DeliveryOrderTagInfo.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    return tagInfo.getItemType() - mItemType;
  }
}
