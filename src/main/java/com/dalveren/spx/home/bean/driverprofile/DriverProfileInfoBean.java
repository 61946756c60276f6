/*
 * Read-only holder of a driver's profile as returned in JSON: identity, bank account, contact and
 * licence details, several type names, the function id list, and edit-state flags and counters.
 * Gson fills the public fields, and the getters return them unchanged; the class has no setters.
 */
package com.dalveren.spx.home.bean.driverprofile;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverProfileInfoBean implements Serializable {

    //司机 id
    @SerializedName("driver_id")
    public long driverId;

    //司机 姓名
    @SerializedName("driver_name")
    public String driverName;
    //身份证 number
    @SerializedName("passport_id")
    public String passportId;

    //银行卡账户名
    @SerializedName("account_name")
    public String accountName;
    //银行卡号
    @SerializedName("account_number")
    public String accountNumber;
    //银行名称
    @SerializedName("bank_name")
    public String bankName;

    //联系电话
    @SerializedName("contact_number")
    public String contactNumber;

    //驱动证 number
    @SerializedName("licence_number")
    public String licenceNumber;

    /**
     * Can be null when the key is absent, so callers must check before iterating;
     * DriverProfileReportParams sends the same JSON key back as a sorted copy.
     */
    @SerializedName("driver_function_ids")
    public @Nullable
    int[] driverFunctionIds;

    //司机类型
    @SerializedName("driver_group_name")
    public String driverGroupName;

    //合同签约类型
    @SerializedName("contract_type_name")
    public String contractTypeName;

    //车辆类型
    @SerializedName("vehicle_type_name")
    public String vehicleTypeName;

    //驱动证类型
    @SerializedName("licence_type_name")
    public String licenceTypeName;

    /**
     * Edit-state values are used as sent; nothing here compares editCount with maxCount or
     * combines them with canEdit or pendingApproval.
     */
    @SerializedName("can_edit")
    public boolean canEdit;

    @SerializedName("edit_count")
    public int editCount;

    @SerializedName("max_count")
    public int maxCount;

    @SerializedName("pending_approval")

    public boolean pendingApproval;

    /**
     * The explicit no-argument constructor lets Gson build the object normally, so absent numeric
     * fields stay 0 and absent booleans stay false.
     */
    public DriverProfileInfoBean() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public @Nullable
    int[] getDriverFunctionIds() {
        return driverFunctionIds;
    }

    public String getDriverGroupName() {
        return driverGroupName;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getEditCount() {
        return editCount;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public String getLicenceTypeName() {
        return licenceTypeName;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isPendingApproval() {
        return pendingApproval;
    }
}
