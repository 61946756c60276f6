/*
 * Upload body for a contact event, filled partly from a stored ContractEventBean and partly
 * through setters, with @SerializedName fixing the JSON keys. Several keys differ from the field
 * names: shipmentId goes out as business_id, contactPhone as contact_number, contactTime as
 * contact_start_time and callDuration as contact_continue_time.
 */
package com.dalveren.spx.base.bean.contact;

import com.google.gson.annotations.SerializedName;

public class ContractUploadParams {
   @SerializedName("business_id")
   public String shipmentId;
   /**
    * Boxed Integer, so a duration can be absent; it stays null until setCallDuration is called,
    * and with Gson's default settings a null field is left out of the JSON.
    */
   @SerializedName("contact_continue_time")
   public Integer callDuration;
   @SerializedName("contact_flag")
   public int contactFlag;
   @SerializedName("contact_number")
   public String contactPhone;
   @SerializedName("contact_start_time")
   public long contactTime;
   @SerializedName("contact_type")
   public int contactType;
   /**
    * Coordinates are copied from the bean as plain doubles, with no range check or rounding.
    */
   @SerializedName("driver_geo_lat")
   public double driverGeoLat;
   @SerializedName("driver_geo_lng")
   public double driverGeoLng;
   @SerializedName("driver_id")
   public long driverId;
   @SerializedName("driver_name")
   public String driverName;

   /**
    * Copies only driver id and name, shipment id, contact type and both coordinates; contactPhone,
    * contactTime, contactFlag and callDuration keep their defaults (null, 0, 0, null) until their
    * setters run. The bean is dereferenced at once, so it must not be null.
    */
   public ContractUploadParams(ContractEventBean bean) {
      this.driverId = bean.getDriverId();
      this.driverName = bean.getDriverName();
      this.shipmentId = bean.getShipmentId();
      this.contactType = bean.getContactType();
      this.driverGeoLng = bean.getDriverGeoLng();
      this.driverGeoLat = bean.getDriverGeoLat();
   }

   public Integer getCallDuration() {
      return this.callDuration;
   }

   public int getContactFlag() {
      return this.contactFlag;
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

   public double getDriverGeoLat() {
      return this.driverGeoLat;
   }

   public double getDriverGeoLng() {
      return this.driverGeoLng;
   }

   public long getDriverId() {
      return this.driverId;
   }

   public String getDriverName() {
      return this.driverName;
   }

   public String getShipmentId() {
      return this.shipmentId;
   }

   public void setCallDuration(Integer callDuration) {
      this.callDuration = callDuration;
   }

   public void setContactFlag(int contactFlag) {
      this.contactFlag = contactFlag;
   }

   public void setContactPhone(String contactPhone) {
      this.contactPhone = contactPhone;
   }

   public void setContactTime(long contactTime) {
      this.contactTime = contactTime;
   }

   public void setContactType(int contactType) {
      this.contactType = contactType;
   }

   public void setDriverGeoLat(double driverGeoLat) {
      this.driverGeoLat = driverGeoLat;
   }

   public void setDriverGeoLng(double driverGeoLng) {
      this.driverGeoLng = driverGeoLng;
   }

   public void setDriverId(long driverId) {
      this.driverId = driverId;
   }

   public void setDriverName(String driverName) {
      this.driverName = driverName;
   }

   public void setShipmentId(String shipmentId) {
      this.shipmentId = shipmentId;
   }
}
