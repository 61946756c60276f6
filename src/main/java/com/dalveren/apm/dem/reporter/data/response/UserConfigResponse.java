/*
 * One per-tag entry of the SDK config reply; each of its three wrapper objects reads an inner key
 * named switch_config, so that same key is parsed as a UserConfig, a checksum string or a sample
 * flag depending on the outer key. The wrappers start as fresh objects, so their getters return
 * non-null values when those keys are missing.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class UserConfigResponse {
    @SerializedName("tag")
    public String tag = "";
    @SerializedName("switch_config")
    public SwitchConfig switchConfig = new SwitchConfig();
    @SerializedName("vip_user")
    public boolean vipUser;
    @SerializedName("switch_config_checksum")
    public SwitchConfigChecksum switchConfigChecksum = new SwitchConfigChecksum();
    @SerializedName("switch_config_extra")
    public SwitchConfigExtra switchConfigExtra = new SwitchConfigExtra();

    public final SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public final SwitchConfigChecksum getSwitchConfigChecksum() {
        return switchConfigChecksum;
    }

    public final SwitchConfigExtra getSwitchConfigExtra() {
        return switchConfigExtra;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean getVipUser() {
        return vipUser;
    }
}
