/*
 * Report record tagged "fps" that carries a list of per-sample entries. The list is created empty
 * and the field is final, so callers add entries to this same list.
 */
package com.dalveren.apm.base.api.fps;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.info.BaseInfo;

import java.util.ArrayList;

public final class FpsInfo extends BaseInfo {

    @SerializedName("fps_infos")
    public final ArrayList<FpsInfo2> fpsInfos;

    public FpsInfo() {
        super("fps");
        this.fpsInfos = new ArrayList<>();
    }

    public final ArrayList<FpsInfo2> getFpsInfos() {
        return fpsInfos;
    }
}
