/*
 * Holds one contact event's driver id, shipment id, phone, contact type and time for JSON, with
 * @SerializedName giving each field its snake-case key; the constructor sets the values and
 * getters read them.
 */
package com.dalveren.spx.base.bean.contact;

import com.google.gson.annotations.SerializedName;

public class ContractEventParams {
   @SerializedName("contact_phone")
   public String contactPhone;
   @SerializedName("contact_time")
   public long contactTime;
   @SerializedName("contact_type")
   public int contactType;
   @SerializedName("driver_id")
   public long driverId;
   @SerializedName("shipment_id")
   public String shipmentId;

   /**
    * The parameter order differs from the field declaration order: driverId, shipmentId,
    * contactPhone, contactType, then contactTime.
    */
   public ContractEventParams(long driverId, String shipmentId, String contactPhone, int contactType, long contactTime) {
      this.driverId = driverId;
      this.shipmentId = shipmentId;
      this.contactPhone = contactPhone;
      this.contactType = contactType;
      this.contactTime = contactTime;
   }

   public String getContactPhone() {
      return this.contactPhone;
   }

   public long getContactTime() {
      return this.contactTime;
   }

   public int getContactType() {
      return this.contactType;
   }

   public long getDriverId() {
      return this.driverId;
   }

   public String getShipmentId() {
      return this.shipmentId;
   }
}
