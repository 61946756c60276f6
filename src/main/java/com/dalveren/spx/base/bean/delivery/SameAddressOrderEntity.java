/*
 * Models one order in a group delivered to the same address, carrying server data and per-row UI
 * state such as the header, divider, hint, update status, scan time and video loading flags. It
 * can be built from a bare id, copied from a DeliveryOrderBean, filled by Gson through the
 * SerializedName keys, or rebuilt from a Parcel. The fee methods share one rule: codAmount counts
 * only when PaymentMethodUtils.isCod accepts paymentMethod, and the forward shipping fee comes
 * from shippingFeeBean, or 0 when it is null. Most computed methods first ask PatchProxy whether a
 * patch replaces them. writeToParcel and the Parcel constructor must stay in the same field order.
 */
package com.dalveren.spx.base.bean.delivery;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.StringUtil;
import com.dalveren.spx.base.BaseStrings;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countryexternal.IExternalAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.PaymentMethodUtils;
import com.dalveren.spx.base.utils.PriceFormatUtils;

import java.io.Serializable;
import java.util.Objects;

public class SameAddressOrderEntity implements Serializable, Parcelable {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the returned result is
     * not supported, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Allowed values for updateStatus; a new instance starts at UPDATE_STATUS_PENDING.
     */
    public static final int UPDATE_STATUS_SCANNED = -1;
    public static final int UPDATE_STATUS_PENDING = 0;
    public static final int UPDATE_STATUS_SUCCESS = 1;
    public static final int UPDATE_STATUS_FAILED = 3;
    public static final int UPDATE_STATUS_ON_HOLD = 4;

    /**
     * Set alone by the String constructor, and printed by toString under the label shipmentId.
     */
    @SerializedName("delivery_order_id")
    public String deliveryOrderId;
    @SerializedName("payment_method")
    public String paymentMethod;
    /**
     * Counted in the shipping fee totals only for COD payment methods, but returned as is by
     * getUnpaidCodAmount once its gates pass.
     */
    @SerializedName("cod_amount")
    public double codAmount;
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("order_account")
    public int orderAccount;
    /**
     * isCodCollected reads status 9 from this; a null value means not collected.
     */
    @SerializedName("cod_info")
    public DeliveryCodInfoBean codInfo;

    /** UI 标记 */
    public boolean showHeader = false;

    /** UI 标记 */
    public int updateStatus = UPDATE_STATUS_PENDING;
    /** UI 标记 */
    public String failReason;
    /** UI 标记 */
    public boolean hideDivider = false;
    /** UI 标记 */
    public boolean showHint = false;
    /** UI 标记 */
    public long scanTimeMillis;

    /**
     * Source of the forward shipping fee in every fee method; null is treated as a fee of 0.
     */
    @SerializedName("shipping_fee")
    public ShippingFeeBean shippingFeeBean;

    /**
     * Has no SerializedName, so Gson maps it by its field name; the DeliveryOrderBean constructor
     * leaves it null, so it is set only through the setter or a Parcel.
     */
    public ExtraVideoInfoBean extraVideoInfoBean;

    /**
     * isSpOrder is true when this is 2 or 3, which zeroes both unpaid amounts.
     */
    @SerializedName("delivery_order_type")
    public int deliveryOrderType;

    @SerializedName("show_video_flag")
    public boolean showVideoFlag;
    public boolean isVideoLoading;

    @SerializedName("assignment_task_id")
    public String assignmentTaskId;

    @SerializedName("buyer_tax_id")
    public String buyerTaxId;
    @SerializedName("otp_code")
    public String otpCode;
    /**
     * isShowHighValue returns this only when otpCode is non-empty.
     */
    @SerializedName("is_check_otp_code")
    public boolean isCheckOtp;
    /**
     * Local flag that starts false; neither constructor copies it from server data, but it
     * survives parcelling.
     */
    public boolean unableToCheck = false;
    @SerializedName("third_party_tracking_num")
    public String thirdPartyTrackingNum;
    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber;
    @SerializedName("point_line_flag")
    public int pointLineFlag;
    /**
     * An empty or null value makes isBelongToCurrentDriver return true for any logged-in user.
     */
    @SerializedName("driver_id")
    public String driverId;
    /**
     * Room stores this under the column delivery_instructions; getReceiveType and getContactType
     * fall back to 0 when it is null.
     */
    @ColumnInfo(name = "delivery_instructions")
    @SerializedName("delivery_instructions")
    public DeliveryInstructionsBean mInstructionsBean;

