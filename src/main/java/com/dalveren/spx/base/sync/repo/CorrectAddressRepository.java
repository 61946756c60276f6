package com.dalveren.spx.base.sync.repo;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.bean.sync.CorrectAddressRealParams;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.sync.SyncEntityRepository;

import io.reactivex.Single;

/**
 * Buyer address corrections made while offline. A row with multipleIds revises the address of all those shipments at once.
 */
public class CorrectAddressRepository extends SyncEntityRepository<CorrectAddressParams> {

    public CorrectAddressRepository() {
        super(CorrectAddressParams.class);
    }

    /**
     * Called once the server has answered for the item; the row has done its job either way, so it
     * is removed and the next pending row is picked up.
     */
    @Override
    public void setItemAvailable(@NonNull String uniqueId, boolean value) {
        CorrectAddressParams item = findItem(uniqueId);
        if (item != null) {
            getDatabase().delete(item);
        }
    }

    @Override
    public Single<Result<Object>> syncItem(@NonNull CorrectAddressParams data) {
        CorrectAddressRealParams.Builder builder = new CorrectAddressRealParams.Builder()
                .setShipmentId(data.getShipmentId())
                .setState(data.getState())
                .setCity(data.getCity())
                .setDistrict(data.getDistrict())
                .setZipCode(data.getZipCode())
                .setTown(data.getTown())
                .setStreet(data.getStreet())
                .setBuilding(data.getBuilding())
                .setLocationType(data.getLocationType())
                .setCurrentShipmentId(data.getCurrentShipmentId());
        if (data.isMultiCorrectAddressBean()) {
            builder.setShipmentIdList(StringListUtils.splitToList(data.getMultipleIds()));
            return ServiceProvider.getInstance().getDriverService().reviseMultipleBuyerAddress(builder.build());
        }
        return ServiceProvider.getInstance().getDriverService().reviseBuyerAddress(builder.build());
    }
}
