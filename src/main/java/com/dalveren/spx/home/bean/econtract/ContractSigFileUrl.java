/*
 * Wraps a single sign_url value; the constructor stores it as given and getSignUrl returns it, so
 * a null from the server stays null.
 */
package com.dalveren.spx.home.bean.econtract;

import com.google.gson.annotations.SerializedName;

/**
 * 签约时，电子签名文件上传完后服务端返回bean
 */
public class ContractSigFileUrl {

    @SerializedName("sign_url")
    public String signUrl;

    public ContractSigFileUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }
}
