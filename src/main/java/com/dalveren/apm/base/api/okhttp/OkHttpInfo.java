/*
 * Report record tagged "okhttp" holding a list of request records. The list starts empty, but
 * setRequests replaces the whole list, so code holding the earlier list reference will not see
 * later entries.
 */
package com.dalveren.apm.base.api.okhttp;

import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.net.NetRequestRecord;

import java.util.ArrayList;

public final class OkHttpInfo extends BaseInfo {

    public ArrayList<NetRequestRecord> requests;

    public OkHttpInfo() {
        super("okhttp");
        this.requests = new ArrayList<>();
    }

    public final ArrayList<NetRequestRecord> getRequests() {
        return requests;
    }

    public final void setRequests(ArrayList<NetRequestRecord> requests) {
        this.requests = requests;
    }
}
