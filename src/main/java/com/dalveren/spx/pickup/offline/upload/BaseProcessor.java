/*
 * Base for processors that each send one offline pickup task action to the server: a subclass
 * returns its fixed type number from getTaskType, sends its request in execute, and may report
 * itself skippable. The constructor keeps the request params in a public field that subclasses
 * send as is. findTask and recordStatus share the default persistent pickup database, and
 * recordStatus does a read-merge-save through findTask so that status entries already stored for
 * the same task are kept.
 */
package com.dalveren.spx.pickup.offline.upload;

import androidx.annotation.NonNull;

import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

import java.util.HashMap;
import java.util.List;

public abstract class BaseProcessor {
    public UpdateTaskStatusParams params;

    public BaseProcessor(UpdateTaskStatusParams params) {
        this.params = params;
    }

    /**
     * 执行上报任务的上报逻辑
     */
    public abstract OfflineResult execute(OfflinePickupBundle bundle) throws Exception;

    /**
     * The shown subclasses return 1, 2, 3 and 7, each a fixed constant.
     */
    public abstract int getTaskType();

    /**
     * Defaults to false; the on-hold and disable processors override it to return true.
     */
    public boolean isSkippable() {
        return false;
    }

    /**
     * Matches on both the logged-in driver's uid and the task id, so another driver's row for the
     * same task is never returned; with several matches the first row wins, and null means nothing
     * is stored yet.
     */
    public OfflineUpdateTaskStatusBean findTask(@NonNull String taskId) {
        List<OfflineUpdateTaskStatusBean> syncedTasks =
                PickupDatabaseManager.getInstance()
                        .getDefaultPersistentDatabase()
                        .query(
                                new QueryBuilder<>(OfflineUpdateTaskStatusBean.class)
                                        .whereEquals(
                                                "driver_id",
                                                AccountManager.getInstance().getUidString())
                                        .whereAppendAnd()
                                        .whereEquals(
                                                "pickup_task_id",
                                                taskId));
        if (!syncedTasks.isEmpty()) {
            return syncedTasks.get(0);
        } else {
            return null;
        }
    }

    public void recordStatus(@NonNull OfflineUpdateTaskStatusBean data, int status) {
        // 更新non terminal状态库
        HashMap<Integer, Long> targetStatusList = data.getTargetTaskStatus();
        // An empty map means there is nothing to record, so neither the removal nor any database
        // read or write happens.
        if (targetStatusList.size() == 0) {
            return;
        }
        // Drops the key for the status just reached, e.g. the ready processor passes 8, so key 8
        // leaves data's map before it is saved or merged.
        targetStatusList.remove(status);
        data.setTargetTaskStatus(targetStatusList); // 构造待更新的状态信息

        // read-set-write
        OfflineUpdateTaskStatusBean offlineTaskStatus = findTask(data.getPickupTaskId());
        // When a row exists, putAll lays data's entries over the stored map, so a key present in
        // both takes data's value while keys only in the stored map stay; the stored row, not
        // data, is then saved.
        if (offlineTaskStatus != null) {
            // binary merge
            HashMap<Integer, Long> mergedTargetStatus = offlineTaskStatus.getTargetTaskStatus();
            mergedTargetStatus.putAll(data.getTargetTaskStatus());
            offlineTaskStatus.setTargetTaskStatus(mergedTargetStatus);
            // save
            PickupDatabaseManager.getInstance()
                    .getDefaultPersistentDatabase()
                    .save(offlineTaskStatus);
        } else {
            // save
            PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().save(data);
        }
    }
}
