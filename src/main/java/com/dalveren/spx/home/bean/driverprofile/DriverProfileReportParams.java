/*
 * Builds the request body for reporting a change to one driver profile attribute, together with
 * the given reason. newNormalParams sets one string field, chosen by an integer attribute key
 * through setContentByAttributeKey. newDriverFunctionParams sets only the function id array, as a
 * sorted copy. Fields that are not chosen stay null, so each request carries one changed value
 * plus the reason.
 */
package com.dalveren.spx.home.bean.driverprofile;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

public class DriverProfileReportParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("driver_group_name")
    public String driverGroupName;
    @SerializedName("licence_number")
    public String licenceNumber;
    @SerializedName("driver_function_ids")
    public int[] driverFunctionIds;
    @SerializedName("passport_id")
    public String passportId;
    @SerializedName("contract_type_name")
    public String contractTypeName;
    @SerializedName("vehicle_type_name")
    public String vehicleTypeName;
    /**
     * Named licenseTypeName here but serialized under licence_type_name, the same key
     * DriverProfileInfoBean reads into licenceTypeName.
     */
    @SerializedName("licence_type_name")
    public String licenseTypeName;
    @SerializedName("reason")
    public String reason;


    /**
     * Creates params holding only the reason, then writes newContent into the field chosen by
     * attributeKey; a key missing from the switch, such as 0, leaves every attribute field null.
     */
    public static DriverProfileReportParams newNormalParams(int attributeKey, @NonNull String newContent, String reportReason) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(attributeKey), newContent, reportReason}, null, changeQuickRedirect, true, 18994, new Class[]{int.class, String.class, String.class}, DriverProfileReportParams.class);
        if (result.isSupported) {
            return (DriverProfileReportParams) result.result;
        }
        DriverProfileReportParams params = new DriverProfileReportParams(reportReason);
        params.setContentByAttributeKey(attributeKey, newContent);
        return params;
    }

    public static DriverProfileReportParams newDriverFunctionParams(int[] newFunctions, String reportReason) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newFunctions, reportReason}, null, changeQuickRedirect, true, 18995, new Class[]{int[].class, String.class}, DriverProfileReportParams.class);
        if (result.isSupported) {
            return (DriverProfileReportParams) result.result;
        }
        DriverProfileReportParams driverFunctionParams = new DriverProfileReportParams(reportReason);
        // A null array leaves driverFunctionIds null; otherwise the sorted copy sends [5, 2, 9] as
        // [2, 5, 9] while the caller keeps [5, 2, 9].
        if (newFunctions != null) {
            // 复制后排序，不修改传入的数组
            int[] candidateFlag = Arrays.copyOf(newFunctions, newFunctions.length);
            Arrays.sort(candidateFlag);
            driverFunctionParams.driverFunctionIds = candidateFlag;

        }
        return driverFunctionParams;
    }

    /**
     * Sets only reason; every other field starts null until a factory method fills one.
     */
    public DriverProfileReportParams(String reportReason) {
        this.reason = reportReason;
    }

    /**
     * Maps key 2 to driverGroupName, 1 to contractTypeName, 7 to vehicleTypeName, 6 to
     * licenseTypeName, 5 to licenceNumber and 4 to passportId; any other key writes nothing and
     * raises no error.
     */
    private void setContentByAttributeKey(int attributeKey, String newContent) {
        switch (attributeKey) {
            case 2:
                driverGroupName = newContent;
                break;
            case 1:
                contractTypeName = newContent;
                break;
            case 7:
                vehicleTypeName = newContent;
                break;
            case 6:
                licenseTypeName = newContent;
                break;
            case 5:
                licenceNumber = newContent;
                break;
            case 4:
                passportId = newContent;
                break;
        }

    }
}
