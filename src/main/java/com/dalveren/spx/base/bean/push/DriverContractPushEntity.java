/*
 * Push payload carrying contract details under contract_info and an integer type. Both getters
 * return the parsed values unchanged, so contractInfo is null when the key is missing.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;

public class DriverContractPushEntity implements PushEntity{
    @SerializedName("contract_info")
    public ContractInfoResp contractInfo;
    @SerializedName("type")
    public int type;

    public ContractInfoResp getContractInfo() {
        return contractInfo;
    }

    public int getType() {
        return type;
    }
}
