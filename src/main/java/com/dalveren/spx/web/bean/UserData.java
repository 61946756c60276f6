/*
 * Holds one driver id that Gson reads and writes under the JSON key driverId. Code outside the
 * class creates instances through Builder.build, because the constructor is private. A Robust
 * patch hook in build may return a substitute object.
 */
package com.dalveren.spx.web.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserData {
    @SerializedName("driverId")
    public String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    private UserData(Builder builder) {
        this.driverId = builder.driverId;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Starts as an empty string, so building without calling driverId gives an empty id rather
         * than null.
         */
        public String driverId = "";

        public UserData build() {
            // Robust hot-patch hook: a loaded patch may supply the result instead
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9547,
                    new Class[0], UserData.class);
            // When a loaded patch reports support, its object is returned and the builder's id is
            // ignored.
            if (result.isSupported) {
                return (UserData) result.result;
            }
            return new UserData(this);
        }

        public Builder driverId(String driverId) {
            this.driverId = driverId;
            // Returns the same builder, so calls can be chained before build.
            return this;
        }
    }
}
