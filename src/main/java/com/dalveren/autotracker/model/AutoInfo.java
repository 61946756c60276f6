/*
 * Gson-mapped InfoV3 that adds an auto_view_id field. Its protected constructor passes null, or 0,
 * for every superclass argument.
 */
package com.dalveren.autotracker.model;

import com.google.gson.annotations.SerializedName;
import com.dalveren.shopeetracker.model.InfoV3;

public class AutoInfo extends InfoV3 {

    @SerializedName("auto_view_id")
    public String autoViewId;

    protected AutoInfo(){
        super(null,null, null, null, 0, null);
    }
}
