/*
 * Describes one return order scanned for a single seller. Gson fills it from JSON keys, and it
 * moves between Android components as a Parcelable or a Serializable. Besides the server fields it
 * keeps screen state that has no SerializedName: showHeader, updateStatus, failReason and
 * scanTimeMillis. updateStatus uses the constant codes 0 to 4 for pending, scanned, checked,
 * success and failed. The fee methods here test the amounts themselves rather than any service,
 * and the need-pay flags only decide whether a fee counts as paid on delivery or later.
 */
package com.dalveren.spx.rts.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import wb.ShipFeeStrings;

public class SameSellerOrderEntity implements Serializable, Parcelable {

    /**
     * Codes for updateStatus, set through setUpdateStatus or parcel reads; no method in this class
     * moves an entity from one code to the next.
     */
    public static final int UPDATE_STATUS_PENDING = 0;
    public static final int UPDATE_STATUS_SCANNED = 1;

    public static final int UPDATE_STATUS_CHECKED = 2;
    public static final int UPDATE_STATUS_SUCCESS = 3;
    public static final int UPDATE_STATUS_FAILED = 4;
    /**
     * Parcelable requires this static CREATOR; it rebuilds entities through the Parcel constructor
     * and sizes arrays for bulk reads.
     */
    public static final Creator<SameSellerOrderEntity> CREATOR = new Creator<SameSellerOrderEntity>() {
        @Override
        public SameSellerOrderEntity createFromParcel(Parcel in) {
            return new SameSellerOrderEntity(in);
        }

        @Override
        public SameSellerOrderEntity[] newArray(int size) {
            return new SameSellerOrderEntity[size];
        }
    };
    /**
     * 逆向订单号
     */
    @SerializedName("delivery_order_id")
    public String returnOrderId;
    @SerializedName("third_party_tracking_num")
    public String thirdPartyTrackingNum;
    @SerializedName("point_line_flag")
    public int pointLineFlag;
    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber;
    @SerializedName("order_account")
    public int orderAccount;
    /**
     * Set by the app rather than from a SerializedName key, and parceled with the other fields, so
     * it survives a Parcel round trip.
     */
    public boolean showHeader = false;
    /**
     * 0: 待更新
     * 1: 已扫描
     * 2: 已查询
     * 3: 更新成功
     * 4: 更新失败
     */
    public int updateStatus = UPDATE_STATUS_PENDING;
    /**
     * 扫描结果失败原因
     */
    public String failReason;
    @SerializedName("forward_fee_need_pay")
    public boolean forwardFeeNeedPay;
    /**
     * 正向单费用
     */
    @SerializedName("forward_fee")
    public double forwardFee;
    @SerializedName("return_fee_need_pay")
    public boolean returnFeeNeedPay;
    /**
     * 逆向单费用
     */
    @SerializedName("return_fee")
    public double returnFee;
    /**
     * 计费重量
     */
    @SerializedName("chargeable_weight")
    public double chargeableWeight;
    /**
     * 逆向订单类型
     */
    @SerializedName("delivery_order_type")
    public int returnOrderType;
    /**
     * 扫逆向单号时候的时间
     */
    public long scanTimeMillis;

    public SameSellerOrderEntity() {
    }

    /**
     * Reads all 15 fields in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so any field that is added or moved must change this constructor,
     * readFromParcel and writeToParcel together, or values land in the wrong fields.
     */
    public SameSellerOrderEntity(Parcel in) {
        returnOrderId = in.readString();
        thirdPartyTrackingNum = in.readString();
        pointLineFlag = in.readInt();
        slsTrackingNumber = in.readString();
        orderAccount = in.readInt();
        showHeader = in.readByte() != 0;
        updateStatus = in.readInt();
        failReason = in.readString();
        forwardFeeNeedPay = in.readByte() != 0;
        forwardFee = in.readDouble();
        returnFeeNeedPay = in.readByte() != 0;
        returnFee = in.readDouble();
        chargeableWeight = in.readDouble();
        returnOrderType = in.readInt();
        scanTimeMillis = in.readLong();
    }

    /**
     * Same test for types 5 and 6 as ReturnOrderBean.isSpOrder, applied to returnOrderType.
     */
    public boolean isSpOrder() {
        return returnOrderType == 5
            || returnOrderType == 6;
    }

    public double getChargeableWeight() {
        return chargeableWeight;
    }

