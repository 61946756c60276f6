/*
 * Reads function_type from JSON. The field keeps -1 when the key is absent, because the implicit
 * no-argument constructor runs its initializer.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class FunctionTypeChangeInfo {
    @SerializedName("function_type")
    public int functionType = -1;

    public int getFunctionType() {
        return functionType;
    }
}
