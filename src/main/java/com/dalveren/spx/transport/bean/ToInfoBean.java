/*
 * Maps one loading record from JSON: its id, load and unload times and station names, scanned and
 * parcel numbers, operation time, messages, a result code, abnormal labels and a remark. Each
 * getter returns its field as stored, except getUnLoadExceptionTags, which swaps a null list for
 * an empty one unless a patch overrides it. Being Serializable, the bean can be passed whole
 * wherever Java serialization is used.
 */
package com.dalveren.spx.transport.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToInfoBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("id")
    public long id;

    @SerializedName("loaded_time")
    public long loadedTime;

    @SerializedName("unloaded_time")
    public long unloadedTime;

    @SerializedName("load_station_name")
    public String loadStationName;

    /**
     * loadStationName and loadedStationName come from different JSON keys and are kept apart;
     * neither is derived from the other.
     */
    @SerializedName("loaded_station_name")
    public String loadedStationName;

    @SerializedName("unload_station_name")
    public String unLoadStationName;

    @SerializedName("scan_number")
    public String scanNumber;

    @SerializedName("parcel_number")
    public String parcelNumber;

    /**
     * time holds operation_time, which is separate from loadedTime and unloadedTime.
     */
    @SerializedName("operation_time")
    public long time;

    @SerializedName("message")
    public String message;

    /**
     * show_toast is held as text rather than as a boolean.
     */
    @SerializedName("show_toast")
    public String toastMessage;

    @SerializedName("result")
    public int resultFlag;

    @SerializedName("abnormal_labels")
    public List<String> unLoadExceptionTags;

    @SerializedName("remark")
    public String remark;


    public long getId() {
        return id;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getUnloadedTime() {
        return unloadedTime;
    }

    public String getLoadStationName() {
        return loadStationName;
    }

    public String getLoadedStationName() {
        return loadedStationName;
    }

    public String getUnLoadStationName() {
        return unLoadStationName;
    }


    public String getScanNumber() {
        return scanNumber;
    }

    public String getParcelNumber() {
        return parcelNumber;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public int getResultFlag() {
        return resultFlag;
    }

    @NonNull
    public List<String> getUnLoadExceptionTags() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2538, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing abnormal_labels array yields a new ArrayList on each call, so items added to
        // it are not kept on this bean; a parsed list is returned as the same instance.
        if (unLoadExceptionTags == null) {
            return new ArrayList<>();
        }
        return unLoadExceptionTags;
    }

    public String getRemark() {
        return remark;
    }
}
