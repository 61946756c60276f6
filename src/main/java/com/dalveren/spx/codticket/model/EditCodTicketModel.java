/*
 * Serializable edit state of a COD ticket: its fee orders, photos, bank account, station, status
 * and ticket id, plus a total amount kept in step with the order list. setOrderList, which the
 * constructor also uses, stores the list and recomputes totalAmount as the sum of each order's fee
 * amount. getOrderIdList and getTotalOrder derive their values from the same list. The methods
 * that derive values first offer the call to PatchProxy and return a patch result when one is
 * supplied.
 */
package com.dalveren.spx.codticket.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class EditCodTicketModel implements Serializable {
  /**
   * Being static, this field is not part of the serialized state.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public String bankAccount;
  public boolean fixedOrderList;
  /**
   * Assigning this public field directly, or changing the list after setOrderList, leaves
   * totalAmount out of step with it.
   */
  public ArrayList<FeeOrderBean> orderList;
  public ArrayList<String> photoList;
  public String stationName;
  public int status;
  public String ticketId;
  /**
   * Recomputed only inside setOrderList; there is no setter for it.
   */
  public double totalAmount;

  /**
   * Going through setOrderList sets totalAmount at construction. A null list throws
   * NullPointerException while summing.
   */
  public EditCodTicketModel(@NonNull ArrayList<FeeOrderBean> orderList) {
    setOrderList(orderList);
  }

  public String getBankAccount() {
    return this.bankAccount;
  }

  public List<String> getOrderIdList() {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 787, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    // Collects one shipment id per order in list order and keeps duplicates. An empty order list
    // gives an empty result.
    ArrayList<String> orderIdList = new ArrayList<>();
    Iterator<FeeOrderBean> it = this.orderList.iterator();
    while (it.hasNext()) {
      orderIdList.add(it.next().getShipmentId());
    }
    return orderIdList;
  }

  public ArrayList<FeeOrderBean> getOrderList() {
    return this.orderList;
  }

  public ArrayList<String> getPhotoList() {
    return this.photoList;
  }

  public String getStationName() {
    return this.stationName;
  }

  public int getStatus() {
    return this.status;
  }

  public String getTicketId() {
    return this.ticketId;
  }

  public double getTotalAmount() {
    return this.totalAmount;
  }

  public int getTotalOrder() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 789, new Class[0], int.class);
    // The count is the list size, so duplicate shipments are counted separately.
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.orderList.size();
  }

  public boolean isFixedOrderList() {
    return this.fixedOrderList;
  }

  public void setBankAccount(String bankAccount) {
    this.bankAccount = bankAccount;
  }

  public void setFixedOrderList(boolean fixedOrderList) {
    this.fixedOrderList = fixedOrderList;
  }

  public void setOrderList(@NonNull ArrayList<FeeOrderBean> orderList) {
    if (PatchProxy.proxy(
            new Object[] {orderList},
            this,
            changeQuickRedirect,
            false,
            788,
            new Class[] {ArrayList.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    this.orderList = orderList;
    // The total is reset before summing so that repeated calls do not add up. For fee amounts 10.5
    // and 4.5 the total becomes 15.0.
    this.totalAmount = 0.0d;
    Iterator<FeeOrderBean> it = orderList.iterator();
    while (it.hasNext()) {
      this.totalAmount += it.next().getFeeAmount();
    }
  }

  public void setPhotoList(ArrayList<String> photoList) {
    this.photoList = photoList;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTicketId(String ticketId) {
    this.ticketId = ticketId;
  }
}