    @SerializedName("is_cod_amount_change")
    public boolean isCodAmountChange;

    /** 如果这个值为 true，说明该订单正向单产生了运费 */
    @SerializedName("forward_fee_need_pay")
    public boolean forwardFeeNeedPay;

    /** 正向单的运费金额 */
    @SerializedName("forward_fee")
    public double forwardFee;

    /** 如果这个值为 true，说明该订单退件单产生了运费 */
    @SerializedName("return_fee_need_pay")
    public boolean returnFeeNeedPay;

    /** 退件单的运费金额 */
    @SerializedName("return_fee")
    public double returnFee;

    /**
     * Only the id is set; every other field keeps its Java default or initializer, so all fee
     * methods see 0 amounts and a null shippingFeeBean.
     */
    public SameAddressOrderEntity(String shipmentId) {
        this.deliveryOrderId = shipmentId;
    }

    /**
     * Copies the server fields from the bean; assignmentTaskId, the two tracking numbers,
     * pointLineFlag, extraVideoInfoBean and all UI flags keep their defaults.
     */
    public SameAddressOrderEntity(@NonNull DeliveryOrderBean bean) {
        this.deliveryOrderId = bean.getOrderId();
        this.deliveryOrderType = bean.getDeliveryOrderType();
        this.paymentMethod = bean.getPaymentMethod();
        this.codAmount = bean.getCodAmount();
        this.orderType = bean.getOrderType();
        this.orderAccount = bean.getOrderAccount();
        this.codInfo = bean.getCodInfo();
        this.shippingFeeBean = bean.getShippingFeeBean();
        this.showVideoFlag = bean.isShowVideoFlag();
        this.buyerTaxId = bean.getBuyerTaxId();
        this.otpCode = bean.getOtpCode();
        this.isCheckOtp = bean.isCheckOtp();
        this.driverId = bean.getDriverId();
        this.mInstructionsBean = bean.getInstructionsBean();
        this.isCodAmountChange = bean.isCodAmountChange();
        this.forwardFeeNeedPay = bean.isForwardFeeNeedPay();
        this.forwardFee = bean.getForwardFee();
        this.returnFeeNeedPay = bean.isReturnFeeNeedPay();
        this.returnFee = bean.getReturnFee();
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public boolean isHideDivider() {
        return hideDivider;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public void setScanTimeMillis(long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

    /**
     * The context only reaches the patch hook; the body says yes when the total is positive, e.g.
     * a COD order of 50 with no shippingFeeBean gives 50 > 0, so true.
     */
    public boolean supportShippingFee(Context context) {
        // When a patch is registered for method id 10489, its boxed result replaces the body; each
        // method here passes its own distinct id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10489, new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getTotalShippingFee() > 0;
    }

    /**
     * 获取费用，包含 fsf 和 cod
     */
    public String getDetailShippingFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10492, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The local shadows the field so that non-COD orders contribute 0 even when the codAmount
        // field holds a value.
        double codAmount = PaymentMethodUtils.isCod(paymentMethod) ? this.codAmount : 0.0;
        double fsfAmount = shippingFeeBean != null ? shippingFeeBean.getForwardShippingFeeAmount() : 0.0;
        // Picks the string by which amounts are positive: COD 30 with fee 5 gives ship_cod_asf
        // with both; COD 30 with fee 0 gives ship_cod; any other case, including both being 0,
        // falls to ship_asf with the formatted fee.
        if (codAmount > 0 && fsfAmount > 0) {
            return context.getString(BaseStrings.ship_cod_asf, PriceFormatUtils.format(codAmount, true), PriceFormatUtils.format(fsfAmount, true));
        } else if (codAmount > 0) {
            return context.getString(BaseStrings.ship_cod, PriceFormatUtils.format(codAmount, true));
        } else {
            return context.getString(BaseStrings.ship_asf, PriceFormatUtils.format(fsfAmount, true));
        }
    }

    /**
     * 获取费用总数
     */
    public String getTotalShippingFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10491, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        double totalFee = getTotalShippingFee();
        // Returns an empty string when the total is 0 or less, so the caller gets no label for
        // orders without fees.
        if (totalFee > 0) {
            return context.getString(BaseStrings.ship_total, PriceFormatUtils.format(totalFee, true));
        }
        return "";
    }

    /**
     * 获取费用总数
     */
    public double getTotalShippingFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10490, new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Same derivation as getDetailShippingFee; e.g. a non-COD order with codAmount 20 and a
        // forward fee of 4 totals 4, and a COD order with the same values totals 24.
        double codAmount = PaymentMethodUtils.isCod(paymentMethod) ? this.codAmount : 0.0;
        double fsfAmount = shippingFeeBean != null ? shippingFeeBean.getForwardShippingFeeAmount() : 0.0;
        return fsfAmount + codAmount;
    }

