/*
 * Describes the state of a driver's e-contract as read from JSON, including status codes, sign-up
 * flags, contract id, URL, version, size, rejection reason and times. The only constructor sets
 * status, subStatus and driverId, and every other field keeps its default (0, false or null) until
 * filled. Only some fields have setters; the rest are public and are read through getters.
 */
package com.dalveren.spx.base.bean.econtract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContractInfoResp implements Serializable {

    public long driverId;

    // 合同状态
    @SerializedName("status")
    public int status;

    // 子状态
    @SerializedName("sub_status")
    public int subStatus;

    // 是否为新司机
    @SerializedName("is_new_driver")
    public boolean isNewDriver;

    // 是否首次签署
    @SerializedName("is_first_sign")
    public boolean isFirstSign;

    // 是否需要开启E-contract
    @SerializedName("is_need_start")
    public boolean isNeedStart;

    @SerializedName("update_time")
    public long updateTime;

    // 合同ID
    @SerializedName("contract_id")
    public int contractId;

    @SerializedName("contract_url")
    public String contractUrl;

    // 合同版本号
    @SerializedName("version")
    public long version;

    @SerializedName("file_size")
    public long fileSize;

    @SerializedName("reason")
    public String reason;

    // 是否已经生成PDF
    @SerializedName("is_pdf_generated")
    public boolean isPdfGenerated;

    @SerializedName("driver_reject_time")
    public long driverRejectTime;

    /**
     * Callers must supply status, subStatus and driverId; for example new ContractInfoResp(1, 0,
     * 42L) leaves contractUrl null, contractId 0 and every flag false.
     */
    public ContractInfoResp(int status, int subStatus , long driverId) {
        this.status = status;
        this.subStatus = subStatus;
        this.driverId = driverId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public boolean isNewDriver() {
        return isNewDriver;
    }

    public boolean isFirstSign() {
        return isFirstSign;
    }

    public boolean isNeedStart() {
        return isNeedStart;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getContractId() {
        return contractId;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public long getVersion() {
        return version;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getReason() {
        return reason;
    }

    public boolean isPdfGenerated() {
        return isPdfGenerated;
    }

    /**
     * The setter is named without the "is" prefix, while the getter isPdfGenerated keeps it.
     */
    public void setPdfGenerated(boolean pdfGenerated) {
        isPdfGenerated = pdfGenerated;
    }

    public long getDriverRejectTime() {
        return driverRejectTime;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    /**
     * reason and contractId have setters, so a caller can overwrite server values locally, for
     * example after building a response through the constructor.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }
}
