/*
 * Models one order record that Gson fills from JSON through the @SerializedName keys, that is
 * built from a SameAddressOrderEntity or a ReturnOrderBean, or that is passed between Android
 * components as a Parcelable. Server fields carry the identifiers, order type, point-line flag,
 * forward and return fees with their need-pay flags, and chargeable weight. Fields without a key
 * (showHeader, showDivider, updateStatus, failReason, scanTimeMillis) are set by callers through
 * setters. The fee getters split and sum forwardFee and returnFee, and the Context overloads turn
 * those sums into localized strings. Several methods first call PatchProxy.proxy with
 * changeQuickRedirect, and they return its result in place of their own body when
 * result.isSupported is true.
 */
package com.dalveren.spx.base.bean.rts;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;

public class SameSellerOrderEntity implements Serializable, Parcelable {

    /**
     * These are the values updateStatus is compared against, from 0 to 4; a new instance starts at
     * PENDING, and nothing in this class checks the range or the order of changes.
     */
    public static final int UPDATE_STATUS_PENDING = 0;
    public static final int UPDATE_STATUS_SCANNED = 1;
    public static final int UPDATE_STATUS_CHECKED = 2;
    public static final int UPDATE_STATUS_SUCCESS = 3;
    public static final int UPDATE_STATUS_FAILED = 4;

    /**
     * Every PatchProxy.proxy call below reads this static hook; when it supplies a result for a
     * method, isSupported is true and that value replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean showHeader = false;

    public int updateStatus = UPDATE_STATUS_PENDING;
    public String failReason;
    public long scanTimeMillis;//扫码时间

    @SerializedName("delivery_order_type")
    public int returnOrderType; //订单类型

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
     * Each fee has its own need-pay flag: getDeliveryPayShipFee sums the fees whose flag is true
     * and getTotalLaterPayFee sums the fees whose flag is false.
     */
    @SerializedName("forward_fee_need_pay")
    public boolean forwardFeeNeedPay;
    @SerializedName("forward_fee")
    public double forwardFee;
    @SerializedName("return_fee_need_pay")
    public boolean returnFeeNeedPay;
    @SerializedName("return_fee")
    public double returnFee;

    @SerializedName("chargeable_weight")
    public double chargeableWeight;

    /**
     * Every constructor runs this initializer, and writeToParcel does not write the field, so a
     * copy rebuilt from a Parcel shows the divider whatever the sender had set.
     */
    public boolean showDivider = true;

