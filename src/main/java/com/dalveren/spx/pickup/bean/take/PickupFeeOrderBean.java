/*
 * Holds one pickup order's fee data, both as a row in a list and as an Android Parcelable: its
 * identifiers, source flag, payment codes, three sets of weight and dimensions, and the computed
 * shipping fee and chargeable weight. Instances come from a check result through fromCheckBean, or
 * from the constructors and newPickupToBean for scanned numbers with optional label text. Entered
 * dimensions are staged in the driverInput fields. They are copied into the driver fields only by
 * confirmInputDimensions, which updateFromCalculateResult runs when an error-free fee result for
 * the same shipment arrives. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order.
 */
package com.dalveren.spx.pickup.bean.take;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Fields are public and also have getters and setters, so callers can change state without going
 * through any setter.
 */
public class PickupFeeOrderBean implements PickupTakeDisplayEntity, Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PickupFeeOrderBean> CREATOR = new Creator<PickupFeeOrderBean>() {
        @Override
        public PickupFeeOrderBean createFromParcel(Parcel in) {
            return new PickupFeeOrderBean(in);
        }

        @Override
        public PickupFeeOrderBean[] newArray(int size) {
            return new PickupFeeOrderBean[size];
        }
    };

    public String shipmentId;
    public String pickupTaskId;

    public String thirdPartyTrackingNo;
    public int pointLineFlag;
    public String slsTrackingNumber;
    public long scanMillis;

    /**
     * Linked sub-orders. This may be null, which getSptoOrderList and getOrderCount turn into an
     * empty list and 0.
     */
    public List<BriefPickupOrderBean> sptoOrderList;
    /**
     * Defaults to true, so a bean from any constructor other than the Parcel one (or
     * fromCheckBean, which sets it) is treated as having the source flag, and supportWeigh returns
     * false for it.
     */
    public boolean isFromShopee = true;
    public boolean isOfflineResult;
    public boolean isDropOff;
    /**
     * Starts at -1 and stays there until setShippingFee, a successful updateFromCalculateResult,
     * or unparcelling sets it.
     */
    public double shippingFee = -1;
    public double chargeableWeight;

    public int paymentRole;

    public int paymentMethodForward;
    /**
     * Selection state for the list. It is transient and not written to the Parcel, so an
     * unparcelled bean gets true again from this initializer.
     */
    public transient boolean isChecked = true;

    /**
     * Set from the check result in fromCheckBean, where the lengths are rounded to whole numbers.
     */
    public double senderWeight;
    public int senderLength;
    public int senderWidth;
    public int senderHeight;

    /**
     * Confirmed values. They change only through their setters or when confirmInputDimensions
     * copies the input values over them.
     */
    public double driverWeight;
    public int driverLength;
    public int driverWidth;
    public int driverHeight;

    /**
     * Staging values for what is being entered. They do not affect driverWeight or
     * getChargeableWeightChecked until confirmInputDimensions runs.
     */
    public double driverInputWeight;
    public int driverInputLength;
    public int driverInputWidth;
    public int driverInputHeight;

    public boolean isDimenInputByParcelSize;
    public String addressId;
    public boolean showLabel;
    public String labelMessage;
    public boolean isSkipWeight;

    @Keep
    public PickupFeeOrderBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans travel as one byte
     * where nonzero means true. Adding or reordering a field on one side only would shift every
     * later read.
     */
    public PickupFeeOrderBean(Parcel in) {
        shipmentId = in.readString();
        pickupTaskId = in.readString();
        isFromShopee = in.readByte() != 0;
        paymentRole = in.readInt();
        shippingFee = in.readDouble();
        chargeableWeight = in.readDouble();
        paymentMethodForward = in.readInt();
        senderWeight = in.readDouble();
        senderLength = in.readInt();
        senderWidth = in.readInt();
        senderHeight = in.readInt();
        driverWeight = in.readDouble();
        driverLength = in.readInt();
        driverWidth = in.readInt();
        driverHeight = in.readInt();
        driverInputWeight = in.readDouble();
        driverInputLength = in.readInt();
        driverInputWidth = in.readInt();
        driverInputHeight = in.readInt();
        isDimenInputByParcelSize = in.readByte() != 0;
        addressId = in.readString();
        isDropOff = in.readByte() != 0;
        // Returns null when writeToParcel wrote a null list, so sptoOrderList can still be null
        // after unparcelling.
        sptoOrderList = in.createTypedArrayList(BriefPickupOrderBean.CREATOR);
        thirdPartyTrackingNo = in.readString();
        pointLineFlag = in.readInt();
        slsTrackingNumber = in.readString();
        scanMillis = in.readLong();
        isOfflineResult = in.readByte() != 0;
        showLabel = in.readByte() != 0;
        labelMessage = in.readString();
        isSkipWeight = in.readByte() != 0;
    }

    /**
     * Creates a non-drop-off bean for a scanned tracking number. It stores the given list
     * reference itself, so later changes to that list show through.
     */
    public static PickupFeeOrderBean newPickupToBean(
            String trackingNumber,
            List<BriefPickupOrderBean> sptoBeans) {
        PickupFeeOrderBean bean = new PickupFeeOrderBean(trackingNumber, false);
        bean.sptoOrderList = sptoBeans;
        return bean;
    }

    /**
     * Same as the two-argument factory, but it also sets the label flag and message.
     */
    public static PickupFeeOrderBean newPickupToBean(String trackingNumber,
            List<BriefPickupOrderBean> sptoBeans, boolean showLabel, String labelMessage) {
        PickupFeeOrderBean bean = new PickupFeeOrderBean(
                trackingNumber,
                false,
                showLabel,
                labelMessage);
        bean.sptoOrderList = sptoBeans;
        return bean;
    }

    @Override
    public int getItemType() {
        // The source flag picks the row type: 2 when it is true, 3 otherwise.
        return isFromShopee
                ? PickupTakeDisplayEntity.ITEM_TYPE_ORDER_SHOPEE
                : PickupTakeDisplayEntity.ITEM_TYPE_ORDER_NON_SHOPEE;
    }

    /**
     * Copies a check result into a fresh bean. The driver, input and fee fields keep their
     * defaults (0, and -1 for shippingFee), sptoOrderList stays null and showLabel stays false.
     */
    @NonNull
    public static PickupFeeOrderBean fromCheckBean(
            @NonNull PickupCheckOrderResultBean checkOrder) {
        PickupFeeOrderBean bean = new PickupFeeOrderBean();
        bean.shipmentId = checkOrder.getShipmentId();
        bean.pickupTaskId = checkOrder.getPickupTaskId();
        bean.isFromShopee = checkOrder.isFromShopee();
        bean.paymentRole = checkOrder.getPaymentRole();
        bean.setPaymentMethodForward(checkOrder.getPaymentMethodForward());
        bean.setSenderWeight(checkOrder.getSenderWeight());
        // Math.round goes to the nearest whole value with halves rounded up, so 12.5 becomes 13
        // and 12.4 becomes 12 before the cast to int.
        bean.setSenderLength((int) Math.round(checkOrder.getSenderLength()));
        bean.setSenderWidth((int) Math.round(checkOrder.getSenderWidth()));
        bean.setSenderHeight((int) Math.round(checkOrder.getSenderHeight()));
        bean.setAddressId(checkOrder.getAddressId());
        bean.setDropOff(checkOrder.isDropOff());
        bean.setThirdPartyTrackingNo(checkOrder.getThirdPartyTrackingNum());
        bean.setPointLineFlag(checkOrder.getPointLineFlag());
        bean.setSlsTrackingNumber(checkOrder.getSlsTrackingNumber());
        bean.setScanMillis(checkOrder.getPickedUpMillis());
        return bean;
    }

    /**
     * The tracking number becomes shipmentId; every field not set here keeps its initializer
     * value.
     */
    public PickupFeeOrderBean(String trackingNumber, boolean isDropOff) {
        this.shipmentId = trackingNumber;
        this.isDropOff = isDropOff;
    }

    public PickupFeeOrderBean(
            String trackingNumber,
            boolean isDropOff,
            boolean showLabel,
            String labelMessage) {
        this.shipmentId = trackingNumber;
        this.isDropOff = isDropOff;
        this.showLabel = showLabel;
        this.labelMessage = labelMessage;
    }

    public PickupFeeOrderBean(
            String trackingNumber,
            String thirdPartyNumber,
            String slsTrackingNumber,
            boolean isDropOff) {
        this.shipmentId = trackingNumber;
        this.thirdPartyTrackingNo = thirdPartyNumber;
        this.slsTrackingNumber = slsTrackingNumber;
        this.isDropOff = isDropOff;
    }

    public PickupFeeOrderBean(
            String trackingNumber,
            String thirdPartyNumber,
            String slsTrackingNumber,
            boolean isDropOff,
            long scanMillis,
            boolean isOfflineResult) {
        this.shipmentId = trackingNumber;
        this.thirdPartyTrackingNo = thirdPartyNumber;
        this.slsTrackingNumber = slsTrackingNumber;
        this.isDropOff = isDropOff;
        this.scanMillis = scanMillis;
        this.isOfflineResult = isOfflineResult;
    }

    /**
     * Combines the six-argument form with the label flag and message.
     */
    public PickupFeeOrderBean(
            String trackingNumber,
            String thirdPartyNumber,
            String slsTrackingNumber,
            boolean isDropOff,
            long scanMillis,
            boolean isOfflineResult,
            boolean showLabel,
            String labelMessage) {
        this.shipmentId = trackingNumber;
        this.thirdPartyTrackingNo = thirdPartyNumber;
        this.slsTrackingNumber = slsTrackingNumber;
        this.isDropOff = isDropOff;
        this.scanMillis = scanMillis;
        this.isOfflineResult = isOfflineResult;
        this.showLabel = showLabel;
        this.labelMessage = labelMessage;
    }

    /**
     * Prefers the calculated chargeable weight and falls back to the confirmed driver weight when
     * it is zero or negative. For example, chargeableWeight 0 with driverWeight 2.5 gives 2.5,
     * while chargeableWeight 3.0 gives 3.0.
     */
    public double getChargeableWeightChecked() {
        if (chargeableWeight > 0) {
            return chargeableWeight;
        }
        return driverWeight;
    }

    /**
     * Never returns null. A missing list becomes Collections.emptyList(), which cannot be
     * modified, so callers must not add to the result.
     */
    @NonNull
    public List<BriefPickupOrderBean> getSptoOrderList() {
        if (Objects.isNull(sptoOrderList)) {
            return Collections.emptyList();
        }
        return sptoOrderList;
    }

    /**
     * Applies a fee result only if its shipment id equals this bean's (two nulls count as equal)
     * and its error description is null or empty. Otherwise nothing changes, including the driver
     * dimensions.
     */
    public void updateFromCalculateResult(@NonNull PickupCalculateFeeResultBean resultBean) {
        if (Objects.equals(shipmentId, resultBean.getShipmentId())) {
            if (!TextUtils.isEmpty(resultBean.getErrorDesc())) {
                return;
            }
        } else {
            return;
        }
        // Commits the staged input dimensions first, so the confirmed dimensions change only
        // together with an accepted fee result.
        confirmInputDimensions();
        setShippingFee(resultBean.getShippingFee());
        setChargeableWeight(resultBean.getChargeableWeight());
        setPaymentMethodForward(resultBean.getPaymentMethodForward());
    }

    /**
     * Copies all four input values onto the confirmed driver fields. Calling it twice gives the
     * same result, since the inputs are not touched.
     */
    public void confirmInputDimensions() {
        driverWeight = driverInputWeight;
        driverLength = driverInputLength;
        driverWidth = driverInputWidth;
        driverHeight = driverInputHeight;
    }

    public int getPaymentRole() {
        return paymentRole;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    /**
     * Leaves the choice between the two numbers to the ITrackingNumberDiff registered with
     * CDiffManager. It passes the raw slsTrackingNumber field, which may be null, not the
     * empty-string form from getSlsTrackingNumber.
     */
    public String getShipmentIdOrTrackingNumber() {
        return CDiffManager.getInstance().getDiff(ITrackingNumberDiff.class).getShipmentIdOrTrackingNumber(slsTrackingNumber, shipmentId);
    }

    public boolean isNonShopee() {
        return !isFromShopee;
    }

    public boolean isFromShopee() {
        return isFromShopee;
    }

    public double getSenderWeight() {
        return senderWeight;
    }

    public int getSenderLength() {
        return senderLength;
    }

    public int getSenderWidth() {
        return senderWidth;
    }

    public int getSenderHeight() {
        return senderHeight;
    }

    public double getDriverWeight() {
        return driverWeight;
    }

    public int getDriverLength() {
        return driverLength;
    }

    public int getDriverWidth() {
        return driverWidth;
    }

    public int getDriverHeight() {
        return driverHeight;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getChargeableWeight() {
        return chargeableWeight;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSenderWeight(double senderWeight) {
        this.senderWeight = senderWeight;
    }

    public void setSenderLength(int senderLength) {
        this.senderLength = senderLength;
    }

    public void setSenderWidth(int senderWidth) {
        this.senderWidth = senderWidth;
    }

    public void setSenderHeight(int senderHeight) {
        this.senderHeight = senderHeight;
    }

    public void setDriverWeight(double driverWeight) {
        this.driverWeight = driverWeight;
    }

    public void setDriverLength(int driverLength) {
        this.driverLength = driverLength;
    }

    public void setDriverWidth(int driverWidth) {
        this.driverWidth = driverWidth;
    }

    public void setDriverHeight(int driverHeight) {
        this.driverHeight = driverHeight;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setChargeableWeight(double chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public int getDriverInputLength() {
        return driverInputLength;
    }

    public double getDriverInputWeight() {
        return driverInputWeight;
    }

    public int getDriverInputWidth() {
        return driverInputWidth;
    }

    public int getDriverInputHeight() {
        return driverInputHeight;
    }

    public void setDriverInputLength(int driverInputLength) {
        this.driverInputLength = driverInputLength;
    }

    public void setDriverInputWeight(double driverInputWeight) {
        this.driverInputWeight = driverInputWeight;
    }

    public void setDriverInputWidth(int driverInputWidth) {
        this.driverInputWidth = driverInputWidth;
    }

    public void setDriverInputHeight(int driverInputHeight) {
        this.driverInputHeight = driverInputHeight;
    }

    public boolean isDimenInputByParcelSize() {
        return isDimenInputByParcelSize;
    }

    public void setDimenInputByParcelSize(boolean dimenInputByParcelSize) {
        isDimenInputByParcelSize = dimenInputByParcelSize;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public boolean isDropOff() {
        return isDropOff;
    }

    public void setDropOff(boolean dropOff) {
        isDropOff = dropOff;
    }

    public boolean isOfflineResult() {
        return isOfflineResult;
    }

    public void setOfflineResult(boolean offlineResult) {
        isOfflineResult = offlineResult;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public String getLabelMessage() {
        return labelMessage;
    }

    public boolean isSkipWeight() {
        return isSkipWeight;
    }

    public void setSkipWeight(boolean skipWeight) {
        isSkipWeight = skipWeight;
    }

    /**
     * Counts sub-orders through getSptoOrderList, so a null list gives 0.
     */
    public int getOrderCount() {
        return getSptoOrderList().size();
    }

    public String getThirdPartyTrackingNo() {
        return thirdPartyTrackingNo;
    }

    public void setThirdPartyTrackingNo(String thirdPartyTrackingNumber) {
        this.thirdPartyTrackingNo = thirdPartyTrackingNumber;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public void setPointLineFlag(int pointLineFlag) {
        this.pointLineFlag = pointLineFlag;
    }

    /**
     * Only the value 1 marks a point-line order; 0 or any other number gives false.
     */
    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }

    /**
     * Turns null or empty into an empty string, so callers never receive null from this getter.
     */
    public String getSlsTrackingNumber() {
        return TextUtils.isEmpty(slsTrackingNumber) ? "" : slsTrackingNumber;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public long getScanMillis() {
        return scanMillis;
    }

    public void setScanMillis(long scanMillis) {
        this.scanMillis = scanMillis;
    }

    public int getPaymentMethodForward() {
        return paymentMethodForward;
    }

    public void setPaymentMethodForward(int paymentMethodForward) {
        this.paymentMethodForward = paymentMethodForward;
    }

    public boolean supportWeigh() {
        if (isFromShopee()) {
            return false;
        }
        if (AppEnvironment.isVariantL()) {
            return true;
        }
        if (AppEnvironment.isVariantI() && getPaymentRole() == 1
                && getPaymentMethodForward() == 1) {
            return true;
        }
        return false;
    }

    public boolean supportShowAsfTag() {
        return AppEnvironment.isVariantI() && supportWeigh();
    }

    /**
     * Lists only identifiers, flags and fee fields; dimensions, sub-orders and label data are left
     * out.
     */
    @Override
    public String toString() {
        return "PickupFeeOrderBean{" +
                "shipmentId='" + shipmentId + '\'' +
                ", thirdPartyTrackingNo=" + thirdPartyTrackingNo +
                ", pointLineFlag=" + pointLineFlag +
                ", isFromShopee=" + isFromShopee +
                ", paymentRole=" + paymentRole +
                ", shippingFee=" + shippingFee +
                ", chargeableWeight=" + chargeableWeight +
                ", paymentMethodForward=" + paymentMethodForward +
                '}';
    }

    /**
     * 0 signals that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor, so any new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shipmentId);
        dest.writeString(pickupTaskId);
        dest.writeByte((byte) (isFromShopee ? 1 : 0));
        dest.writeInt(paymentRole);
        dest.writeDouble(shippingFee);
        dest.writeDouble(chargeableWeight);
        dest.writeInt(paymentMethodForward);

        dest.writeDouble(senderWeight);
        dest.writeInt(senderLength);
        dest.writeInt(senderWidth);
        dest.writeInt(senderHeight);

        dest.writeDouble(driverWeight);
        dest.writeInt(driverLength);
        dest.writeInt(driverWidth);
        dest.writeInt(driverHeight);

        dest.writeDouble(driverInputWeight);
        dest.writeInt(driverInputLength);
        dest.writeInt(driverInputWidth);
        dest.writeInt(driverInputHeight);

        dest.writeByte((byte) (isDimenInputByParcelSize ? 1 : 0));
        dest.writeString(addressId);
        dest.writeByte((byte) (isDropOff ? 1 : 0));
        // writeTypedList records a null list as length -1, which lets the reader restore null.
        dest.writeTypedList(sptoOrderList);
        dest.writeString(thirdPartyTrackingNo);
        dest.writeInt(pointLineFlag);
        dest.writeString(slsTrackingNumber);
        dest.writeLong(scanMillis);
        dest.writeByte((byte) (isOfflineResult ? 1 : 0));
        dest.writeByte((byte) (showLabel ? 1 : 0));
        dest.writeString(labelMessage);
        dest.writeByte((byte) (isSkipWeight ? 1 : 0));
    }
    /**
     * Order rows are never list headers.
     */
    @Override
    public boolean isHeader() {
        return false;
    }
}
