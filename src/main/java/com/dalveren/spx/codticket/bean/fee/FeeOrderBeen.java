/*
 * Models one shipment's fee record. Gson fills the fields from the SerializedName keys, and the
 * Parcelable code copies all fourteen fields in one fixed order so the record can pass between
 * Android components. Three calculate flags decide which of the cod, forward and return amounts
 * count: getFeeAmount() adds up the flagged amounts, while getFeeAmount(Context) builds a
 * formatted label chosen by the account's function type. Several methods first ask PatchProxy
 * whether it handles the call and, if it does, return its result instead of running their own
 * body.
 */
package com.dalveren.spx.codticket.bean.fee;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.cod.IOrderBean;

import com.dalveren.spx.base.utils.FormatUtils;

import com.dalveren.spx.base.manager.AccountManager;

import com.dalveren.spx.base.R;

public class FeeOrderBeen implements IOrderBean {

    /**
     * Static, so it is shared by every instance and by CREATOR; it is handed to each
     * PatchProxy.proxy call along with the arguments and the expected return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("return_shipping_fee_amount")
    public double returnShippingFeeAmount;
    @SerializedName("driver_id")
    public int driverId;
    @SerializedName("actual_payment_amount")
    public int actualPaymentAmount;
    @SerializedName("cod_payment_amount")
    public double codPaymentAmount;
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("forward_shipping_fee_amount")
    public double forwardShippingFeeAmount;
    @SerializedName("delivered_time")
    public long deliveredTime;
    /**
     * Each calculate flag counts as set only when it is greater than zero; zero or a negative
     * value leaves its amount out of both totals and labels.
     */
    @SerializedName("rsf_calculate_flag")
    public int rsfCalculateFlag;
    @SerializedName("asf_calculate_flag")
    public int asfCalculateFlag;
    @SerializedName("cod_calculate_flag")
    public int codCalculateFlag;
    @SerializedName("order_station_name")
    public String stationName;

    /**
     * Gson can build instances through this no-arg constructor before filling the annotated
     * fields.
     */
    public FeeOrderBeen() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, type by type; adding or moving a field
     * means changing this constructor, writeToParcel and readFromParcel together, or later values
     * are read from the wrong bytes.
     */
    public FeeOrderBeen(Parcel in) {
        returnShippingFeeAmount = in.readDouble();
        driverId = in.readInt();
        actualPaymentAmount = in.readInt();
        codPaymentAmount = in.readDouble();
        id = in.readInt();
        status = in.readInt();
        ctime = in.readLong();
        shipmentId = in.readString();
        forwardShippingFeeAmount = in.readDouble();
        deliveredTime = in.readLong();
        rsfCalculateFlag = in.readInt();
        asfCalculateFlag = in.readInt();
        codCalculateFlag = in.readInt();
        stationName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If PatchProxy handles the call, this method writes nothing at all.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6936, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeDouble(returnShippingFeeAmount);
        dest.writeInt(driverId);
        dest.writeInt(actualPaymentAmount);
        dest.writeDouble(codPaymentAmount);
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeLong(ctime);
        dest.writeString(shipmentId);
        dest.writeDouble(forwardShippingFeeAmount);
        dest.writeLong(deliveredTime);
        dest.writeInt(rsfCalculateFlag);
        dest.writeInt(asfCalculateFlag);
        dest.writeInt(codCalculateFlag);
        dest.writeString(stationName);
    }

