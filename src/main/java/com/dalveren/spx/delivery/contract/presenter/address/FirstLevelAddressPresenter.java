/*
 * Top level of the address hierarchy: rows matched by name prefix, fetched remotely through
 * getStateList, all sharing one cache key.
 */
package com.dalveren.spx.delivery.contract.presenter.address;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddress;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.List;

public class FirstLevelAddressPresenter extends BaseAddressPresenter<FirstLevelAddress> {

    public FirstLevelAddressPresenter(AddressLevelHelper.AddressStrategy helperCallback) {
        super(helperCallback);
    }

    @Override
    public boolean isQueryValid(String province, String city, String district) {
        // first level query don't need province, city, district
        return true;
    }

    @Override
    public String buildCacheKey(String province, String city, String district) {
        // One key for all data, so a single refresh, valid 3 days, covers every selection at this
        // level.
        return "all_province_data";
    }

    @Override
    public List<FirstLevelAddress> queryLocalAddresses(String addressName, int count, String province, String city, String district) {
        QueryBuilder<FirstLevelAddress> queryBuilder = new QueryBuilder<>(FirstLevelAddress.class);
        // Prefix match sorted by name, first count rows; e.g. "Ja" becomes the pattern "Ja%".
        queryBuilder.where("name LIKE ?", addressName + "%")
                .appendOrderAscBy("name")
                .limit(0, count);
        return DeliveryStoreRegistry.getInstance().getCacheDatabase().query(queryBuilder);
    }

    @Override
    public io.reactivex.Single<Result<AddressInfo<FirstLevelAddress>>> requestRemoteAddresses(int addressLevel, int count, String addressName, String province, String city, String district) {
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getStateList(addressLevel, count, addressName)
                .doOnSuccess(result -> {
                    // doOnSuccess runs before the base class checks isStrictSuccess, so the 7-day
                    // cleanup also runs for rejected results.
                    deleteExpiredCache(FirstLevelAddress.class);
                });
    }

}