    /**
     * Used by Gson so that the field initializers above run for parsed instances.
     */
    private SameSellerOrderEntity() {
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public String getThirdPartyTrackingNum() {
        // A null value comes back as "", unlike getSlsTrackingNumber, which returns the raw field
        // and may return null.
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    /**
     * @param showSlsTrackingNumber 是否优先显示slsTrackingNumber
     */
    public String getReturnOrderIdOrSlsTrackingNumber(boolean showSlsTrackingNumber) {
        // The flag goes into the hook's argument array boxed as a Byte 1 or 0; if the hook
        // answers, its String is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(showSlsTrackingNumber ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10684, new Class[]{boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, with true and slsTrackingNumber "SLS1", this returns "SLS1"; with true and
        // a null or empty slsTrackingNumber, or with false, it returns returnOrderId, which may
        // itself be null.
        return showSlsTrackingNumber && !TextUtils.isEmpty(slsTrackingNumber) ? slsTrackingNumber : returnOrderId;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public int getReturnOrderType() {
        return returnOrderType;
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

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public void setScanTimeMillis(long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

    public boolean supportShipFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10685, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This is true only when forwardFee + returnFee is above zero: fees of 0.0 and 0.0 give
        // false, and 0.0 and 2.5 give true.
        return getTotalShipFee() > 0 ? true : false;
    }

    public boolean isSpOrder() {
        // Only type codes 5 and 6 count; any other returnOrderType, including the default 0, gives
        // false.
        return returnOrderType == 5
                || returnOrderType == 6 ? true : false;
    }

    // point_line_flag 0:非线路化运单 1:线路化运单
    public boolean isPointLineOrder() {
        // Any value other than 1 gives false, not only 0.
        return pointLineFlag == 1;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public double getTotalShipFee() {
        // The need-pay flags are ignored here; each fee counts in exactly one of
        // getDeliveryPayShipFee and getTotalLaterPayFee, so those two always add up to this total.
        return forwardFee + returnFee;
    }

    public double getDeliveryPayShipFee() {
        // For example, forwardFee 5.0 with forwardFeeNeedPay true and returnFee 3.0 with
        // returnFeeNeedPay false give 5.0 here and 3.0 from getTotalLaterPayFee.
        double total = 0;
        if (forwardFeeNeedPay) {
            total += forwardFee;
        }
        if (returnFeeNeedPay) {
            total += returnFee;
        }
        return total;
    }

    public double getTotalLaterPayFee() {
        // This is the complement of getDeliveryPayShipFee: a fee is added only when its need-pay
        // flag is false, so with both flags true the result is 0.
        double total = 0;
        if (!forwardFeeNeedPay) {
            total += forwardFee;
        }
        if (!returnFeeNeedPay) {
            total += returnFee;
        }
        return total;
    }
    public String getTotalShipFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10686,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When the total is 0 or less, the method returns "" so callers can hide the text;
        // otherwise it fills the ship_total template with the amount from
        // formatDecimalAmount(totalFee, true).
        double totalFee = getTotalShipFee();
        return totalFee > 0 ? context.getString(StringResourceIds.ship_total, FormatUtils.formatDecimalAmount(totalFee, true)) : "";
    }

    public String getDetailShipFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10687,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The template depends on which fees are positive. With both positive it uses
        // ship_forward_return, forward amount first. With only forwardFee positive it uses
        // ship_forward. Any other case falls through to ship_return, including both fees at 0,
        // which still formats returnFee.
        if (forwardFee > 0 && returnFee > 0) {
            return context.getString(StringResourceIds.ship_forward_return, FormatUtils.formatDecimalAmount(forwardFee, true), FormatUtils.formatDecimalAmount(returnFee, true));
        }
        if (forwardFee > 0) {
            return context.getString(StringResourceIds.ship_forward, FormatUtils.formatDecimalAmount(forwardFee, true));
        }
        return context.getString(StringResourceIds.ship_return, FormatUtils.formatDecimalAmount(returnFee, true));
    }

    public String getDetailShipFeeInReturn(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10688,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The branches are the same as in getDetailShipFee but use the fee_des_* templates. When
        // neither fee is positive, for example forwardFee 0 and returnFee 0, the method returns ""
        // instead of a text.
        if (forwardFee > 0 && returnFee > 0) {
            return context.getString(StringResourceIds.fee_des_forward_and_return, FormatUtils.formatDecimalAmount(forwardFee, true),
                    FormatUtils.formatDecimalAmount(returnFee, true));
        }
        if (forwardFee > 0) {
            return context.getString(StringResourceIds.fee_des_forward, FormatUtils.formatDecimalAmount(forwardFee, true));
        }
        if (returnFee > 0) {
            return context.getString(StringResourceIds.fee_des_return, FormatUtils.formatDecimalAmount(returnFee, true));
        }
        return "";
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10689, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the id, the account and the caller-set status fields are printed; the fees,
        // tracking numbers and type are left out, and returnOrderId appears under the key
        // shipmentId.
        return "SameSellerOrderEntity{" +
                "shipmentId='" + returnOrderId + '\'' +
                ", orderAccount=" + orderAccount +
                ", showHeader=" + showHeader +
                ", updateStatus=" + updateStatus +
                ", failReason='" + failReason + '\'' +
                ", scanTimeMillis=" + scanTimeMillis +
                '}';
    }

    /**
     * Ten server fields are copied. chargeableWeight is not read from this source and stays 0.0,
     * and the caller-set fields keep their initializer values, such as updateStatus PENDING and
     * showDivider true.
     */
    public SameSellerOrderEntity(@NonNull SameAddressOrderEntity source) {
        this.returnOrderId = source.getDeliveryOrderId();
        this.thirdPartyTrackingNum = source.getThirdPartyTrackingNum();
        this.pointLineFlag = source.getPointLineFlag();
        this.slsTrackingNumber = source.getSlsTrackingNumber();
        this.returnOrderType = source.getDeliveryOrderType();
        this.orderAccount = source.getOrderAccount();
        this.forwardFeeNeedPay = source.isForwardFeeNeedPay();
        this.forwardFee = source.getForwardFee();
        this.returnFeeNeedPay = source.isReturnFeeNeedPay();
        this.returnFee = source.getReturnFee();
    }

    /**
     * This does the same copy as the SameAddressOrderEntity constructor and also takes
     * chargeableWeight from the source.
     */
    public SameSellerOrderEntity(@NonNull ReturnOrderBean source) {
        this.returnOrderId = source.getDeliveryOrderId();
        this.thirdPartyTrackingNum = source.getThirdPartyTrackingNum();
        this.pointLineFlag = source.getPointLineFlag();
        this.slsTrackingNumber = source.getSlsTrackingNumber();
        this.returnOrderType = source.getDeliveryOrderType();
        this.orderAccount = source.getOrderAccount();
        this.forwardFeeNeedPay = source.isForwardFeeNeedPay();
        this.forwardFee = source.getForwardFee();
        this.returnFeeNeedPay = source.isReturnFeeNeedPay();
        this.returnFee = source.getReturnFee();
        this.chargeableWeight = source.getChargeableWeight();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 10690, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order here is the Parcel layout: readFromParcel and the Parcel constructor
        // read the fields back in exactly this order. Adding, removing or moving a write needs the
        // same change in both readers, or every later field is read from the wrong bytes.
        dest.writeString(this.returnOrderId);
        dest.writeString(this.thirdPartyTrackingNum);
        dest.writeInt(this.pointLineFlag);
        dest.writeString(this.slsTrackingNumber);
        dest.writeInt(this.orderAccount);
        dest.writeByte(this.showHeader ? (byte) 1 : (byte) 0);
        dest.writeInt(this.updateStatus);
        dest.writeString(this.failReason);
        dest.writeByte(this.forwardFeeNeedPay ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.forwardFee);
        dest.writeByte(this.returnFeeNeedPay ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.returnFee);
        dest.writeDouble(this.chargeableWeight);
        dest.writeInt(this.returnOrderType);
        dest.writeLong(this.scanTimeMillis);
    }

    /**
     * The fields of this existing instance are overwritten in place from a Parcel laid out by
     * writeToParcel; showDivider keeps its current value because it is not in the Parcel.
     */
    public void readFromParcel(Parcel dest) {
        if (PatchProxy.proxy(new Object[]{dest}, this, changeQuickRedirect, false, 10691, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.returnOrderId = dest.readString();
        this.thirdPartyTrackingNum = dest.readString();
        this.pointLineFlag = dest.readInt();
        this.slsTrackingNumber = dest.readString();
        this.orderAccount = dest.readInt();
        this.showHeader = dest.readByte() != 0;
        this.updateStatus = dest.readInt();
        this.failReason = dest.readString();
        this.forwardFeeNeedPay = dest.readByte() != 0;
        this.forwardFee = dest.readDouble();
        this.returnFeeNeedPay = dest.readByte() != 0;
        this.returnFee = dest.readDouble();
        this.chargeableWeight = dest.readDouble();
        this.returnOrderType = dest.readInt();
        this.scanTimeMillis = dest.readLong();
    }

    /**
     * CREATOR calls this constructor. It reads the same sequence as readFromParcel, after the
     * field initializers have already set showDivider to true.
     */
    public SameSellerOrderEntity(Parcel in) {
        this.returnOrderId = in.readString();
        this.thirdPartyTrackingNum = in.readString();
        this.pointLineFlag = in.readInt();
        this.slsTrackingNumber = in.readString();
        this.orderAccount = in.readInt();
        this.showHeader = in.readByte() != 0;
        this.updateStatus = in.readInt();
        this.failReason = in.readString();
        this.forwardFeeNeedPay = in.readByte() != 0;
        this.forwardFee = in.readDouble();
        this.returnFeeNeedPay = in.readByte() != 0;
        this.returnFee = in.readDouble();
        this.chargeableWeight = in.readDouble();
        this.returnOrderType = in.readInt();
        this.scanTimeMillis = in.readLong();
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances from a
     * Parcel; newArray only allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<SameSellerOrderEntity> CREATOR = new Parcelable.Creator<SameSellerOrderEntity>() {
        @Override
        public SameSellerOrderEntity createFromParcel(Parcel source) {
            return new SameSellerOrderEntity(source);
        }

        @Override
        public SameSellerOrderEntity[] newArray(int size) {
            return new SameSellerOrderEntity[size];
        }
    };
}
