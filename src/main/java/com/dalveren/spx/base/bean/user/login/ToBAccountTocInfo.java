/*
 * Gson-mapped pair of user ids from tob_user_id and toc_user_id; an absent key leaves 0, and no
 * setters exist.
 */
package com.dalveren.spx.base.bean.user.login;

import com.google.gson.annotations.SerializedName;

public class ToBAccountTocInfo {
    @SerializedName("tob_user_id")
    public long tobUserId;

    @SerializedName("toc_user_id")
    public long tocUserId;

    public long getTobUserId() {
        return tobUserId;
    }

    public long getTocUserId() {
        return tocUserId;
    }
}
