/*
 * Parses the driver contract response, whose only read part is the contract group nested under
 * "contract_type_extend_info".
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

/**
 * @About Response data for getting driver contract information
 */
public class DriverDetailResp {

    @SerializedName("contract_type_extend_info")
    public ContractGroupInfo contractGroupInfo;

    public ContractGroupInfo getContractGroupInfo() {
        return contractGroupInfo;
    }

    public static class ContractGroupInfo {
        @SerializedName("contract_group")
        public int contractGroup;

        @SerializedName("contract_group_name")
        public String contractGroupName;

        public int getContractGroup() {
            return contractGroup;
        }

        /**
         * Dedicated only when the group code is 1; a missing key leaves 0, which reads as not
         * dedicated.
         */
        public boolean isContractDedicated() {
            return contractGroup == 1;
        }
    }
}
