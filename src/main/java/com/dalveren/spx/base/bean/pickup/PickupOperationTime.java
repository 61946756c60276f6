/*
 * Holds one pickup opening-hours entry that Gson reads from start_time, end_time and
 * operation_status. The entry moves between Android components as a Parcelable or through Java
 * serialization. The Parcel constructor, writeToParcel and readFromParcel all handle the fields in
 * the same order: start, end, status. That order must stay in step, or values land in the wrong
 * fields. getTimeText joins the two times for display, and the two boolean helpers turn the status
 * code into show and highlight decisions; several methods first ask PatchProxy and return its
 * result when it reports isSupported.
 */
package com.dalveren.spx.base.bean.pickup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 营业时间
 */
public class PickupOperationTime implements Parcelable, Serializable {
    /**
     * These three status codes are compared by showOperatingTime and highLightOperationTime; any
     * other value is shown but not highlighted.
     */
    public static final int STATUS_HIDDEN = 0;
    public static final int STATUS_CLOSE = 1;
    public static final int STATUS_OPEN = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("operation_status")
    public int operationStatus;

    /**
     * Reads the fields in the same order writeToParcel writes them; CREATOR builds every instance
     * through this constructor.
     */
    public PickupOperationTime(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        operationStatus = in.readInt();
    }

    public static final Creator<PickupOperationTime> CREATOR = new Creator<PickupOperationTime>() {
        @Override
        public PickupOperationTime createFromParcel(Parcel in) {
            return new PickupOperationTime(in);
        }

        @Override
        public PickupOperationTime[] newArray(int size) {
            return new PickupOperationTime[size];
        }
    };

    @NonNull
    private String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    @NonNull
    private String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    @NonNull
    public String getTimeText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10634, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }

        return new StringBuilder()
            .append(getStartTime())
            .append("-")
            .append(getEndTime())
            .toString();
    }

    /**
     * True for CLOSE, OPEN and any unknown code; only HIDDEN hides the time.
     */
    public boolean showOperatingTime() {
        return operationStatus != STATUS_HIDDEN;
    }

    /**
     * Only CLOSE is highlighted, so an OPEN entry is shown in normal style.
     */
    public boolean highLightOperationTime() {
        return operationStatus == STATUS_CLOSE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (PatchProxy.proxy(
            new Object[]{dest, new Integer(flags)},
            this,
            changeQuickRedirect,
            false,
            10635,
            new Class[]{Parcel.class, int.class},
            Void.TYPE
        ).isSupported) {
            return;
        }
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(operationStatus);
    }

    /**
     * Overwrites this instance in place and expects the parcel to be positioned at the start of
     * the three fields.
     */
    public void readFromParcel(@NonNull final Parcel dest) {
        if (PatchProxy.proxy(
            new Object[]{dest}, this, changeQuickRedirect, false, 10636, new Class[]{Parcel.class}, Void.TYPE
        ).isSupported) {
            return;
        }
        this.startTime = dest.readString();
        this.endTime = dest.readString();
        this.operationStatus = dest.readInt();
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10637, new Class[]{}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return "PickupOperationTime{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", operationStatus=" + operationStatus +
                '}';
    }
}