    public void setExtraVideoInfoBean(@Nullable ExtraVideoInfoBean extraVideoInfoBean) {
        this.extraVideoInfoBean = extraVideoInfoBean;
    }


    public ExtraVideoInfoBean getExtraVideoInfoBean() {
        return this.extraVideoInfoBean;
    }

    public int getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public void setDeliveryOrderType(int deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    public boolean isSpOrder() {
        // Not routed through PatchProxy; the order types other than 2 and 3 all return false.
        return deliveryOrderType == 2 || deliveryOrderType == 3;
    }

    public boolean isCodCollected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10493, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Requires a non-null codInfo whose status equals 9; any other status or a missing codInfo
        // means not collected.
        return codInfo != null && codInfo.getStatus() == 9;
    }

    public boolean isAsfCollected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10494, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates to the IExternalAppDiff service resolved through CDiffManager, passing
        // shippingFeeBean even when it is null.
        return CDiffManager.getInstance().getService(IExternalAppDiff.class).isAsfCollected(shippingFeeBean);
    }

    public boolean isShowVideoFlag() {
        return showVideoFlag;
    }

    public boolean isVideoLoading() {
        return isVideoLoading;
    }

    public void setVideoLoading(boolean videoLoading) {
        isVideoLoading = videoLoading;
    }

    /**
     * 剩余需要COD支付金额
     */
    public double getUnpaidCodAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10495, new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Checks run in this order: an order type of 2 or 3 wins first and returns 0 (the long 0L
        // widens to 0.0).
        if (isSpOrder()) {
            return 0L;
        }

        // In the driver or variant L environment, either COD or ASF collection clears the amount;
        // elsewhere only COD collection does.
        if (AppEnvironment.isDriverOrVariantL()) {
            if (isCodCollected() || isAsfCollected()) {
                return 0L;
            }
        } else {
            if (isCodCollected()) {
                return 0L;
            }
        }
        // Returns the stored codAmount without checking paymentMethod, unlike getTotalShippingFee;
        // e.g. codAmount 15 that is uncollected on a non-SP order returns 15.
        return getCodAmount();
    }

    /**
     * 剩余ASF金额
     */
    public double getUnpaidAsfAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10496, new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }

        // Uses the same gates as getUnpaidCodAmount, so a collected COD also clears the ASF amount
        // in every environment.
        if (isSpOrder()) {
            return 0L;
        }

        if (AppEnvironment.isDriverOrVariantL()) {
            if (isCodCollected() || isAsfCollected()) {
                return 0L;
            }
        } else {
            if (isCodCollected()) {
                return 0L;
            }
        }

        // After the gates, the unpaid ASF is the forward shipping fee, or 0 without a
        // shippingFeeBean.
        if (shippingFeeBean != null) {
            return shippingFeeBean.getForwardShippingFeeAmount();
        }
        return 0L;
    }

    public String getBuyerTaxId() {
        return buyerTaxId;
    }

    public void setBuyerTaxId(String buyerTaxId) {
        this.buyerTaxId = buyerTaxId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public boolean isCheckOtp() {
        return isCheckOtp;
    }

    public boolean isUnableToCheck() {
        return unableToCheck;
    }

    public void setUnableToCheck(boolean unableToCheck) {
        this.unableToCheck = unableToCheck;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public String getThirdPartyTrackingNum() {
        return thirdPartyTrackingNum;
    }

    public void setThirdPartyTrackingNum(String thirdPartyTrackingNum) {
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public void setPointLineFlag(int pointLineFlag) {
        this.pointLineFlag = pointLineFlag;
    }

    public String getDriverId() {
        return driverId;
    }

    public boolean isBelongToCurrentDriver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10497, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An unassigned order, with a null or empty driverId, counts as the current driver's;
        // otherwise Objects.equals compares it with the logged-in user id and does not throw on
        // nulls.
        return StringUtil.isEmpty(driverId) || Objects.equals(driverId, AccountManager.getInstance().getUserId());
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public DeliveryCodInfoBean getCodInfo() {
        return codInfo;
    }

    public int getReceiveType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10501, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 0 is the fallback whenever no instructions bean came with the order.
        return mInstructionsBean != null ? mInstructionsBean.getReceiveType() : 0;
    }

    public int getContactType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10500, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mInstructionsBean != null ? mInstructionsBean.getContactType() : 0;
    }

    public boolean isShowHighValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10499, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty OTP code hides the high-value marker even if isCheckOtp is true.
        if (TextUtils.isEmpty(otpCode)) {
            return false;
        }
        return isCheckOtp;
    }

    public boolean isCodAmountChange() {
        return isCodAmountChange;
    }

    public boolean isForwardFeeNeedPay() {
        return forwardFeeNeedPay;
    }

    public void setForwardFeeNeedPay(final boolean forwardFeeNeedPay) {
        this.forwardFeeNeedPay = forwardFeeNeedPay;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(final double forwardFee) {
        this.forwardFee = forwardFee;
    }

    public boolean isReturnFeeNeedPay() {
        return returnFeeNeedPay;
    }

    public void setReturnFeeNeedPay(final boolean returnFeeNeedPay) {
        this.returnFeeNeedPay = returnFeeNeedPay;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(final double returnFee) {
        this.returnFee = returnFee;
    }

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    public void setAssignmentTaskId(final String assignmentTaskId) {
        this.assignmentTaskId = assignmentTaskId;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10498, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints deliveryOrderId as shipmentId and isCheckOtp as isOtpOrder, and leaves out
        // orderAccount, codInfo, shippingFeeBean, the video fields and hideDivider.
        return "SameAddressOrderEntity{" +
                "shipmentId='" + deliveryOrderId + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", codAmount=" + codAmount +
                ", orderType=" + orderType +
                ", showHeader=" + showHeader +
                ", updateStatus=" + updateStatus +
                ", failReason='" + failReason + '\'' +
                ", scanTimeMillis=" + scanTimeMillis +
                ", buyerTaxId=" + buyerTaxId +
                ", otpCode=" + otpCode +
                ", isOtpOrder=" + isCheckOtp +
                ", unableToCheck=" + unableToCheck +
                ", slsTrackingNumber=" + slsTrackingNumber +
                ", thirdPartyTrackingNum=" + thirdPartyTrackingNum +
                ", pointLineFlag=" + pointLineFlag +
                ", driverId='" + driverId +
                ", mInstructionsBean='" + mInstructionsBean +
                ", isCodAmountChange=" + isCodAmountChange +
                ", forwardFeeNeedPay=" + forwardFeeNeedPay +
                ", forwardFee=" + forwardFee +
                ", returnFeeNeedPay=" + returnFeeNeedPay +
                ", returnFee=" + returnFee +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order and write type here must match the Parcel constructor one for one, so a
        // new field has to be added at the same position in both.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 10488, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(deliveryOrderId);
        parcel.writeString(paymentMethod);
        parcel.writeDouble(codAmount);
        parcel.writeInt(orderType);
        parcel.writeInt(orderAccount);
        // The nested beans go through writeParcelable with the same flags, and it also accepts
        // null values.
        parcel.writeParcelable(codInfo, i);
        // Booleans travel as a byte, 1 for true and 0 for false.
        parcel.writeByte(showHeader ? (byte) 1 : (byte) 0);
        parcel.writeInt(updateStatus);
        parcel.writeString(failReason);
        parcel.writeParcelable(shippingFeeBean, i);
        parcel.writeParcelable(extraVideoInfoBean, i);
        parcel.writeInt(deliveryOrderType);
        parcel.writeByte(hideDivider ? (byte) 1 : (byte) 0);
        parcel.writeLong(scanTimeMillis);
        parcel.writeByte(showVideoFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(isVideoLoading ? (byte) 1 : (byte) 0);
        parcel.writeString(assignmentTaskId);
        parcel.writeString(buyerTaxId);
        parcel.writeString(otpCode);
        parcel.writeByte(isCheckOtp ? (byte) 1 : (byte) 0);
        parcel.writeByte(unableToCheck ? (byte) 1 : (byte) 0);
        parcel.writeString(thirdPartyTrackingNum);
        parcel.writeString(slsTrackingNumber);
        parcel.writeInt(pointLineFlag);
        parcel.writeString(driverId);
        parcel.writeParcelable(mInstructionsBean, i);
        parcel.writeByte(isCodAmountChange ? (byte) 1 : (byte) 0);
        parcel.writeByte(forwardFeeNeedPay ? (byte) 1 : (byte) 0);
        parcel.writeDouble(forwardFee);
        parcel.writeByte(returnFeeNeedPay ? (byte) 1 : (byte) 0);
        parcel.writeDouble(returnFee);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel through the
     * Parcel constructor.
     */
    public static final Creator<SameAddressOrderEntity> CREATOR = new Creator<SameAddressOrderEntity>() {
        @Override
        public SameAddressOrderEntity createFromParcel(Parcel source) {
            return new SameAddressOrderEntity(source);
        }

        @Override
        public SameAddressOrderEntity[] newArray(int size) {
            return new SameAddressOrderEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; any non-zero byte reads back as true.
     */
    public SameAddressOrderEntity(Parcel parcel) {
        deliveryOrderId = parcel.readString();
        paymentMethod = parcel.readString();
        codAmount = parcel.readDouble();
        orderType = parcel.readInt();
        orderAccount = parcel.readInt();
        // Each nested bean is read with its own class's loader, and it comes back null when null
        // was written.
        codInfo = parcel.readParcelable(DeliveryCodInfoBean.class.getClassLoader());
        showHeader = parcel.readByte() != 0;
        updateStatus = parcel.readInt();
        failReason = parcel.readString();
        shippingFeeBean = parcel.readParcelable(ShippingFeeBean.class.getClassLoader());
        extraVideoInfoBean = parcel.readParcelable(ExtraVideoInfoBean.class.getClassLoader());
        deliveryOrderType = parcel.readInt();
        hideDivider = parcel.readByte() != 0;
        scanTimeMillis = parcel.readLong();
        showVideoFlag = parcel.readByte() != 0;
        isVideoLoading = parcel.readByte() != 0;
        assignmentTaskId = parcel.readString();
        buyerTaxId = parcel.readString();
        otpCode = parcel.readString();
        isCheckOtp = parcel.readByte() != 0;
        unableToCheck = parcel.readByte() != 0;
        thirdPartyTrackingNum = parcel.readString();
        slsTrackingNumber = parcel.readString();
        pointLineFlag = parcel.readInt();
        driverId = parcel.readString();
        mInstructionsBean = parcel.readParcelable(DeliveryInstructionsBean.class.getClassLoader());
        isCodAmountChange = parcel.readByte() != 0;
        forwardFeeNeedPay = parcel.readByte() != 0;
        forwardFee = parcel.readDouble();
        returnFeeNeedPay = parcel.readByte() != 0;
        returnFee = parcel.readDouble();
    }
}
