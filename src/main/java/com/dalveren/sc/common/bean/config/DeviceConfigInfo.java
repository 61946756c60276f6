package com.dalveren.sc.common.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The devices the server lists for special handling, by brand and (optionally) model.
 */
public class DeviceConfigInfo {
    @SerializedName("mobile_config_list")
    public List<DeviceBean> mobileConfigList;

    /** Never null. */
    public List<DeviceBean> getMobileConfigList() {
        return mobileConfigList == null ? Collections.emptyList() : mobileConfigList;
    }

    public static class DeviceBean {
        @SerializedName("mobile_brand")
        public String mobileBrand;
        @SerializedName("mobile_model")
        public String mobileModel;

        public String getMobileBrand() {
            return mobileBrand;
        }

        public String getMobileModel() {
            return mobileModel;
        }
    }
}
