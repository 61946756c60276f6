/*
 * Holds the sign_result code returned by the server; isLatest treats only 0 as latest, so any
 * other value, such as 1 or -1, gives false.
 */
package com.dalveren.spx.home.bean.econtract;

import com.google.gson.annotations.SerializedName;

public class ContractSignBean {
    @SerializedName("sign_result")
    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * sign_result 为 0 时表示最新版本
     */
    public boolean isLatest(){
        return result == 0;
    }
}
