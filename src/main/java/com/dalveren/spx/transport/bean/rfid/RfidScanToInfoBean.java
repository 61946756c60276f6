/*
 * Holds one scanned parcel's result as read by Gson, with each field under its annotated
 * snake_case key. Getters for the station names show "-" in place of null or empty text and the
 * tag getter never returns null; the other getters return fields as stored. It can also be built
 * from a ToInfoBean with only a few fields copied.
 */
package com.dalveren.spx.transport.bean.rfid;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.transport.bean.ToInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RfidScanToInfoBean implements Serializable {

    /**
     * Read from the result key; only 1 counts as success in isSuccessResult.
     */
    @SerializedName("result")
    public int resultFlag;
    @SerializedName("parcel_number")
    public String parcelNumber;
    @SerializedName("to_number")
    public String toNumber;
    @SerializedName("operation_time")
    public long time;
    @SerializedName("message")
    public String message;
    @SerializedName("load_station_name")
    public String loadStationName;
    @SerializedName("scan_number")
    public String scanNumber;
    @SerializedName("unload_station_name")
    public String unLoadStationName;
    @SerializedName("show_toast")
    public String toastMessage;
    @SerializedName("abnormal_labels")
    public List<String> unLoadExceptionTags;
    @SerializedName("remark")
    public String remark;

    public String getLoadStationName() {
        return TextUtils.isEmpty(loadStationName) ? "-" : loadStationName;
    }

    public String getMessage() {
        return message;
    }

    public String getParcelNumber() {
        return parcelNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getResultFlag() {
        return resultFlag;
    }

    public String getScanNumber() {
        return scanNumber;
    }

    public long getTime() {
        return time;
    }

    public String getToNumber() {
        return toNumber;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    @NonNull
    public List<String> getUnLoadExceptionTags(){
        // When the tags are null this returns a fresh list that is not stored, so adding to it
        // leaves the field null.
        return unLoadExceptionTags == null ? new ArrayList<>() : unLoadExceptionTags;
    }

    public String getUnLoadStationName() {
        return TextUtils.isEmpty(unLoadStationName) ? "-" : unLoadStationName;
    }

    /**
     * Used by the paging bean to filter successful entries; 0 or any other value is not a success.
     */
    public boolean isSuccessResult(){
        return resultFlag == 1;
    }

    public void setLoadStationName(String loadStationName) {
        this.loadStationName = loadStationName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParcelNumber(String parcelNumber) {
        this.parcelNumber = parcelNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultFlag(int resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setScanNumber(String scanNumber) {
        this.scanNumber = scanNumber;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public void setUnLoadExceptionTags(List<String> unLoadExceptionTags) {
        this.unLoadExceptionTags = unLoadExceptionTags;
    }

    public void setUnLoadStationName(String unLoadStationName) {
        this.unLoadStationName = unLoadStationName;
    }

    public RfidScanToInfoBean() {
    }


    /**
     * Fills parcelNumber from the ToInfoBean's scan number, not its parcel number, and copies the
     * tags, toast and remark; everything else keeps its default, so resultFlag is 0 and the entry
     * is not a success. convertFromToInfoBean in the paging bean uses setters instead and copies
     * more fields.
     */
    public RfidScanToInfoBean(@NonNull ToInfoBean info){
        this.parcelNumber = info.getScanNumber();
        this.unLoadExceptionTags = info.getUnLoadExceptionTags();
        this.toastMessage = info.getToastMessage();
        this.remark = info.getRemark();
    }

}
