/*
 * Sends a handover-all request for one pickup task with the stored params, waits for the reply,
 * reports the call with its business code, and returns success only when the reply itself is a
 * success; task type is the constant 7.
 */
package com.dalveren.spx.pickup.offline.upload;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

public class HandoverProcessor extends BaseProcessor{

    public HandoverProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public int getTaskType() {
        return 7;
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundle) {
        // The reply is awaited with blockingGet, so a failed request throws out of execute before
        // anything is reported.
        Result response = NetworkManager.getInstance()
                .getShortTimeoutService()
                .handoverAllPickupTask(params)
                .blockingGet();
        // upload sla
        DownloadErrorReporter.reportRequest(
                params.getPickupTaskId(),
                "",
                "/custom/api/driver/pickup_offline_task_handover",
                OfflineResult.ofBizCode(response.retcode), 0L);

        // Unlike the disable processor, no other return code is treated as success here.
        if (response.isSuccess()) {
            return OfflineResult.success();
        } else {
            return new OfflineResult(response.retcode, response.message);
        }
    }
}
