package com.dalveren.spx.base.sync.repo;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.notification.UpdateNotificationParams;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.sync.SyncEntityRepository;

import io.reactivex.Single;

/**
 * Notifications acknowledged while offline, reported to the server one by one.
 */
public class NotificationAcknowledgeRepository extends SyncEntityRepository<HaveAcknowledgedNotificationBean> {

    public NotificationAcknowledgeRepository() {
        super(HaveAcknowledgedNotificationBean.class);
    }

    /**
     * Called once the server has answered for the item; the row has done its job either way, so it
     * is removed and the next pending row is picked up.
     */
    @Override
    public void setItemAvailable(@NonNull String uniqueId, boolean value) {
        HaveAcknowledgedNotificationBean item = findItem(uniqueId);
        if (item != null) {
            getDatabase().delete(item);
        }
    }

    @Override
    public Single<Result<Object>> syncItem(@NonNull HaveAcknowledgedNotificationBean data) {
        return ServiceProvider.getInstance().getAccountService().acknowledgeNotification(new UpdateNotificationParams(data.getNotificationId()));
    }
}