    /**
     * Refills an existing object in place, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        if (PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6937, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        returnShippingFeeAmount = in.readDouble();
        driverId = in.readInt();
        actualPaymentAmount = in.readInt();
        codPaymentAmount = in.readDouble();
        id = in.readInt();
        status = in.readInt();
        ctime = in.readLong();
        shipmentId = in.readString();
        forwardShippingFeeAmount = in.readDouble();
        deliveredTime = in.readLong();
        rsfCalculateFlag = in.readInt();
        asfCalculateFlag = in.readInt();
        codCalculateFlag = in.readInt();
        stationName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * createFromParcel goes through createFromParcelInternal to the Parcel constructor, and
     * newArray goes through newArrayInternal; each outer layer gives PatchProxy the first chance
     * to supply the result.
     */
    public static final Parcelable.Creator<FeeOrderBeen> CREATOR = new Parcelable.Creator<FeeOrderBeen>() {

        public FeeOrderBeen createFromParcelInternal(Parcel in) {
            // Here this is the Creator object, not a FeeOrderBeen.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6929, new Class[]{Parcel.class}, FeeOrderBeen.class);
            if (result.isSupported) {
                return (FeeOrderBeen) result.result;
            }
            return new FeeOrderBeen(in);
        }

        public FeeOrderBeen[] newArrayInternal(int size) {
            return new FeeOrderBeen[size];
        }

        @Override
        public FeeOrderBeen createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 6931, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return (FeeOrderBeen) result.result;
            }
            return createFromParcelInternal(in);
        }

        @Override
        public FeeOrderBeen[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6930, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (FeeOrderBeen[]) result.result;
            }
            return newArrayInternal(size);
        }
    };

    public int getAsfCalculateFlag() {
        return asfCalculateFlag;
    }

    public int getCodCalculateFlag() {
        return codCalculateFlag;
    }

    public double getCodPaymentAmount() {
        return codPaymentAmount;
    }

    public long getCtime() {
        return ctime;
    }

    @Override
    public long getDeliveredTime() {
        return deliveredTime;
    }

    public int getDriverId() {
        return driverId;
    }

    @Override
    public double getFeeAmount() {
        // Sums only the flagged amounts. Example: cod flag 1 with 10.0, asf flag 0 with 5.0, rsf
        // flag 1 with 3.0 gives 10.0 + 3.0 = 13.0; with all three flags at zero the result is 0.
        double feeAmount = 0;
        if (codCalculateFlag > 0) feeAmount += codPaymentAmount;
        if (asfCalculateFlag > 0) feeAmount += forwardShippingFeeAmount;
        if (rsfCalculateFlag > 0) feeAmount += returnShippingFeeAmount;
        return feeAmount;
    }

    public String getFeeAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6935, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The account's function type chooses which amounts the label shows; the Context is only
        // needed for string resources.
        int mode = AccountManager.getInstance().getFunctionType();
        // 0: delivery, 2: pick up, 4: return
        switch (mode) {
            case 0:
                return getDeliveryFee(context);
            case 2:
                return getPickUpFee(context);
            case 4:
                return getReturnFee(context);
            default:
                break;
        }
        // Any other function type, such as 1 or 3, yields an empty string instead of a label.
        return "";
    }

    public double getForwardShippingFeeAmount() {
        return forwardShippingFeeAmount;
    }

    public int getId() {
        return id;
    }

    public double getReturnShippingFeeAmount() {
        return returnShippingFeeAmount;
    }

    public int getRsfCalculateFlag() {
        return rsfCalculateFlag;
    }

    @Override
    public String getShipmentId() {
        return shipmentId;
    }

    @Override
    public String getStationName() {
        return stationName;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    @Override
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String getPickUpFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6932, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the forward amount matters here, and it comes back as a bare formatted number with
        // no string resource, so the Context is used only for the PatchProxy check.
        if (asfCalculateFlag <= 0) return "";
        return FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true);
    }

    private String getDeliveryFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6934, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delivery ignores the rsf flag. With neither flag set the label is empty; with both it is
        // ship_cod_asf with the cod amount first; with one it is that amount's own string.
        // Example: cod flag 1 and asf flag 0 gives ship_cod filled with codPaymentAmount.
        if (codCalculateFlag <= 0 && asfCalculateFlag <= 0) return "";
        if (codCalculateFlag > 0 && asfCalculateFlag > 0) {
            return context.getString(R.string.ship_cod_asf, FormatUtils.formatDecimalAmount(codPaymentAmount, true), FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true));
        } else if (codCalculateFlag > 0) {
            return context.getString(R.string.ship_cod, FormatUtils.formatDecimalAmount(codPaymentAmount, true));
        } else {
            return context.getString(R.string.ship_asf, FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true));
        }
    }

    private String getReturnFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6933, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Return ignores the cod flag and mirrors the delivery rules with the forward and return
        // amounts. Example: asf flag 0 and rsf flag 2 gives ship_return filled with
        // returnShippingFeeAmount.
        if (asfCalculateFlag <= 0 && rsfCalculateFlag <= 0) return "";
        if (asfCalculateFlag > 0 && rsfCalculateFlag > 0) {
            return context.getString(R.string.ship_forward_return, FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true), FormatUtils.formatDecimalAmount(returnShippingFeeAmount, true));
        } else if (asfCalculateFlag > 0) {
            return context.getString(R.string.ship_forward, FormatUtils.formatDecimalAmount(forwardShippingFeeAmount, true));
        } else {
            return context.getString(R.string.ship_return, FormatUtils.formatDecimalAmount(returnShippingFeeAmount, true));
        }
    }
}
