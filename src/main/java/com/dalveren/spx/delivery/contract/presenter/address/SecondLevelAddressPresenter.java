/*
 * Second level of the address hierarchy, filtered by the chosen state name. A selection needs only
 * a province, and the province name alone is the cache key, so each province refreshes
 * independently.
 */
package com.dalveren.spx.delivery.contract.presenter.address;

import android.text.TextUtils;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddress;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.List;

public class SecondLevelAddressPresenter extends BaseAddressPresenter<SecondLevelAddress> {

    public SecondLevelAddressPresenter(AddressLevelHelper.AddressStrategy helperCallback) {
        super(helperCallback);
    }

    @Override
    public boolean isQueryValid(String province, String city, String district) {
        // A city list is meaningless without its province, so an empty one makes selectAddress
        // skip the refresh.
        return !TextUtils.isEmpty(province);
    }

    @Override
    public String buildCacheKey(String province, String city, String district) {
        // Null maps to an empty key rather than the text "null"; isQueryValid normally rejects
        // that case first.
        return province == null ? "" : province;
    }

    @Override
    public List<SecondLevelAddress> queryLocalAddresses(String addressName, int count, String province, String city, String district) {
        QueryBuilder<SecondLevelAddress> queryBuilder = new QueryBuilder<>(SecondLevelAddress.class);
        // Prefix match on name, narrowed below to rows whose state_name equals the province,
        // ignoring case.
        queryBuilder.where("name LIKE ?", addressName + "%");
        // 转义双引号，避免拼接的 SQL 被破坏
        queryBuilder.getWhereBuilder().and().where("state_name = \"" + String.valueOf(province).replace("\"", "\"\"") + "\" collate nocase");
        // Sorted by name, at most count rows starting from offset 0.
        queryBuilder.appendOrderAscBy("name").limit(0, count);
        return DeliveryStoreRegistry.getInstance().getCacheDatabase().query(queryBuilder);
    }

    @Override
    public io.reactivex.Single<Result<AddressInfo<SecondLevelAddress>>> requestRemoteAddresses(int addressLevel, int count, String addressName, String province, String city, String district) {
        // getCityList receives the province and null as its last argument; the 7-day cleanup of
        // SecondLevelAddress rows runs on every emitted result, before the base class checks
        // success.
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getCityList(addressLevel, count, addressName, province, null)
                .doOnSuccess(result -> {
                    deleteExpiredCache(SecondLevelAddress.class);
                });
    }
}
