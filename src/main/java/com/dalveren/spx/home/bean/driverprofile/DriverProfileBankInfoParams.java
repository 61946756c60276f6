package com.dalveren.spx.home.bean.driverprofile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the bank account edit: the three texts of the edit screen, under the keys the profile
 * answer uses for them.
 */
public class DriverProfileBankInfoParams {

    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("account_number")
    public String accountNumber;
    @SerializedName("account_name")
    public String accountName;

    public DriverProfileBankInfoParams(String bankName, String accountNumber, String accountName) {
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
    }
}
