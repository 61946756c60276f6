/*
 * Push payload for an issue ticket, mapped by Gson from keys such as issue_type_desc, shipment_id,
 * ctime, operate_type, sub_ticket_type and ticket_no, with a getter and setter for each field
 * except functionType.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushIssueTicketInfo implements Serializable, PushEntity {
  @SerializedName(value = "issue_type_desc")
  public String issueType;

  @SerializedName(value = "shipment_id")
  public String shipmentId;

  /**
   * No getter exists for this value; callers test it through isLmDriver and isP2PDriver.
   */
  @SerializedName(value = "function_type")
  public int functionType;

  @SerializedName(value = "ctime")
  public long ctime;

  @SerializedName(value = "operate_type")
  public int operatorType;

  @SerializedName(value = "sub_ticket_type")
  public int subTicketType;

  @SerializedName(value = "ticket_no")
  public String ticketNo;

  public long getCtime() {
    return ctime;
  }

  public String getIssueType() {
    return issueType;
  }

  public int getOperatorType() {
    return operatorType;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public int getSubTicketType() {
    return subTicketType;
  }

  public String getTicketNo() {
    return ticketNo;
  }

  /**
   * True only when the stored function_type equals the argument; the caller supplies the value to
   * compare against.
   */
  public boolean isLmDriver(int functionType){
    return this.functionType == functionType;
  }

  /**
   * Same equality test as isLmDriver; the two give different answers only when the caller passes a
   * different argument.
   */
  public boolean isP2PDriver(int functionType){
    return this.functionType == functionType;
  }
  public void setCtime(long ctime) {
    this.ctime = ctime;
  }

  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }

  public void setOperatorType(int operatorType) {
    this.operatorType = operatorType;
  }

  public void setShipmentId(String shipmentId) {
    this.shipmentId = shipmentId;
  }

  public void setSubTicketType(int subTicketType) {
    this.subTicketType = subTicketType;
  }

  public void setTicketNo(String ticketNo) {
    this.ticketNo = ticketNo;
  }
}
