/*
 * Holds two per-user cached configuration values for the pickup screens: parcel size options and
 * weight and dimension limits. Each is a UserConfigModel with its own cache key, and each
 * overrides only fetchRemote, which supplies the data as an Rx Single of Result. Callers reach
 * both through the single instance from getInstance and the two getters.
 */
package com.dalveren.spx.pickup.manager;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.model.UserConfigModel;
import com.dalveren.spx.base.utils.rx.PagingResultConverter;
import com.dalveren.spx.pickup.bean.config.ParcelSizeItem;
import com.dalveren.spx.pickup.bean.config.WeightDimensionLimitBean;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public final class PickupConfigCacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CacheModel2<List<ParcelSizeItem>> parcelSizeCache = new UserConfigModel<List<ParcelSizeItem>>("key_pickup_cache_parcel_size", true) {
        @Override
        public Single<Result<List<ParcelSizeItem>>> fetchRemote() {
            // The network is called only when AppEnvironment.isRemoteAndVariantI() is true.
            // Otherwise a Result wrapping an empty list is emitted at once, with no request, so
            // other environments get no parcel sizes.
            if (AppEnvironment.isRemoteAndVariantI()) {
                // unwrapPagingResult turns the paged response into a Result holding the plain item
                // list.
                return NetworkManager.getInstance().getShortTimeoutService().getParcelSizeItems().map(PagingResultConverter::unwrapPagingResult);
            } else {
                return Single.just(new Result<>(Collections.emptyList()));
            }
        }
    };

    @NonNull
    public final CacheModel2<WeightDimensionLimitBean> weightDimensionLimitCache = new UserConfigModel<WeightDimensionLimitBean>("key_pickup_cache_weight_dimension_limit", true) {
        @Override
        public Single<Result<WeightDimensionLimitBean>> fetchRemote() {
            // On failure fall back to default weight and dimension limits
            return NetworkManager.getInstance().getShortTimeoutService().getWeightDimensionLimit().onErrorReturn(throwable -> {
                // Only errors are replaced; a successful response passes through unchanged. The
                // fallback bean gets 2000 or 200 as its first value, using the same environment
                // check as the parcel sizes, and 1000 as its second.
                int limit = AppEnvironment.isRemoteAndVariantI() ? 2000 : 200;
                return new Result<>(new WeightDimensionLimitBean(limit, 1000));
            });
        }
    };

    public static class SingletonHolder {
        /**
         * The instance is created when the holder class is first used, and all callers share it.
         */
        public static final PickupConfigCacheManager INSTANCE = new PickupConfigCacheManager();

        public static PickupConfigCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public PickupConfigCacheManager() {
    }

    public static PickupConfigCacheManager getInstance() {
        // When a loaded patch handles the call, its result is returned in place of the holder's
        // instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22454, new Class[0], PickupConfigCacheManager.class);
        if (result.isSupported) {
            return (PickupConfigCacheManager) result.result;
        } else {
            return PickupConfigCacheManager.SingletonHolder.getInstance();
        }
    }

    @NonNull
    public CacheModel2<List<ParcelSizeItem>> getParcelSizeCache() {
        return parcelSizeCache;
    }

    @NonNull
    public CacheModel2<WeightDimensionLimitBean> getWeightDimensionLimitCache() {
        return weightDimensionLimitCache;
    }
}
