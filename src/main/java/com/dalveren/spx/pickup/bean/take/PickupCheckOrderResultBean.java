/*
 * Holds the result of checking a scanned pickup order: Gson fills it from the JSON keys named in
 * SerializedName, or fromPickupOrder builds it locally from a PickupOrderBean. A result counts as
 * a success only while errorDesc is null or empty, so calling setErrorDesc with text turns it into
 * a failure. Flag getters turn integer fields into booleans, where only 1 means true, and return
 * null tracking numbers as empty strings. Each non-trivial method first asks the Robust PatchProxy
 * whether a patch replaces its body.
 */
package com.dalveren.spx.pickup.bean.take;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.pickup.bean.PickupOrderBean;

public class PickupCheckOrderResultBean {
   /**
    * Passed to every PatchProxy call in this class so the Robust runtime can look up a patch for
    * the calling method.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @SerializedName("address_id")
   public String addressId;
   @SerializedName("pickup_task_id")
   public String pickupTaskId;
   @SerializedName("desc")
   public String errorDesc;
   @SerializedName("payment_method_forward")
   public int paymentMethodForward;
   @SerializedName("payment_role")
   public int paymentRole;
   @SerializedName("sender_weight")
   public double senderWeight;
   @SerializedName("sender_height")
   public double senderHeight;
   @SerializedName("sender_width")
   public double senderWidth;
   @SerializedName("sender_length")
   public double senderLength;
   @SerializedName("pickup_order_id")
   public String shipmentId;
   @SerializedName("is_same_driver_pickedup")
   public int scanErrorType;
   /**
    * 1：shopee自营线路订单
    * 0：第三方订单
    */
   @SerializedName("is_from_shopee")
   public boolean isFromShopee;
   @SerializedName("sls_tracking_number")
   public String slsTrackingNumber;

   @SerializedName("is_dropoff")
   public int isDropOff;

   @SerializedName("third_party_tracking_num")
   public String third_party_tracking_num;

   /**
    * 0 means normal order
    * 1 means point line order
    */
   @SerializedName("point_line_flag")
   public int point_line_flag;

   @SerializedName("driver_pickedup_time")
   public long driverPickupTime;

   public String getAddressId() {
      return addressId;
   }

   public String getErrorDesc() {
      return errorDesc;
   }

   public int getPaymentMethodForward() {
      return paymentMethodForward;
   }

   public int getPaymentRole() {
      return paymentRole;
   }

   public String getPickupTaskId() {
      return pickupTaskId;
   }

   public int getScanErrorType() {
      return scanErrorType;
   }

   public double getSenderHeight() {
      return senderHeight;
   }

   public double getSenderLength() {
      return senderLength;
   }

   public double getSenderWeight() {
      return senderWeight;
   }

   public double getSenderWidth() {
      return senderWidth;
   }

   public String getShipmentId() {
      return shipmentId;
   }

   public boolean isFromShopee() {
      return isFromShopee;
   }

   /**
    * is pick up scanned order success
    *
    * @return boolean
    */
   public boolean isSuccessResult() {
      // When a patch supports this method, its boolean is returned instead of the check below.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21927, new Class[0], boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      // A null or empty errorDesc gives true, but any other text gives false, even a single space.
      return TextUtils.isEmpty(errorDesc);
   }

   public String getSlsTrackingNumber() {
      // Returns an empty string in place of null so callers can skip a null check, while the field
      // itself stays null.
      return slsTrackingNumber == null ? "" : slsTrackingNumber;
   }

   public void setPaymentMethodForward(int paymentMethod) {
      this.paymentMethodForward = paymentMethod;
   }

   public void setErrorDesc(String errorDesc) {
      this.errorDesc = errorDesc;
   }


   public boolean isDropOff() {
      return isDropOff == 1;
   }

   public String getThirdPartyTrackingNum() {
      return third_party_tracking_num == null ? "" : third_party_tracking_num;
   }

   public int getPointLineFlag() {
      return point_line_flag;
   }

   public boolean isPointLineOrder() {
      return point_line_flag == 1;
   }

   public boolean isNonShopee() {
      return !isFromShopee;
   }

   public long getPickedUpMillis() {
      return driverPickupTime * 1000;
   }

   @NonNull
   public static PickupCheckOrderResultBean newOfflineSuccess(@NonNull PickupOrderBean pickupOrderBean, String pickupTaskId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupOrderBean, pickupTaskId}, null, changeQuickRedirect, true, 21925, new Class[]{PickupOrderBean.class, String.class}, PickupCheckOrderResultBean.class);
      if (result.isSupported) {
         return (PickupCheckOrderResultBean) result.result;
      }
      // The offline result counts as a success because fromPickupOrder never sets errorDesc, so
      // isSuccessResult returns true.
      return fromPickupOrder(pickupOrderBean, pickupTaskId);
   }

   public static PickupCheckOrderResultBean fromPickupOrder(@NonNull PickupOrderBean pickupOrderBean, String pickupTaskId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupOrderBean, pickupTaskId}, null, changeQuickRedirect, true, 21926, new Class[]{PickupOrderBean.class, String.class}, PickupCheckOrderResultBean.class);
      if (result.isSupported) {
         return (PickupCheckOrderResultBean) result.result;
      }
      // Only the fields assigned below are copied. Sender sizes, payment method, address, scan
      // error type and pickup time keep their defaults of 0 or null, so getPickedUpMillis returns
      // 0 here.
      PickupCheckOrderResultBean bean = new PickupCheckOrderResultBean();
      bean.shipmentId = pickupOrderBean.getShipmentId();
      bean.pickupTaskId = pickupTaskId;
      bean.isFromShopee = pickupOrderBean.isFromShopee();
      bean.paymentRole = pickupOrderBean.getPaymentRole();
      // The order's integer flag is copied as is, so isDropOff() on this bean still treats only 1
      // as true.
      bean.isDropOff = pickupOrderBean.getIsDropOff();
      bean.third_party_tracking_num = pickupOrderBean.getThirdPartyTrackingNum();
      bean.point_line_flag = pickupOrderBean.getPointLineFlag();
      bean.slsTrackingNumber = pickupOrderBean.getSlsTrackingNumber();
      return bean;
   }
}
