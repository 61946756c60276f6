/*
 * Sends a confirm-disable request for one pickup task with the stored params, waits for the reply,
 * reports the call with its business code, and turns the reply into an OfflineResult, counting one
 * extra return code as success.
 */
package com.dalveren.spx.pickup.offline.upload;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

@Deprecated
public class DisableProcessor extends BaseProcessor {
    public DisableProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public int getTaskType() {
        // Fixed task type 3 for this processor.
        return 3;
    }

    /**
     * Returns true, overriding the base default of false.
     */
    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundle) {
        // blockingGet waits on the calling thread and rethrows a request error, so on a network
        // failure execute ends with an exception and the report below is not sent.
        Result response =
                NetworkManager.getInstance()
                        .getShortTimeoutService()
                        .confirmDisablePickupTask(params)
                        .blockingGet();
        // upload sla
        DownloadErrorReporter.reportRequest(
                params.getPickupTaskId(),
                "",
                "/custom/api/driver/pickup_offline_task_disable",
                OfflineResult.ofBizCode(response.retcode), 0L);

        // check sub biz code
        if (response.isSuccess()
                || response.retcode == 110909001) {
            // Return code 110909001 gets the same success result as isSuccess, instead of a
            // failure carrying the server's code.
            return OfflineResult.success();
        } else {
            // Any other code hands the server's code and message back through the plain
            // constructor.
            return new OfflineResult(response.retcode, response.message);
        }
    }
}
