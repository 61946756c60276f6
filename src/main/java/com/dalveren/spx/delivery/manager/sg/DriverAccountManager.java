/*
 * Keeps process-wide in-memory lists of driver accounts: to-do accounts, a temporary to-do cache,
 * regular accounts and backup accounts, all reached through the one instance from getInstance.
 * Callers replace each list as a whole through its setter, and updateTempTodoAccounts builds the
 * temporary cache from order sequence beans. setTodoAccounts empties that cache, so it only holds
 * what was built since the last to-do update. Each lookup searches one list by driver id, and
 * findAccountInfoByType picks the list.
 */
package com.dalveren.spx.delivery.manager.sg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.bean.order.TodoOrderSequenceBean;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DriverAccountManager {
    /**
     * Live list handed out by getTodoAccounts; the methods here that read or replace it are
     * synchronized on the manager.
     */
    public final List<ToDoAccountInfo> todoAccounts = new ArrayList<>();

    // 临时缓存的待办账号，设置待办账号时清空
    public final List<ToDoAccountInfo> tempTodoAccounts = new ArrayList<>();

    public final List<AccountInfo> accountInfos = new ArrayList<>();

    // 存储备司机账号信息
    public final List<AccountInfo> backupAccountInfos = new ArrayList<>();

    public static DriverAccountManager getInstance() {
        return DriverAccountManager.SingletonHolder.getInstance();
    }

    @Nullable
    public AccountInfo findAccountInfoByType(int sequenceType, String driverId) {
        // Type 2 searches to-do accounts, 3 backup accounts and 4 regular accounts; any other
        // value returns null without searching, as does a driver id with no match.
        if (sequenceType == 2) {
            return findTodoAccountByDriverId(driverId);
        } else if (sequenceType == 3) {
            return findBackupAccountByDriverId(driverId);
        } else if (sequenceType == 4) {
            return findAccountByDriverId(driverId);
        } else {
            return null;
        }
    }

    public final AccountInfo findAccountByDriverId(String driverId) {
        for (AccountInfo model : accountInfos) {
            // Objects.equals lets a null driverId match an entry whose id is also null; the first
            // match in list order wins.
            if (Objects.equals(model.getDriverId(), driverId)) {
                return model;
            }
        }

        return null;
    }

    /** 从待办账号中匹配是否有匹配account */
    public final synchronized AccountInfo findTodoAccountByDriverId(String driverId) {
        for (ToDoAccountInfo model : todoAccounts) {
            if (Objects.equals(model.getDriverId(), driverId)) {
                // To-do entries are a different type, so a match is returned as the AccountInfo
                // built by createDriver rather than as the stored entry.
                return AccountInfo.createDriver(model);
            }
        }

        return null;
    }

    /** 从备司机账号中匹配是否有匹配account */
    public final AccountInfo findBackupAccountByDriverId(String driverId) {
        for (AccountInfo model : backupAccountInfos) {
            if (Objects.equals(model.getDriverId(), driverId)) {
                return model;
            }
        }

        return null;
    }

    @NonNull
    public synchronized List<DeliveryTodoSequenceBean> getNonCurrentTodoSequences() {
        List<DeliveryTodoSequenceBean> sequenceModels = new ArrayList<>();
        for (ToDoAccountInfo info : todoAccounts) {
            // 只收集非当前司机的顺序
            if (!info.isCurrentDriver()) {
                sequenceModels.addAll(info.getTodoSequenceBeans());
            }
        }
        return sequenceModels;
    }

    @NonNull
    public List<ToDoAccountInfo> getTempTodoAccounts() {
        return tempTodoAccounts;
    }

    public List<ToDoAccountInfo> getTodoAccounts() {
        return todoAccounts;
    }

    public void setAccountInfos(List<AccountInfo> accountInfos) {
        this.accountInfos.clear();
        // Null is treated as an empty list, so passing null clears the accounts; the caller's
        // elements are added, so later changes to the caller's list do not show here.
        this.accountInfos.addAll(accountInfos == null ? new ArrayList<>() : accountInfos);
    }

    public void setBackupAccountInfos(List<AccountInfo> backupAccountInfos) {
        this.backupAccountInfos.clear();
        this.backupAccountInfos.addAll(
                backupAccountInfos == null ? new ArrayList<>() : backupAccountInfos);
    }

    @WorkerThread
    public final synchronized void setTempTodoAccounts(List<ToDoAccountInfo> tempTodoAccounts) {
        this.tempTodoAccounts.clear();
        this.tempTodoAccounts.addAll(
                tempTodoAccounts == null ? new ArrayList<>() : tempTodoAccounts);
    }

    @WorkerThread
    public synchronized void setTodoAccounts(List<ToDoAccountInfo> todoAccounts) {
        this.todoAccounts.clear();
        this.todoAccounts.addAll(todoAccounts == null ? new ArrayList<>() : todoAccounts);

        // 清空缓存数据
        tempTodoAccounts.clear();
    }

    public synchronized void updateTempTodoAccounts(@NonNull List<TodoOrderSequenceBean> list) {
        List<ToDoAccountInfo> accounts = new ArrayList<>();
        Logger.info("updateTempTodoAccountInfo todoOrderSequenceBeanList size = " + list.size());

        // Empty input still goes through setTempTodoAccounts, so an earlier cache is cleared
        // rather than kept.
        if (StringCheckUtil.isCollectionEmpty(list)) {
            setTempTodoAccounts(accounts);
            return;
        }

        for (TodoOrderSequenceBean model : list) {
            // Skips null beans, a driver id of 0 and beans with no sequence list; e.g. three beans
            // where one has driver id 0 leave two cached accounts.
            if (model != null && 0 != model.getDriverId()
                    && !StringCheckUtil.isCollectionEmpty(model.getList())) {
                accounts.add(new ToDoAccountInfo(model));
            }
        }

        // setTempTodoAccounts locks the same instance, which this thread already holds, so the
        // call does not block.
        setTempTodoAccounts(accounts);
        Logger.info("updateTempTodoAccountInfo mTempToDoAccountInfoList size = " + tempTodoAccounts.size());
    }

    public static class SingletonHolder {
        public static final DriverAccountManager INSTANCE = new DriverAccountManager();

        public static DriverAccountManager getInstance() {
            return DriverAccountManager.SingletonHolder.INSTANCE;
        }
    }
}
