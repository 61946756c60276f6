/*
 * Describes one shipment in a fee ticket. It stores the COD amount and the forward and return
 * shipping fees as longs scaled by 100000, with one flag per fee that says whether that fee
 * applies. convertCostInOrderWithTicket fills these amounts and flags from feeList, and the
 * getReal* methods divide them back into decimals for the formatting and summing methods.
 * getFeeAmount(Context) chooses which fees to format from the account's function type, while
 * getFeeAmount() adds up the decimal amounts that apply. needCod and getDeliveryFee also depend on
 * whether the TicketHandlerContract service reports external-seller support.
 */
package com.dalveren.spx.codticket.bean.fee;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.cod.SppOrderDisplayEntity;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;

import java.io.Serializable;
import java.util.List;

public class FeeOrderBean implements Serializable, Parcelable, SppOrderDisplayEntity {
    public static final String TAG = "FeeOrderBean";
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName(value = "shipment_id")
    public String shipmentId;

    @SerializedName(value = "station_name")
    public String stationName;

    @SerializedName(value = "cod_amount")
    public long codAmount;//业务约定金额会放大100000倍

    /**
     * Any value above zero counts as set. convertCostInOrderWithTicket only ever writes 1 here and
     * never clears the flag.
     */
    @SerializedName(value = "need_cod")
    public int codCalculateFlag;
    @SerializedName(value = "forward_shipping_fee_amount")
    public long forwardShippingFeeAmount;//业务约定金额会放大100000倍
    @SerializedName(value = "return_shipping_fee_amount")
    public long returnShippingFeeAmount;//业务约定金额会放大100000倍
    /**
     * Gates forwardShippingFeeAmount in the pick-up, return and delivery texts and in the summed
     * amount. A value above zero counts as set.
     */
    @SerializedName(value = "need_asf")
    public int asfCalculateFlag;
    /**
     * Gates returnShippingFeeAmount in the return text and in the summed amount. The delivery text
     * never shows the return fee.
     */
    @SerializedName(value = "need_rsf")
    public int rsfCalculateFlag;

    /**
     * Neither written nor read by the parcel methods, so only the fields derived from it by
     * convertCostInOrderWithTicket survive a Parcel round trip.
     */
    @SerializedName("fee_list")
    public List<FeeItemBean> feeList;

    @SerializedName(value = "pending_collect_timestamp")
    public long pendingCollectTime;

    /**
     * Transient, so Gson and Java serialization skip it, and the parcel methods leave it out too.
     * It comes back as false after any of these round trips.
     */
    public transient boolean isFirstInGroup = false;

