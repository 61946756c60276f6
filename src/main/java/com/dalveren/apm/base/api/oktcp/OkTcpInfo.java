/*
 * Report record tagged "oktcp" that holds connection entries as NetRequestRecord objects. The list
 * starts empty, and the setter swaps in a whole new list, so a kept copy of the old reference no
 * longer tracks the field.
 */
package com.dalveren.apm.base.api.oktcp;

import com.dalveren.apm.base.api.info.BaseInfo;
import com.dalveren.apm.base.api.net.NetRequestRecord;

import java.util.ArrayList;

public final class OkTcpInfo extends BaseInfo {

    public ArrayList<NetRequestRecord> connections;

    public OkTcpInfo() {
        super("oktcp");
        this.connections = new ArrayList<>();
    }

    public final ArrayList<NetRequestRecord> getConnections() {
        return connections;
    }

    public final void setConnections(ArrayList<NetRequestRecord> connections) {
        this.connections = connections;
    }
}