    /**
     * Sums both fees whatever the need-pay flags say; the result equals getDeliveryPayShipFee plus
     * getTotalLaterPayFee.
     */
    public double getTotalShipFee() {
        return forwardFee + returnFee;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public String getTotalShipFee(Context context) {
        double fee = getTotalShipFee();
        // Only a total above zero is shown; a zero or negative sum yields an empty string, the
        // same test supportShipFee uses.
        if (fee > 0.00) {
            return context.getString(ShipFeeStrings.ship_total, hd.MoneyFormatter.format(fee, true));
        }
        return "";
    }

    public boolean supportShipFee() {
        return getTotalShipFee() > 0.00;
    }

    /**
     * Chooses the template by which amounts are positive. Example: forwardFee 0 and returnFee 4
     * fall to the last branch, which uses ship_return with 4. That branch also runs when neither
     * amount is positive, so unlike ReturnOrderBean.getDetailShipFee there is no empty-string
     * case.
     */
    public String getDetailShipFee(Context context) {
        if (forwardFee > 0.0 && returnFee > 0.0) {
            return context.getString(ShipFeeStrings.ship_forward_return, hd.MoneyFormatter.format(forwardFee, true),
                hd.MoneyFormatter.format(returnFee, true));
        } else if (forwardFee > 0.0) {
            return context.getString(ShipFeeStrings.ship_forward, hd.MoneyFormatter.format(forwardFee, true));
        } else {
            return context.getString(ShipFeeStrings.ship_return, hd.MoneyFormatter.format(returnFee, true));
        }
    }

    /**
     * Adds each fee whose need-pay flag is set. Example: forwardFee 3 with forwardFeeNeedPay true
     * and returnFee 2 with returnFeeNeedPay false gives 3 here, 2 from getTotalLaterPayFee and 5
     * from getTotalShipFee.
     */
    public double getDeliveryPayShipFee() {
        double orderShipFee = 0;
        if (forwardFeeNeedPay) {
            orderShipFee += forwardFee;
        }
        if (returnFeeNeedPay) {
            orderShipFee += returnFee;
        }
        return orderShipFee;
    }

    /**
     * Complement of getDeliveryPayShipFee: adds each fee whose need-pay flag is clear.
     */
    public double getTotalLaterPayFee() {
        double orderShipFee = 0;
        if (!forwardFeeNeedPay) {
            orderShipFee += forwardFee;
        }
        if (!returnFeeNeedPay) {
            orderShipFee += returnFee;
        }
        return orderShipFee;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String shipmentId) {
        this.returnOrderId = shipmentId;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public void setScanTimeMillis(long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

    /**
     * Prefers slsTrackingNumber when asked and non-empty, and otherwise returns returnOrderId, as
     * in ReturnOrderBean.
     */
    public String getReturnOrderIdOrSlsTrackingNumber(boolean preferSlsTrackingNumber) {
        if (preferSlsTrackingNumber && !TextUtils.isEmpty(slsTrackingNumber)) {
            return slsTrackingNumber;
        }
        return returnOrderId;
    }

    public int getReturnOrderType() {
        return returnOrderType;
    }

    public String getThirdPartyTrackingNum() {
        // Null becomes an empty string for display.
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels returnOrderId as shipmentId and covers only six fields, leaving out fees,
        // tracking numbers and types.
        return "SameSellerOrderEntity{" +
            "shipmentId='" + returnOrderId + '\'' +
            ", orderAccount=" + orderAccount +
            ", showHeader=" + showHeader +
            ", updateStatus=" + updateStatus +
            ", failReason='" + failReason + '\'' +
            ", scanTimeMillis=" + scanTimeMillis +
            '}';
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnOrderId);
        dest.writeString(thirdPartyTrackingNum);
        dest.writeInt(pointLineFlag);
        dest.writeString(slsTrackingNumber);
        dest.writeInt(orderAccount);
        // Booleans go in as single bytes, 1 for true and 0 for false, and the readers treat any
        // non-zero byte as true.
        dest.writeByte((byte) (showHeader ? 1 : 0));
        dest.writeInt(updateStatus);
        dest.writeString(failReason);
        dest.writeByte((byte) (forwardFeeNeedPay ? 1 : 0));
        dest.writeDouble(forwardFee);
        dest.writeByte((byte) (returnFeeNeedPay ? 1 : 0));
        dest.writeDouble(returnFee);
        dest.writeDouble(chargeableWeight);
        dest.writeInt(returnOrderType);
        dest.writeLong(scanTimeMillis);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor, overwriting every
     * field.
     */
    public void readFromParcel(Parcel source) {
        returnOrderId = source.readString();
        thirdPartyTrackingNum = source.readString();
        pointLineFlag = source.readInt();
        slsTrackingNumber = source.readString();
        orderAccount = source.readInt();
        showHeader = source.readByte() != 0;
        updateStatus = source.readInt();
        failReason = source.readString();
        forwardFeeNeedPay = source.readByte() != 0;
        forwardFee = source.readDouble();
        returnFeeNeedPay = source.readByte() != 0;
        returnFee = source.readDouble();
        chargeableWeight = source.readDouble();
        returnOrderType = source.readInt();
        scanTimeMillis = source.readLong();
    }
}
