/*
 * Wraps either one fee order or one day's group of orders as a single display item. Each
 * constructor fills only its own field and leaves the other null, so readers must check which
 * field is non-null.
 */
package com.dalveren.spx.codticket.bean;

import androidx.annotation.NonNull;

import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;

import java.io.Serializable;

public class CodOrderDisplayEntity implements Serializable {
    public CodOrderDisplayEntity(@NonNull FeeOrderBean feeOrderBeen) {
        this.feeOrderBeen = feeOrderBeen;
    }

    public CodOrderDisplayEntity(@NonNull DailyFeeOrderInfo dailyFeeOrderInfo) {
        this.dailyFeeOrderInfo = dailyFeeOrderInfo;
    }

    public FeeOrderBean feeOrderBeen = null;
    public DailyFeeOrderInfo dailyFeeOrderInfo = null;
}
