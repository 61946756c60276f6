package com.dalveren.spx.base.sync.repo;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.sync.MessageRecordInfo;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.sync.SyncEntityRepository;

import io.reactivex.Single;

/**
 * Messages sent to recipients while offline, recorded on the server one by one.
 */
public class MessageRecordRepository extends SyncEntityRepository<MessageRecordSyncBean> {

    public MessageRecordRepository() {
        super(MessageRecordSyncBean.class);
    }

    /**
     * Called once the server has answered for the item; the row has done its job either way, so it
     * is removed and the next pending row is picked up.
     */
    @Override
    public void setItemAvailable(@NonNull String uniqueId, boolean value) {
        MessageRecordSyncBean item = findItem(uniqueId);
        if (item != null) {
            getDatabase().delete(item);
        }
    }

    @Override
    public Single<Result<Object>> syncItem(@NonNull MessageRecordSyncBean data) {
        return ServiceProvider.getInstance().getDriverService().addMessageContent(MessageRecordInfo.from(data));
    }
}
