/*
 * Identifies an order by shipment id and phone, recording call or message contact.
 */
package com.dalveren.spx.base.bean.delivery;

public interface DeliveryUniqueInfo {
  /** 订单唯一号 */
  String getShipmentId();
  /** 收件人电话号码 */
  String getPhoneNumber();
  /** 是否已拨打电话联系 */
  void setContactByPhone(boolean isContact);
  /** 是否已发短信联系 */
  void setContactByMsg(boolean isContact);
}
