/*
 * Formats a ping to the business server as address, average round-trip time and loss rate, or as a
 * failure text when the ping's conclusion is unreachable.
 */
package com.dalveren.sc.netdiagnosis.converter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.converter.base.BaseConverter;
import com.dalveren.sc.netdiagnosis.core.base.PingResult;
import com.dalveren.sc.netdiagnosis.core.model.bo.PingBo;

public class PingBusinessConverter extends BaseConverter<PingBo> {

    @Override
    public Class<PingBo> getResultClass() {
        return PingBo.class;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(StringIds.net_diagnosis_ping_business_server);
    }

    @Override
    public String buildSummary(@NonNull Context context, @NonNull PingBo result) {
        // Only the UNREACHABLE conclusion counts as failure. Any other conclusion, including heavy
        // loss, produces the numeric line, for example "host, 42ms, 5% " followed by the
        // packet-loss label.
        if (PingResult.UNREACHABLE.equals(result.getConclusion())) {
            return context.getString(StringIds.failed);
        }
        return result.getAddress() + ", " + result.getRttAvg() + "ms, " + result.getLossRate() + "% " + context.getString(StringIds.net_diagnosis_packet_loss);
    }

    @Override
    public int getStatus(@NonNull PingBo result) {
        // Returns 3 unless the conclusion is unreachable, in which case it returns 4; this matches
        // the branch buildSummary takes.
        return !PingResult.UNREACHABLE.equals(result.getConclusion()) ? 3 : 4;
    }

}
