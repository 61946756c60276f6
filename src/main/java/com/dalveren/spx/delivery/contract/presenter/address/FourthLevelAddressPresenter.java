/*
 * Fourth level of the address hierarchy, filtered by state and city names and, outside postcode
 * mode, by district too. Postcode mode is chosen by the type of helperCallback, and it changes the
 * validity check, the cache key and the local filter in the same way.
 */
package com.dalveren.spx.delivery.contract.presenter.address;

import android.text.TextUtils;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddress;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.List;

public class FourthLevelAddressPresenter extends BaseAddressPresenter<FourthLevelAddress> {

    public FourthLevelAddressPresenter(AddressLevelHelper.AddressStrategy helperCallback) {
        super(helperCallback);
    }

    @Override
    public boolean isQueryValid(String province, String city, String district) {
        // In postcode mode the district is not part of the selection.
        boolean isPostcodeMode = helperCallback instanceof AddressLevelHelper.PostcodeAddressStrategy;
        // Example: ("A", "B", "") is valid only in postcode mode; ("A", "", "C") is never valid.
        return !TextUtils.isEmpty(province) &&
                !TextUtils.isEmpty(city) &&
                (isPostcodeMode || !TextUtils.isEmpty(district));
    }

    @Override
    public String buildCacheKey(String province, String city, String district) {
        // Empty key is returned whenever a required name is missing.
        String cacheKey = "";
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            if (helperCallback instanceof AddressLevelHelper.PostcodeAddressStrategy) {
                cacheKey = province + "_" + city;
            } else if (!TextUtils.isEmpty(district)) {
                // Example: "A", "B", "C" gives "A_B_C"; in postcode mode the same names give
                // "A_B", so caches of the two modes never share a key.
                cacheKey = province + "_" + city + "_" + district;
            }
        }

        return cacheKey;
    }

    @Override
    public List<FourthLevelAddress> queryLocalAddresses(String addressName, int count, String province, String city, String district) {
        QueryBuilder<FourthLevelAddress> queryBuilder = new QueryBuilder<>(FourthLevelAddress.class);
        // Name prefix first; the state, city and district filters are ANDed onto it, each compared
        // case-insensitively.
        queryBuilder.where("name LIKE ?", addressName + "%");
        // 转义双引号，避免拼接的 SQL 被破坏
        queryBuilder.getWhereBuilder().and().where("state_name = \"" + String.valueOf(province).replace("\"", "\"\"") + "\" collate nocase");
        queryBuilder.getWhereBuilder().and().where("city_name = \"" + String.valueOf(city).replace("\"", "\"\"") + "\" collate nocase");
        // 邮编模式，不拼接district条件
        if (!(helperCallback instanceof AddressLevelHelper.PostcodeAddressStrategy)) {
            // Must match the isQueryValid and buildCacheKey rules, or cached rows would be
            // filtered by a district the refresh never used.
            queryBuilder.getWhereBuilder().and().where("district_name = \"" + String.valueOf(district).replace("\"", "\"\"") + "\" collate nocase");
        }
        queryBuilder.appendOrderAscBy("name").limit(0, count);
        return DeliveryStoreRegistry.getInstance().getCacheDatabase().query(queryBuilder);
    }

    @Override
    public io.reactivex.Single<Result<AddressInfo<FourthLevelAddress>>> requestRemoteAddresses(int addressLevel, int count, String addressName, String province, String city, String district) {
        // Passes all three names to getUptownList with its last two arguments null; the 7-day
        // cleanup then runs for every emitted result.
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getUptownList(addressLevel, count, addressName, province, city, district, null, null)
                .doOnSuccess(result -> {
                    deleteExpiredCache(FourthLevelAddress.class);
                });
    }

}
