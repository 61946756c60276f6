package com.dalveren.spx.base.sync.repo;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.sync.SyncEntityRepository;

import io.reactivex.Single;

/**
 * Address types collected at delivery or on-hold while offline, reported one order at a time.
 */
public class CollectAddressTypeRepository extends SyncEntityRepository<CollectAddressTypeSyncBean> {

    public CollectAddressTypeRepository() {
        super(CollectAddressTypeSyncBean.class);
    }

    /**
     * Called once the server has answered for the item; the row has done its job either way, so it
     * is removed and the next pending row is picked up.
     */
    @Override
    public void setItemAvailable(@NonNull String uniqueId, boolean value) {
        CollectAddressTypeSyncBean item = findItem(uniqueId);
        if (item != null) {
            getDatabase().delete(item);
        }
    }

    @Override
    public Single<Result<Object>> syncItem(@NonNull CollectAddressTypeSyncBean data) {
        return ServiceProvider.getInstance().getDriverService().reportCollectAddressType(data);
    }
}
