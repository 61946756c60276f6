/*
 * Gson maps the JSON key flag into isSame, which is exposed read-only through isSame().
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriefRelationBean implements Serializable {
    @SerializedName("flag")
    public boolean isSame;

    public boolean isSame() {
        return isSame;
    }
}
