/*
 * Summarises one pickup task after a quick scan: how many orders this scan accepted and rejected,
 * and how many are picked up in total. Gson fills it from JSON, and it can move between Android
 * components either as Serializable or as Parcelable. The Parcelable path writes the four fields
 * in writeToParcel and reads them back in the Parcel constructor in the same order, and CREATOR is
 * the entry point the framework uses to rebuild an instance from a parcel.
 */
package com.dalveren.spx.pickup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickPickupUpdateTaskSummaryBean implements Serializable, Parcelable {

    @SerializedName("pickup_task_id")
    public String taskId;

    @SerializedName("success_quantity_of_this_scan")
    public int successQuantityOfThisScan;

    @SerializedName("unsuccess_quantity_of_this_scan")
    public int unSuccessQuantityOfThisScan;

    @SerializedName("picked_up_quantity")
    public int pickedUpQuantity;

    public int getPickedUpQuantity() {
        return pickedUpQuantity;
    }

    public int getSuccessQuantityOfThisScan() {
        return successQuantityOfThisScan;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getUnSuccessQuantityOfThisScan() {
        return unSuccessQuantityOfThisScan;
    }

    public void setPickedUpQuantity(int pickedUpQuantity) {
        this.pickedUpQuantity = pickedUpQuantity;
    }

    public void setSuccessQuantityOfThisScan(int successQuantityOfThisScan) {
        this.successQuantityOfThisScan = successQuantityOfThisScan;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUnSuccessQuantityOfThisScan(int unSuccessQuantityOfThisScan) {
        this.unSuccessQuantityOfThisScan = unSuccessQuantityOfThisScan;
    }

    public QuickPickupUpdateTaskSummaryBean(String taskId, int successQuantityOfThisScan,
                                            int unSuccessQuantityOfThisScan, int pickedUpQuantity) {
        this.taskId = taskId;
        this.successQuantityOfThisScan = successQuantityOfThisScan;
        this.unSuccessQuantityOfThisScan = unSuccessQuantityOfThisScan;
        this.pickedUpQuantity = pickedUpQuantity;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written into the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeInt(successQuantityOfThisScan);
        dest.writeInt(unSuccessQuantityOfThisScan);
        dest.writeInt(pickedUpQuantity);
    }

    public static final Parcelable.Creator<QuickPickupUpdateTaskSummaryBean> CREATOR = new Parcelable.Creator<QuickPickupUpdateTaskSummaryBean>() {
        @Override
        public QuickPickupUpdateTaskSummaryBean createFromParcel(Parcel source) {
            return new QuickPickupUpdateTaskSummaryBean(source);
        }

        @Override
        public QuickPickupUpdateTaskSummaryBean[] newArray(int size) {
            return new QuickPickupUpdateTaskSummaryBean[size];
        }
    };

    /**
     * taskId can come back null, since writeString accepts a null string and readString restores
     * it as null.
     */
    public QuickPickupUpdateTaskSummaryBean(Parcel in) {
        taskId = in.readString();
        successQuantityOfThisScan = in.readInt();
        unSuccessQuantityOfThisScan = in.readInt();
        pickedUpQuantity = in.readInt();
    }
}