    public FeeOrderBean() {
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * 将fee_list内的费用数据转化为order内的费用字段
     */
    public void convertCostInOrderWithTicket() {
        // When PatchProxy reports isSupported, the conversion below is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 754, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null feeList leaves every fee field as it was and logs nothing.
        if (feeList != null) {
            for (FeeItemBean item : feeList) {
                // Each matching item sets its flag to 1 and overwrites the amount, so a repeated
                // fee type keeps the last item's amount. A flag set by an earlier call stays set
                // even when the list no longer holds that type.
                switch (item.getFeeType()) {
                    case 2:
                        codCalculateFlag = 1;
                        codAmount = item.getFeeAmount();
                        break;
                    case 3:
                        asfCalculateFlag = 1;
                        forwardShippingFeeAmount = item.getFeeAmount();
                        break;
                    case 4:
                        rsfCalculateFlag = 1;
                        returnShippingFeeAmount = item.getFeeAmount();
                        break;
                    default:
                        break;
                }
            }
            Logger2.debug("after convert this=" + this + ", \n feeList=" + feeList);
        }
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; feeList and isFirstInGroup
     * are not part of the parcel.
     */
    public FeeOrderBean(Parcel in) {
        shipmentId = in.readString();
        stationName = in.readString();
        codAmount = in.readLong();
        codCalculateFlag = in.readInt();
        forwardShippingFeeAmount = in.readLong();
        returnShippingFeeAmount = in.readLong();
        asfCalculateFlag = in.readInt();
        rsfCalculateFlag = in.readInt();
        pendingCollectTime = in.readLong();
    }

    public static final Creator<FeeOrderBean> CREATOR = new Creator<FeeOrderBean>() {
        @Override
        public FeeOrderBean createFromParcel(Parcel in) {
            return new FeeOrderBean(in);
        }

        @Override
        public FeeOrderBean[] newArray(int size) {
            return new FeeOrderBean[size];
        }
    };

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public void setFirstInGroup(boolean firstInGroup) {
        isFirstInGroup = firstInGroup;
    }

    public int getAsfCalculateFlag() {
        return asfCalculateFlag;
    }

    public int getRsfCalculateFlag() {
        return rsfCalculateFlag;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean needCod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // True when the COD flag is set. It is also true whenever external sellers are not
            // supported, in which case the flag is not consulted.
            return codCalculateFlag > 0 || !CDiffManager.getInstance().getService(TicketHandlerContract.class).isSupportExternalSeller();
        }
    }

    public double getRealCodAmount() {
        // Multiplying by 1d converts the long to double before the scale is removed. Example:
        // codAmount 150000 gives 1.5.
        return 1d * codAmount / 100000.0;
    }

    public double getRealForwardShippingFeeAmount() {
        return 1d * forwardShippingFeeAmount / 100000.0;
    }

    public double getRealReturnShippingFeeAmount() {
        return 1d * returnShippingFeeAmount / 100000.0;
    }

    @Override
    public int getItemType() {
        // Always 1 for this bean, the value reported through SppOrderDisplayEntity.
        return 1;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 752, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            final StringBuilder sb = new StringBuilder("FeeOrderBean{");
            sb.append(", shipmentId='").append(shipmentId).append('\'');
            sb.append(", stationName='").append(stationName).append('\'');
            sb.append(", codAmount=").append(codAmount);
            sb.append(", codCalculateFlag=").append(codCalculateFlag);
            sb.append(", forwardShippingFeeAmount=").append(forwardShippingFeeAmount);
            sb.append(", returnShippingFeeAmount=").append(returnShippingFeeAmount);
            sb.append(", asfCalculateFlag=").append(asfCalculateFlag);
            sb.append(", rsfCalculateFlag=").append(rsfCalculateFlag);
            sb.append(", pendingCollectTime=").append(pendingCollectTime);
            sb.append(", isFirstInGroup=").append(isFirstInGroup);
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 753, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order must mirror the reads in the Parcel constructor, since a Parcel carries
        // no field names.
        parcel.writeString(shipmentId);
        parcel.writeString(stationName);
        parcel.writeLong(codAmount);
        parcel.writeInt(codCalculateFlag);
        parcel.writeLong(forwardShippingFeeAmount);
        parcel.writeLong(returnShippingFeeAmount);
        parcel.writeInt(asfCalculateFlag);
        parcel.writeInt(rsfCalculateFlag);
        parcel.writeLong(pendingCollectTime);
    }

    public String getFeeAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 751, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String returnFee;
            // Function type 0 gives the delivery text and 4 gives the return text. Type 2 gives
            // the pick-up text, unless local function merge is on with sub type 4, which gives the
            // return text. Any other type gives an empty string.
            switch (AccountManager.getInstance().getFunctionType()) {
                case 0:
                    return getDeliveryFee(context);
                case 2:
                    // Merge with sub type 2 and the fallback branch both give the pick-up text;
                    // only merge with sub type 4 switches to the return text.
                    if (AccountManager.getInstance().isLocalFunctionMerge() && AccountManager.getInstance().getSubFunctionType() == 2) {
                        returnFee = getPickUpFee(context);
                    } else if (AccountManager.getInstance().isLocalFunctionMerge() && AccountManager.getInstance().getSubFunctionType() == 4) {
                        returnFee = getReturnFee(context);
                    } else {
                        returnFee = getPickUpFee(context);
                    }

                    return returnFee;
                case 4:
                    return getReturnFee(context);
            }
            return "";
        }
    }

    private String getPickUpFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 747, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Only the forward shipping fee counts for pick-up. Without its flag the result is an
            // empty string, and the amount is formatted without a string resource.
            if (asfCalculateFlag > 0) {
                return FormatUtils.formatDecimalAmount(getRealForwardShippingFeeAmount(), true);
            }
            return "";
        }
    }

    private String getReturnFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 748, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (asfCalculateFlag > 0 || rsfCalculateFlag > 0) {
            if (asfCalculateFlag > 0 && rsfCalculateFlag > 0) {
                String forward = FormatUtils.formatDecimalAmount(getRealForwardShippingFeeAmount(), true);
                String returnFee = FormatUtils.formatDecimalAmount(getRealReturnShippingFeeAmount(), true);
                return context.getString(StringResourceIds.ship_forward_return, forward, returnFee);
            } else if (asfCalculateFlag > 0) {
                return context.getString(StringResourceIds.ship_forward, FormatUtils.formatDecimalAmount(getRealForwardShippingFeeAmount(), true));
            } else {
                return context.getString(StringResourceIds.ship_return, FormatUtils.formatDecimalAmount(getRealReturnShippingFeeAmount(), true));
            }
        } else {
            return "";
        }
    }

    public String getDeliveryFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 749, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!CDiffManager.getInstance().getService(TicketHandlerContract.class).isSupportExternalSeller()) {
            return context.getString(StringResourceIds.ship_cod, FormatUtils.formatDecimalAmount(getRealCodAmount(), true));
        } else if (codCalculateFlag > 0 || asfCalculateFlag > 0) {
            if (codCalculateFlag > 0 && asfCalculateFlag > 0) {
                String cod = FormatUtils.formatDecimalAmount(getRealCodAmount(), true);
                String asf = FormatUtils.formatDecimalAmount(getRealForwardShippingFeeAmount(), true);
                return context.getString(StringResourceIds.ship_cod_asf, cod, asf);
            } else if (codCalculateFlag > 0) {
                return context.getString(StringResourceIds.ship_cod, FormatUtils.formatDecimalAmount(getRealCodAmount(), true));
            } else {
                return context.getString(StringResourceIds.ship_asf, FormatUtils.formatDecimalAmount(getRealForwardShippingFeeAmount(), true));
            }
        } else {
            return "";
        }
    }

    public double getFeeAmount() {
        // When PatchProxy reports isSupported, the redirected result is unboxed from a Double.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 750, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            // Example: needCod true with codAmount 150000, asfCalculateFlag 1 with
            // forwardShippingFeeAmount 50000, and rsfCalculateFlag 0 give 1.5 + 0.5 = 2.0. Unlike
            // the text methods, this sum ignores the function type.
            double amount = 0;
            if (needCod()) {
                amount += getRealCodAmount();
            }
            if (asfCalculateFlag > 0) {
                amount += getRealForwardShippingFeeAmount();
            }
            if (rsfCalculateFlag > 0) {
                amount += getRealReturnShippingFeeAmount();
            }
            return amount;
        }
    }

    /**
     * Returns pendingCollectTime under the delivered-time name.
     */
    public long getDeliveredTime() {
        return pendingCollectTime;
    }
}
