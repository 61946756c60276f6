/*
 * Supplies district-level address lookups to the shared base presenter: checking whether a query
 * can run, building its cache key, reading matching rows from the local cache database and
 * requesting remote district lists. A query needs a non-empty keyword and parent code, and that
 * same pair forms the cache key.
 */
package com.dalveren.spx.delivery.contract.presenter.address;

import android.text.TextUtils;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddress;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.List;

/**
 * 区(第三级地址)地址presenter
 *
 * */
public class ThirdLevelAddressPresenter extends BaseAddressPresenter<ThirdLevelAddress> {

    public ThirdLevelAddressPresenter(AddressLevelHelper.AddressStrategy addressStrategy) {
        super(addressStrategy);
    }

    @Override
    public boolean isQueryValid(String keyword, String parentCode, String ancestorCode) {
        boolean isQueryValid = false;
        // The ancestor code is ignored at this level; only keyword and parent code decide
        // validity.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(parentCode)) {
            isQueryValid = true;
        }

        return isQueryValid;
    }

    /**
     * 区(第三级)地址缓存KEY
     */
    @Override
    public String buildCacheKey(String keyword, String parentCode, String ancestorCode) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(parentCode)) {
            return "";
        }
        // For example, keyword "Ke" with parent code "110" gives "Ke_110"; the checks above return
        // "" when either part is empty.
        return keyword + "_" + parentCode;
    }

    @Override
    public List<ThirdLevelAddress> queryLocalAddresses(String keyword, int limit, String stateName, String cityName, String ancestorCode) {
        QueryBuilder<ThirdLevelAddress> queryBuilder = new QueryBuilder<>(ThirdLevelAddress.class);
        // A prefix match: keyword "Ke" becomes the pattern "Ke%". Parent code is not used here;
        // rows are narrowed by state and city names, compared case-insensitively.
        queryBuilder.where("name LIKE ?", keyword + "%");
        queryBuilder.getWhereBuilder().and().where("state_name = ? collate nocase", stateName);
        queryBuilder.getWhereBuilder().and().where("city_name = ? collate nocase", cityName);
        // Rows are sorted by name, and at most limit rows are returned, starting from the first.
        queryBuilder.appendOrderAscBy("name").limit(0, limit);
        return DeliveryStoreRegistry.getInstance().getCacheDatabase().query(queryBuilder);
    }

    @Override
    public Single<Result<AddressInfo<ThirdLevelAddress>>> requestRemoteAddresses(int limit, int offset, String cacheKey, String keyword, String parentCode, String ancestorCode) {
        // The ancestor code is sent as null. The inherited deleteExpiredCache runs only when the
        // request succeeds.
        return NetworkServices.getInstance().getDeliveryService().getDistrictList(limit, offset, cacheKey, keyword, parentCode, null)
                .doOnSuccess(result -> deleteExpiredCache(ThirdLevelAddress.class));
    }
}
