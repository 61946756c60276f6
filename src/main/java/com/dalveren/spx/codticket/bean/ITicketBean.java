/*
 * Common read and update view of a fee ticket: status, station, remark, bank account, number,
 * amount, order count, photos and orders. CodTicketBean implements it with Gson-mapped fields.
 * convertCostInOrderWithTicket works on the costs inside the ticket's orders.
 */
package com.dalveren.spx.codticket.bean;

import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;

import java.io.Serializable;
import java.util.List;

public interface ITicketBean extends Serializable {
    int getStatus();

    void setStatus(int status);

    String getStationName();

    void setStationName(String stationName);

    String getRemark();

    String getBankAccount();

    String getTicketNumber();

    double getTotalAmount();

    int getTotalOrder();

    List<String> getPhotoList();

    void setOrderList(List<FeeOrderBean> orderList);

    List<FeeOrderBean> getOrderList();
    void convertCostInOrderWithTicket();
}
