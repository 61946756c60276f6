/*
 * Holds one fee entry of a fee order, read by Gson from the fee_type, fee_amount and
 * pending_collect_timestamp keys, and moves it between Android components as a Parcelable. The
 * Parcel constructor reads the three fields in the same order that writeToParcel writes them, and
 * CREATOR passes each parcel to that constructor. toString and writeToParcel first ask PatchProxy,
 * through changeQuickRedirect, whether their body is redirected; when the result reports
 * isSupported, that result is used instead.
 */
package com.dalveren.spx.codticket.bean.fee;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FeeItemBean implements Serializable, Parcelable {
    /**
     * Shared by every instance and passed to each PatchProxy call, which decides from it whether a
     * method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * FeeOrderBean.convertCostInOrderWithTicket reads codes 2, 3 and 4 as the COD, forward
     * shipping and return shipping fees; it skips any other code.
     */
    @SerializedName(value = "fee_type")
    public int feeType;

    /**
     * Example: a stored 250000 becomes 2.5 once it is divided by 100000.
     */
    @SerializedName(value = "fee_amount")
    public long feeAmount;//业务约定金额会放大100000倍

    @SerializedName(value = "pending_collect_timestamp")
    public long pendingCollectTime;

    /**
     * Reads an int, then two longs. This order must match writeToParcel, or the values land in the
     * wrong fields.
     */
    public FeeItemBean(Parcel parcel) {
        feeType = parcel.readInt();
        feeAmount = parcel.readLong();
        pendingCollectTime = parcel.readLong();
    }

    public static final Creator<FeeItemBean> CREATOR = new Creator<FeeItemBean>() {
        @Override
        public FeeItemBean createFromParcel(Parcel in) {
            return new FeeItemBean(in);
        }

        @Override
        public FeeItemBean[] newArray(int size) {
            return new FeeItemBean[size];
        }
    };

    public long getFeeAmount() {
        return feeAmount;
    }

    public int getFeeType() {
        return feeType;
    }

    public long getPendingCollectTime() {
        return pendingCollectTime;
    }

    public void setFeeAmount(long feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setPendingCollectTime(long pendingCollectTime) {
        this.pendingCollectTime = pendingCollectTime;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final StringBuilder sb = new StringBuilder("FeeItemBean{");
        sb.append("feeType=").append(feeType);
        sb.append(", feeAmount=").append(feeAmount);
        sb.append(", pendingCollectTime=").append(pendingCollectTime);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // When PatchProxy reports isSupported, nothing is written here and the redirected code
        // decides the parcel content.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 744, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeInt(feeType);
        parcel.writeLong(feeAmount);
        parcel.writeLong(pendingCollectTime);
    }
}
