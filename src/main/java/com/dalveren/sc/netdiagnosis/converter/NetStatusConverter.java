/*
 * Maps a network status result to a localized title, a connected or disconnected detail line, and
 * a status of 3 when the network is available or 4 when it is not.
 */
package com.dalveren.sc.netdiagnosis.converter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.converter.base.BaseConverter;
import com.dalveren.sc.netdiagnosis.core.model.bo.NetStatusBo;

public class NetStatusConverter extends BaseConverter<NetStatusBo> {

    @Override
    public Class<NetStatusBo> getResultClass() {
        return NetStatusBo.class;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(StringIds.net_diagnosis_network_status);
    }

    @Override
    public String buildSummary(@NonNull Context context, @NonNull NetStatusBo result) {
        // Both the summary and the status read only the availability flag, so they always agree.
        if (result.isNetAvailable()){
            return context.getString(StringIds.net_diagnosis_network_normally_detail);
        } else {
            return context.getString(StringIds.net_diagnosis_network_disconnect_detail);
        }
    }

    @Override
    public int getStatus(@NonNull NetStatusBo result) {
        return result.isNetAvailable() ? 3 : 4;
    }

}
