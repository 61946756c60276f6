/*
 * Sends a ready request for one pickup task with the stored params, waits for the reply and
 * reports it, then on success records status 8 for the task through recordStatus before returning
 * success; other replies become a business error with the server's code and message.
 */
package com.dalveren.spx.pickup.offline.upload;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

public class ReadyProcessor extends BaseProcessor {

    public ReadyProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundle) {
        // If the request errors, the exception from blockingGet leaves execute before the report
        // or recordStatus runs.
        Result response =
                NetworkManager.getInstance()
                        .getShortTimeoutService()
                        .readyPickupTask(params)
                        .blockingGet();
        // upload sla
        DownloadErrorReporter.reportRequest(
                params.getPickupTaskId(),
                "",
                "/custom/api/driver/pickup_offline_task_ready",
                OfflineResult.ofBizCode(response.retcode),
                0L);
        // check sub biz code
        if (response.isSuccess()) {
            // 更新non terminal状态库
            recordStatus(bundle.getTask(), 8);
            // recordStatus has already written the status row when success is returned, so the
            // caller never sees success before the local update is saved.
            return OfflineResult.success();
        } else {
            // Failures go through ofBizCodeAndMessage as in the on-hold processor, not the plain
            // constructor used by the disable and handover processors.
            return OfflineResult.ofBizCodeAndMessage(response.retcode, response.message);
        }
    }

    @Override
    public int getTaskType() {
        // Fixed task type 2 for this processor.
        return 2;
    }
}
