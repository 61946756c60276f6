/*
 * Reports one config-monitor event as a MetaInfo whose data is a ConfigDetail. collectConfigInfo
 * reads the payload's ConfigMonitorInfo and copies its values into the detail's fields. It also
 * replaces the record's user id with the info's getBrand value. populate also writes userId, so
 * collectConfigInfo has to run after the common fields are filled for that value to stay.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.reporter.ReportPayload;

public final class ConfigMonitorRecord extends MetaRecord {
    /**
     * Transient, so it reaches the JSON only through data, once collectConfigInfo sets it.
     */
    public transient ConfigDetail configInfo;

    public ConfigMonitorRecord(ReportPayload reportPayload) {
        super(reportPayload);

        configInfo = new ConfigDetail();

    }

    public void collectConfigInfo() {
        BaseInfo info = getReporterInfo().getInfo();
        // Any other info type returns early and leaves data and userId unchanged.
        if (!(info instanceof com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo)) {
            return;
        }
        ConfigDetail detail = configInfo;
        // Each setter takes the value of the getter called in the same statement; the JSON key
        // comes from the ConfigDetail field, so changing a pairing changes the key a value is sent
        // under.
        detail.setPhone(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getAppVersion());
        detail.setEmail(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getSdkVersion());
        detail.setPlatform(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getOs());
        detail.setStatus(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getConfigVersion());
        detail.setVip(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getLoadTime());
        detail.setSdkStatus(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getErrorCode());
        detail.setInvokeTasks(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getFetchTime());
        detail.setEnableTasks(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getLatency());
        detail.setInstallTasks(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getCacheTime());
        detail.setUsedConfig(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getConfigSource());
        detail.setExtraInfo(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getConfigId());

        // Replaces the userId that populate set, and this value is what goes out in the shared
        // user_id field.
        setUserId(((com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo) info).getBrand());

        // Passes configInfo itself, so data and the transient field refer to the same object.
        setData(configInfo);

    }


    /**
     * collectConfigInfo sets all eleven fields, so these defaults matter only for a detail that
     * collection never reached.
     */
    public final class ConfigDetail {
        @SerializedName("status")
        public long status;

        @SerializedName("phone")
        public String phone = "";

        @SerializedName("email")
        public String email = "";

        @SerializedName("is_vip")
        public long isVip;

        @SerializedName("sdk_status")
        public int sdkStatus;

        @SerializedName("platform")
        public String platform = "Android";

        @SerializedName("invoke_tasks")
        public long invokeTasks;

        @SerializedName("enable_tasks")
        public long enableTasks;

        @SerializedName("install_tasks")
        public long installTasks;

        @SerializedName("used_config")
        public String usedConfig = "";

        @SerializedName("extra_info")
        public String extraInfo = "";

        public final void setEmail(String value) {
            this.email = value;
        }


        public final void setEnableTasks(long value) {
            this.enableTasks = value;
        }

        public final void setExtraInfo(String value) {
            this.extraInfo = value;
        }


        public final void setInstallTasks(long value) {
            this.installTasks = value;
        }


        public final void setInvokeTasks(long value) {
            this.invokeTasks = value;
        }


        public final void setPhone(String value) {
            this.phone = value;
        }


        public final void setPlatform(String value) {
            this.platform = value;
        }


        public final void setSdkStatus(int value) {
            this.sdkStatus = value;
        }


        public final void setStatus(long value) {
            this.status = value;
        }


        public final void setUsedConfig(String value) {
            this.usedConfig = value;
        }


        public final void setVip(long value) {
            this.isVip = value;
        }

    }
}
