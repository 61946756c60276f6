/*
 * Groups one seller's orders for a day and derives fee totals from them on every read.
 * calcFeeAmount resets all four totals to zero. It then adds each order's COD payment, forward
 * shipping fee and return shipping fee only where that fee's flag is positive, and totalAmount is
 * the sum of the fees it included. getFeeAmount recomputes first and then formats the totals
 * according to the account's function type.
 */
package com.dalveren.spx.codticket.bean;

import com.dalveren.spx.codticket.util.CodTicketUtils;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBeen;

import java.io.Serializable;
import java.util.List;

import com.dalveren.spx.base.manager.AccountManager;

public class ExternalSellerDailyCodOrderBean implements Serializable {

    @SerializedName("day")
    public int day;
    @SerializedName("total")
    public int totalOrder;
    @SerializedName("order_list")
    public List<FeeOrderBeen> orders;

    /**
     * These public totals hold the result of the last calcFeeAmount run and go stale after
     * setOrders until a getter recomputes them.
     */
    public double totalAmount = 0;
    public double totalCodPaymentAmount = 0;
    public double totalForwardShippingFeeAmount = 0;
    public double totalReturnShippingFeeAmount = 0;

    public ExternalSellerDailyCodOrderBean(int day, List<FeeOrderBeen> orders) {
        this.day = day;
        this.orders = orders;
        this.totalOrder = orders != null ? orders.size() : 0;
    }

    public int getDay() {
        return day;
    }

    public List<FeeOrderBeen> getOrders() {
        return orders;
    }

    public double getTotalAmount() {
        calcFeeAmount();
        return totalAmount;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setOrders(List<FeeOrderBeen> orders) {
        this.orders = orders;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    private void calcFeeAmount() {
        totalAmount = 0;
        totalCodPaymentAmount = 0;
        totalForwardShippingFeeAmount = 0;
        totalReturnShippingFeeAmount = 0;
        // A null or empty order list leaves all totals at 0.
        if (orders == null || orders.isEmpty()) {
            return;
        } else {
            for (FeeOrderBeen order : orders) {
                // Example: flags 1, 0 and 1 with amounts 100, 5 and 3 give COD 100, forward 0,
                // return 3 and total 103.
                if (order.getCodCalculateFlag() > 0) {
                    totalCodPaymentAmount += order.getCodPaymentAmount();
                    totalAmount += order.getCodPaymentAmount();
                }
                if (order.getAsfCalculateFlag() > 0) {
                    totalForwardShippingFeeAmount += order.getForwardShippingFeeAmount();
                    totalAmount += order.getForwardShippingFeeAmount();
                }
                if (order.getRsfCalculateFlag() > 0) {
                    totalReturnShippingFeeAmount += order.getReturnShippingFeeAmount();
                    totalAmount += order.getReturnShippingFeeAmount();
                }
            }
        }
    }

    private String getPickUpFee(Context context) {
        return CodTicketUtils.formatFeeAmount(context, totalForwardShippingFeeAmount);
    }

    private String getDeliveryFee(Context context) {
        return CodTicketUtils.getCodShipFeeText(context, totalCodPaymentAmount, totalForwardShippingFeeAmount);
    }

    private String getReturnFee(Context context) {
        return CodTicketUtils.getForwardReturnText(context, totalForwardShippingFeeAmount, totalReturnShippingFeeAmount);
    }

    public String getFeeAmount(Context context) {
        calcFeeAmount();
        // Codes 0, 2 and 4 are the ones DriverModeAdapter labels delivery, pickup and return; any
        // other code, including line haul's 1, gives an empty string.
        switch (AccountManager.getInstance().getFunctionType()) {
            case 0:
                return getDeliveryFee(context);
            case 2:
                return getPickUpFee(context);
            case 4:
                return getReturnFee(context);
            default:
                return "";
        }
    }
}
