/*
 * Groups one day's fee orders and derives their money totals on demand. calcFeeAmount resets the
 * four totals and then sums each order's real amounts. It adds each amount only when that fee
 * applies to the order: needCod for COD, and a positive calculate flag for forward and return
 * shipping fees. getFeeAmount and getTotalAmount recalculate before they read the totals.
 * getFeeAmount then picks a text format based on the account's function type.
 */
package com.dalveren.spx.codticket.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.util.CodTicketUtils;

import java.io.Serializable;
import java.util.List;

public class DailyFeeOrderInfo implements Serializable {
    @SerializedName("day")
    public int day;
    @SerializedName("total")
    public int totalOrder;
    @SerializedName("order_list")
    public List<FeeOrderBean> orders;

    /**
     * These totals are stale until getFeeAmount or getTotalAmount runs calcFeeAmount. They are not
     * Gson-mapped.
     */
    public double totalAmount = 0;
    public double totalCodAmount = 0;
    public double totalForwardShippingFeeAmount = 0;
    public double totalReturnShippingFeeAmount = 0;

    public DailyFeeOrderInfo(int day, List<FeeOrderBean> orders) {
        this.day = day;
        this.orders = orders;
        // totalOrder is taken from the list size only here. setOrders does not update it.
        this.totalOrder = orders != null ? orders.size() : 0;
    }

    private void calcFeeAmount() {
        totalAmount = 0;
        totalCodAmount = 0;
        totalForwardShippingFeeAmount = 0;
        totalReturnShippingFeeAmount = 0;
        // An order adds to totalAmount once for each fee that applies to it. For example, COD 10
        // plus a forward fee of 2 with asf flag 1 gives totalAmount 12, totalCodAmount 10 and
        // forward total 2.
        if (orders != null && !orders.isEmpty()) {
            for (FeeOrderBean order : orders) {
                if (order.needCod()) {
                    totalCodAmount += order.getRealCodAmount();
                    totalAmount += order.getRealCodAmount();
                }

                if (order.getAsfCalculateFlag() > 0) {
                    totalForwardShippingFeeAmount += order.getRealForwardShippingFeeAmount();
                    totalAmount += order.getRealForwardShippingFeeAmount();
                }

                if (order.getRsfCalculateFlag() > 0) {
                    totalReturnShippingFeeAmount += order.getRealReturnShippingFeeAmount();
                    totalAmount += order.getRealReturnShippingFeeAmount();
                }
            }
        }
    }

    public String getFeeAmount(Context context) {
        calcFeeAmount();
        // Function type 0 gives the COD plus forward-fee text and 4 gives the forward plus return
        // text. Type 2 gives pickup text, except that a merged local function with sub type 4
        // gives return text. Any other type gives an empty string.
        switch (AccountManager.getInstance().getFunctionType()) {
            case 0:
                return getDeliveryFee(context);
            case 2:
                // The first branch and the final else both give pickup text, so only the merged
                // case with sub type 4 changes the result.
                if (AccountManager.getInstance().isLocalFunctionMerge() && AccountManager.getInstance().getSubFunctionType() == 2) {
                    return getPickUpFee(context);
                } else if (AccountManager.getInstance().isLocalFunctionMerge() && AccountManager.getInstance().getSubFunctionType() == 4) {
                    return getReturnFee(context);
                } else {
                    return getPickUpFee(context);
                }
            case 4:
                return getReturnFee(context);
            default:
                return "";
        }
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<FeeOrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<FeeOrderBean> orders) {
        this.orders = orders;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public double getTotalAmount() {
        calcFeeAmount();
        return totalAmount;
    }

    private String getPickUpFee(Context context) {
        return CodTicketUtils.formatFeeAmount(context, totalForwardShippingFeeAmount);
    }

    private String getReturnFee(Context context) {
        return CodTicketUtils.getForwardReturnText(context, totalForwardShippingFeeAmount, totalReturnShippingFeeAmount);
    }

    private String getDeliveryFee(Context context) {
        return CodTicketUtils.getCodShipFeeText(context, totalCodAmount, totalForwardShippingFeeAmount);
    }
}
