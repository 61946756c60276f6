/*
 * Records the outcome of scanning one pickup parcel: its identifiers, the scan time, success or
 * failure with a reason and error code, drop-off and offline flags, an optional list of brief
 * orders and an optional label message. Instances are built through the static factories
 * newSuccess, newFailed, newSuccessTo, newFailedTo and newHandoverList, which fill different
 * subsets of fields through overlapping constructors. Instances pass between Android components as
 * a Parcelable whose write and read orders mirror each other. The getters for the fail reason and
 * the third-party and SLS tracking numbers return an empty string for null, and getToOrderList
 * returns an empty list for null.
 */
package com.dalveren.spx.pickup.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickupScanResultBean implements Serializable, Parcelable {
    /**
     * Rebuilds beans from a parcel through the Parcel constructor; newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<PickupScanResultBean> CREATOR = new Parcelable.Creator<PickupScanResultBean>() {

        @Override // android.os.Parcelable.Creator
        public PickupScanResultBean createFromParcel(Parcel in) {
            return new PickupScanResultBean(in);
        }

        @Override // android.os.Parcelable.Creator
        public PickupScanResultBean[] newArray(int size) {
            return new PickupScanResultBean[size];
        }
    };
    public static final int SCAN_BY_OTHER_DRIVER = 2;
    public static final int SCAN_BY_SAME_DRIVER = 1;
    public static final int SCAN_ERROR_NONE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int failErrorCode;
    public String failReason;
    public boolean isDropOff;
    public boolean isOfflineResult;
    public boolean isSuccess;
    public String labelMessage;
    public long scanMillis;
    /**
     * No constructor or factory assigns scanErrorType, so it stays 0, the value of
     * SCAN_ERROR_NONE, unless setScanErrorType is called.
     */
    public int scanErrorType;
    public String shipmentId;
    public boolean showLabel;
    public String slsTrackingNum;
    public String thirdPartyTrackingNum;
    /**
     * Stays null unless a To factory, a list constructor or the Parcel constructor sets it; read
     * it through getToOrderList so callers need not handle null.
     */
    public List<BriefPickupOrderBean> toOrderList;

    /**
     * Reads fields in exactly the order writeToParcel writes them: shipment id, third-party
     * number, SLS number, scan time, success byte, reason, drop-off byte, order list, offline
     * byte, error code, label byte and label message. Adding or moving a field in one method but
     * not the other shifts every later read. scanErrorType is in neither method, so a bean read
     * back from a parcel has it at 0.
     */
    public PickupScanResultBean(Parcel in) {
        this.shipmentId = in.readString();
        this.thirdPartyTrackingNum = in.readString();
        this.slsTrackingNum = in.readString();
        this.scanMillis = in.readLong();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        this.isSuccess = in.readByte() != 0;
        this.failReason = in.readString();
        this.isDropOff = in.readByte() != 0;
        // readList appends into an existing list, so the list must be created first; the class
        // loader lets the parcel rebuild BriefPickupOrderBean elements.
        this.toOrderList = new ArrayList();
        in.readList(this.toOrderList, BriefPickupOrderBean.class.getClassLoader());
        this.isOfflineResult = in.readByte() != 0;
        this.failErrorCode = in.readInt();
        this.showLabel = in.readByte() != 0;
        this.labelMessage = in.readString();
    }

    /**
     * Goes through the constructor that takes an order list and passes null, so slsTrackingNum and
     * the order list both stay null; trackingNumber is stored as shipmentId.
     */
    public static PickupScanResultBean newFailed(String trackingNumber, String thirdPartyTrackingNum2, String failReason2, long scanMillis2, boolean isDropOff2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trackingNumber, thirdPartyTrackingNum2, failReason2, Long.valueOf(scanMillis2), Byte.valueOf((byte) (isDropOff2 ? 1 : 0))}, null, changeQuickRedirect, true, 21658, new Class[]{String.class, String.class, String.class, Long.TYPE, Boolean.TYPE}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(trackingNumber, thirdPartyTrackingNum2, scanMillis2, false, failReason2, isDropOff2, null);
    }

    /**
     * Failure for a shipment together with its orders: there is no third-party number, drop-off is
     * false and slsTrackingNum stays null.
     */
    public static PickupScanResultBean newFailedTo(String shipmentId2, String failReason2, long scanMillis2, List<BriefPickupOrderBean> toOrderList2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, failReason2, Long.valueOf(scanMillis2), toOrderList2}, null, changeQuickRedirect, true, 21660, new Class[]{String.class, String.class, Long.TYPE, List.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, null, scanMillis2, false, failReason2, false, toOrderList2);
    }

    /**
     * Handover entries count as successes, with scan time 0, an empty third-party number and no
     * fail reason.
     */
    public static PickupScanResultBean newHandoverList(String shipmentId2, String slsTrackingNum2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, slsTrackingNum2}, null, changeQuickRedirect, true, 21667, new Class[]{String.class, String.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, "", slsTrackingNum2, 0, true, (String) null, false);
    }

    /**
     * shortCode is stored in the thirdPartyTrackingNum field, so getThirdPartyTrackingNum returns
     * it for beans made here.
     */
    public static PickupScanResultBean newSuccess(String trackingNumber, String shortCode, String slsTrackingNum2, long scanMillis2, boolean isDropOff2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trackingNumber, shortCode, slsTrackingNum2, Long.valueOf(scanMillis2), Byte.valueOf((byte) (isDropOff2 ? 1 : 0))}, null, changeQuickRedirect, true, 21662, new Class[]{String.class, String.class, String.class, Long.TYPE, Boolean.TYPE}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(trackingNumber, shortCode, slsTrackingNum2, scanMillis2, true, (String) null, isDropOff2);
    }

    /**
     * Success counterpart of newFailedTo. PickupScanHistoryInfo.getSuccessCount counts each order
     * in toOrderList2, or counts 1 when the list is null or empty.
     */
    public static PickupScanResultBean newSuccessTo(String shipmentId2, long scanMillis2, List<BriefPickupOrderBean> toOrderList2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, Long.valueOf(scanMillis2), toOrderList2}, null, changeQuickRedirect, true, 21659, new Class[]{String.class, Long.TYPE, List.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, null, scanMillis2, true, null, false, toOrderList2);
    }

    public int getFailErrCode() {
        return this.failErrorCode;
    }

    public String getFailReason() {
        String reason = this.failReason;
        // Null becomes an empty string, and an empty reason stays empty.
        return reason == null ? "" : reason;
    }

    public String getLabelMessage() {
        return this.labelMessage;
    }

    public int getScanErrorType() {
        return this.scanErrorType;
    }

    public long getScanMillis() {
        return this.scanMillis;
    }

    public long getScanTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21670, new Class[0], Long.TYPE);
        // Returns the same value as getScanMillis unless the proxy supplies one.
        return proxy.isSupported ? ((Long) proxy.result).longValue() : getScanMillis();
    }

    public String getShipmentId() {
        return this.shipmentId;
    }

    public String getShipmentIdOrSlsTrackingNumber(boolean isValid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isValid ? 1 : 0))}, this, changeQuickRedirect, false, 21673, new Class[]{Boolean.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // isValid true with a non-empty SLS number returns the SLS number. isValid false, or an
        // SLS number that is null or empty, returns shipmentId, which may itself be null. For
        // example, isValid true with SLS "" returns shipmentId.
        if (!isValid || TextUtils.isEmpty(this.slsTrackingNum)) {
            return this.shipmentId;
        }
        return this.slsTrackingNum;
    }

    public String getShipmentIdOrTrackingNumber() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21672, new Class[0], String.class);
        // The choice between the SLS number and the shipment id is made by the ITrackingNumberDiff
        // service that CDiffManager returns. The raw SLS field, which may be null, is passed first
        // and shipmentId second.
        return proxy.isSupported ? (String) proxy.result : CDiffManager.getInstance().getService(ITrackingNumberDiff.class).getShipmentIdOrTrackingNumber(this.slsTrackingNum, this.shipmentId);
    }

    public String getSlsTrackingNum() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21669, new Class[0], String.class);
        // Both null and an empty string map to an empty string.
        return proxy.isSupported ? (String) proxy.result : TextUtils.isEmpty(this.slsTrackingNum) ? "" : this.slsTrackingNum;
    }

    public String getThirdPartyTrackingNum() {
        String trackingNum = this.thirdPartyTrackingNum;
        return trackingNum == null ? "" : trackingNum;
    }

    public List<BriefPickupOrderBean> getToOrderList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21671, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<BriefPickupOrderBean> list = this.toOrderList;
        // A non-null stored list is returned as is, so changes made through the returned list
        // reach this bean; for null, an immutable empty list is returned.
        return list == null ? Collections.emptyList() : list;
    }

    public boolean isDropOff() {
        return this.isDropOff;
    }

    public boolean isOfflineResult() {
        return this.isOfflineResult;
    }

    public boolean isShowLabel() {
        return this.showLabel;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setFailErrorCode(int failErrorCode2) {
        this.failErrorCode = failErrorCode2;
    }

    public void setFailReason(String failReason2) {
        this.failReason = failReason2;
    }

    public void setScanErrorType(int scanErrorType2) {
        this.scanErrorType = scanErrorType2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written when the proxy reports the call as supported. The write order below
        // must stay in step with the Parcel constructor.
        if (!PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 21661, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.shipmentId);
            dest.writeString(this.thirdPartyTrackingNum);
            dest.writeString(this.slsTrackingNum);
            dest.writeLong(this.scanMillis);
            dest.writeByte((byte) (this.isSuccess ? 1 : 0));
            dest.writeString(this.failReason);
            dest.writeByte((byte) (this.isDropOff ? 1 : 0));
            // writeList accepts a null list; each element must be a type that Parcel.writeValue
            // supports.
            dest.writeList(this.toOrderList);
            dest.writeByte((byte) (this.isOfflineResult ? 1 : 0));
            dest.writeInt(this.failErrorCode);
            dest.writeByte((byte) (this.showLabel ? 1 : 0));
            dest.writeString(this.labelMessage);
        }
    }

    /**
     * Unlike the five-argument newFailed that takes trackingNumber, this factory keeps the SLS
     * number; the scan time is 0 and drop-off is false.
     */
    public static PickupScanResultBean newFailed(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, String failReason2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, failReason2}, null, changeQuickRedirect, true, 21664, new Class[]{String.class, String.class, String.class, String.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, 0, false, failReason2, false);
    }

    /**
     * Success that keeps all three identifiers and also sets showLabel and labelMessage; going
     * through the nine-argument constructor leaves isOfflineResult false.
     */
    public static PickupScanResultBean newSuccess(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, long scanMillis2, boolean isDropOff2, boolean showLabel2, String labelMessage2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, Long.valueOf(scanMillis2), Byte.valueOf((byte) (isDropOff2 ? 1 : 0)), Byte.valueOf((byte) (showLabel2 ? 1 : 0)), labelMessage2}, null, changeQuickRedirect, true, 21668, new Class[]{String.class, String.class, String.class, Long.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, scanMillis2, true, (String) null, isDropOff2, showLabel2, labelMessage2);
    }

    /**
     * Used by the factories that work from an order list; it leaves slsTrackingNum,
     * isOfflineResult, showLabel and labelMessage at their defaults.
     */
    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2, List<BriefPickupOrderBean> toOrderList2) {
        this.shipmentId = shipmentId2;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum2;
        this.scanMillis = scanMillis2;
        this.isSuccess = isSuccess2;
        this.failReason = failReason2;
        this.isDropOff = isDropOff2;
        this.toOrderList = toOrderList2;
    }

    /**
     * Same as the three-argument newSuccessTo, but it also carries the label flag and message.
     */
    public static PickupScanResultBean newSuccessTo(String shipmentId2, long scanMillis2, List<BriefPickupOrderBean> toOrderList2, boolean showLabel2, String labelMessage2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, Long.valueOf(scanMillis2), toOrderList2, Byte.valueOf((byte) (showLabel2 ? 1 : 0)), labelMessage2}, null, changeQuickRedirect, true, 21663, new Class[]{String.class, Long.TYPE, List.class, Boolean.TYPE, String.class}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, null, scanMillis2, true, null, false, toOrderList2, showLabel2, labelMessage2);
    }

    /**
     * Same as the seven-argument list constructor plus showLabel and labelMessage; slsTrackingNum
     * and isOfflineResult stay at their defaults.
     */
    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2, List<BriefPickupOrderBean> toOrderList2, boolean showLabel2, String labelMessage2) {
        this.shipmentId = shipmentId2;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum2;
        this.scanMillis = scanMillis2;
        this.isSuccess = isSuccess2;
        this.failReason = failReason2;
        this.isDropOff = isDropOff2;
        this.toOrderList = toOrderList2;
        this.showLabel = showLabel2;
        this.labelMessage = labelMessage2;
    }

    /**
     * Failure with an explicit scan time; drop-off is false.
     */
    public static PickupScanResultBean newFailed(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, String failReason2, long scanMillis2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, failReason2, Long.valueOf(scanMillis2)}, null, changeQuickRedirect, true, 21665, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, scanMillis2, false, failReason2, false);
    }

    /**
     * Failure that keeps all three identifiers, the scan time and the drop-off flag; failErrorCode
     * stays 0 until setFailErrorCode is called.
     */
    public static PickupScanResultBean newFailed(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, String failReason2, long scanMillis2, boolean isDropOff2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, failReason2, Long.valueOf(scanMillis2), Byte.valueOf((byte) (isDropOff2 ? 1 : 0))}, null, changeQuickRedirect, true, 21666, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE, Boolean.TYPE}, PickupScanResultBean.class);
        if (proxy.isSupported) {
            return (PickupScanResultBean) proxy.result;
        }
        return new PickupScanResultBean(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, scanMillis2, false, failReason2, isDropOff2);
    }

    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2, boolean showLabel2, String labelMessage2) {
        // Delegates with isOfflineResult false and passes the label fields through.
        this(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, scanMillis2, isSuccess2, failReason2, isDropOff2, false, showLabel2, labelMessage2);
    }

    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2) {
        // Delegates with isOfflineResult false, so the label fields stay unset.
        this(shipmentId2, thirdPartyTrackingNum2, slsTrackingNum2, scanMillis2, isSuccess2, failReason2, isDropOff2, false);
    }

    /**
     * Constructor that can mark a result as offline; the order list and label fields stay unset.
     */
    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2, boolean isOfflineResult2) {
        this.shipmentId = shipmentId2;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum2;
        this.slsTrackingNum = slsTrackingNum2;
        this.scanMillis = scanMillis2;
        this.isSuccess = isSuccess2;
        this.failReason = failReason2;
        this.isDropOff = isDropOff2;
        this.isOfflineResult = isOfflineResult2;
    }

    /**
     * Full constructor without an order list; toOrderList stays null, so getToOrderList returns an
     * empty list.
     */
    public PickupScanResultBean(String shipmentId2, String thirdPartyTrackingNum2, String slsTrackingNum2, long scanMillis2, boolean isSuccess2, String failReason2, boolean isDropOff2, boolean isOfflineResult2, boolean showLabel2, String labelMessage2) {
        this.shipmentId = shipmentId2;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum2;
        this.slsTrackingNum = slsTrackingNum2;
        this.scanMillis = scanMillis2;
        this.isSuccess = isSuccess2;
        this.failReason = failReason2;
        this.isDropOff = isDropOff2;
        this.isOfflineResult = isOfflineResult2;
        this.showLabel = showLabel2;
        this.labelMessage = labelMessage2;
    }
}
