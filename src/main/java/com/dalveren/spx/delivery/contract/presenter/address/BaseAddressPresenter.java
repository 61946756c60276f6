/*
 * Serves address suggestions for one level of an address hierarchy from a local database, going to
 * the network only when needed. selectAddress checks a per-key timestamp for the chosen
 * upper-level names. When that timestamp is missing or stale, it downloads the full list, records
 * the time and sets networkFetched. showAddressDetail matches local rows by name and asks the
 * network only when fewer than 5 match and networkFetched is false. Lists from either source get
 * last_used_time stamped and saved, which deleteExpiredCache uses to drop old rows, while
 * subclasses supply the query, request, validity check and cache key.
 */
package com.dalveren.spx.delivery.contract.presenter.address;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.delivery.bean.address.AddressCache;
import com.dalveren.spx.delivery.bean.address.AddressInfo;
import com.dalveren.spx.delivery.bean.address.BaseAddress;
import com.dalveren.spx.delivery.bean.address.IndistinctAddress;
import com.dalveren.spx.delivery.contract.AddressListView;
import com.dalveren.spx.delivery.contract.AddressPickerView;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽象地址联想基类
 * - 封装基础数据库操作
 * - 封装基础网络请求操作
 * - 提供公共切入点
 */
public abstract class BaseAddressPresenter<T extends BaseAddress> implements AddressPickerView {

    public static final String TAG = "k";

    /**
     * Subscription of the refresh started by selectAddress; it is disposed at the next
     * selectAddress or clearAddresses, so only one refresh is live at a time.
     */
    public Disposable cacheDisposable;
    /**
     * Subscription of the latest suggestion lookup; each new showAddressDetail disposes it, so an
     * older, slower lookup cannot overwrite newer results.
     */
    public Disposable searchDisposable;
    /**
     * Receives results and errors on the main thread; it stays null until attachAddressView, so
     * lookups must not be started before that.
     */
    public AddressListView view;
    /**
     * True once the full list for the current selection is in the database, from a fresh timestamp
     * or a finished refresh. Each selectAddress resets it, and it is read and written on io
     * threads.
     */
    public AtomicBoolean networkFetched = new AtomicBoolean(false);

    /**
     * Strategy passed in by the subclass; FourthLevelAddressPresenter checks its type to switch to
     * postcode mode.
     */
    public AddressLevelHelper.AddressStrategy helperCallback;

    public BaseAddressPresenter(AddressLevelHelper.AddressStrategy helperCallback) {
        this.helperCallback = helperCallback;
    }

    @Override
    public void attachAddressView(AddressListView view) {
        this.view = view;
    }

    @Override
    public void clearAddresses() {
        // Cancels pending lookups started by showAddressDetail and selectAddress, so their
        // callbacks will not run.
        DisposableUtils.dispose(cacheDisposable);
        DisposableUtils.dispose(searchDisposable);
    }

    /**
     * 显示地址联想结果列表
     */
    @Override
    public void showAddressDetail(int addressLevel,
                                  int count,
                                  String addressName,
                                  IndistinctAddress option,
                                  int searchMode) {

        // Without the upper-level names there is nothing to filter by, so no lookup starts.
        if (option == null) return;
        String province = option.getFirstAddressName();
        String city = option.getSecondAddressName();
        String district = option.getThirdAddressName();

        // Dispose before reassigning, or the previous lookup would stay subscribed and could still
        // reach the view.
        DisposableUtils.dispose(searchDisposable);
        // Deferring runs the database query at subscription, on the io scheduler, not on the
        // caller's thread.
        searchDisposable = Single.defer(() -> {
            // 获取本地数据
            List<T> list = queryLocalAddresses(addressName, count, province, city, district);
            touchAddresses(list);
            if (list == null) {
                list = Collections.emptyList();
            }

            int dataSize = list.size();
            LegacyLogUtils.logError(TAG, "本地匹配：" + dataSize + "条");

            // 如果已经拉取当前条件下所有地址数据，直接返回
            Single<List<T>> single;
            // Example: with 3 local matches and the flag false, the error branch triggers a remote
            // fetch for count items; with 7 matches, or with the flag true, the local list is
            // shown as is.
            if (networkFetched.get()) {
                LegacyLogUtils.logError(TAG, "已拉取当前条件下所有地址数据，直接返回");
                single = Single.just(list);
            }
            // 如果本地数据不足5条，拉取远端数据
            else if (dataSize < 5) {
                LegacyLogUtils.logFatal(TAG, "dbSingle.map():" + "there is not enough data in local database");
                // The error only signals a shortfall: onErrorResumeNext turns it, or any failure
                // of the local query, into fetchRemoteAddresses without updating the cache
                // timestamp.
                single = Single.error(new Throwable("there is not enough data in local database"));
            }
            // 否则直接返回
            else {
                single = Single.just(list);
            }
            return single;
        }).onErrorResumeNext(e -> {
            // 本地数据不足时从远端拉取
            return fetchRemoteAddresses(false, addressLevel, count, addressName, province, city, district);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // observeOn has moved delivery to the main thread before the view is called.
                    view.showAddressList(list);
                }, e -> {
                    // Reached when the remote fetch fails, including a result that is not strictly
                    // successful.
                    view.showAddressError(e);
                });
    }

    /**
     * 根据已选地址检查缓存，过期时拉取远端数据
     */
    @Override
    public void selectAddress(@NonNull IndistinctAddress address, int searchMode) {
        DisposableUtils.dispose(cacheDisposable);
        // Reset before validation, so even an invalid selection makes later suggestions consult
        // the network again.
        networkFetched.set(false);

        String province = address.getFirstAddressName();
        String city = address.getSecondAddressName();
        String district = address.getThirdAddressName();

        // Invalid names start no refresh; networkFetched stays false.
        if (!isQueryValid(province, city, district)) return;

        cacheDisposable = Single.defer(() -> {
            // 检查缓存是否过期
            String cacheKey = buildCacheKey(province, city, district);
            if (isCacheExpired(cacheKey)) {
                // Full refresh: level 1, an empty name prefix and a count of 100000, with
                // updateCache true so the timestamp and flag are set on success.
                return fetchRemoteAddresses(true, 1, 100000, "", province, city, district);
            }

            networkFetched.set(true);
            // Cache is fresh: emits nothing and stays subscribed until the next selectAddress or
            // clearAddresses disposes it.
            return Single.never();
        }).subscribeOn(Schedulers.io()).subscribe(list -> {
        }, e -> LegacyLogUtils.logError(TAG, "selectAddress fetch failed: " + e.getMessage()));
    }

    /**
     * 删除过期缓存数据
     */
    public void deleteExpiredCache(@NonNull Class<? extends BaseAddress> clazz) {
        // Cutoff 7 days back, 604,800,000 ms; rows whose last_used_time, set by touchAddresses, is
        // older are deleted.
        long expire = (System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000);
        WhereBuilder deleteExpried = new WhereBuilder<>(clazz);
        deleteExpried.lessThan("last_used_time", expire);
        getDatabase().delete(deleteExpried);
    }

    /**
     * Every read and write in these presenters goes through the registry's cache database.
     */
    public final IOrmDatabase<DeliveryCacheEntity> getDatabase() {
        return DeliveryStoreRegistry.getInstance().getCacheDatabase();
    }

    /**
     * 拉取远端数据并且更新数据库
     */
    public Single<List<T>> fetchRemoteAddresses(boolean updateCache,
                                                int addressLevel,
                                                int count,
                                                String addressName,
                                                String province,
                                                String city,
                                                String district) {
        // Only results with isStrictSuccess pass; otherwise the message from ApiErrorHelper
        // becomes the error seen by the subscriber.
        return requestRemoteAddresses(addressLevel, count, addressName, province, city, district)
                .map(result -> {
                    if (!result.isStrictSuccess()) {
                        String errMsg = ApiErrorHelper.getResultMessage(result);
                        LegacyLogUtils.logFatal(getClass().getSimpleName(), "netSingle.map():" + errMsg);
                        throw new Exception(errMsg);
                    }
                    List<T> infoList = result.data.getList();
                    // Saving the remote rows fills the table that queryLocalAddresses reads on
                    // later keystrokes.
                    touchAddresses(infoList);
                    // Only the full refresh from selectAddress counts as complete; a
                    // prefix-limited fetch from showAddressDetail leaves the timestamp and flag
                    // alone.
                    if (updateCache) {
                        markCacheUpdated(buildCacheKey(province, city, district));
                        networkFetched.set(true);
                    }
                    return infoList;
                });
    }


    /**
     * 远端数据返回
     */
    public abstract Single<Result<AddressInfo<T>>> requestRemoteAddresses(int addressLevel, int count, String addressName, String province, String city, String district);


    /**
     * 本地数据库返回
     */
    @WorkerThread
    public abstract List<T> queryLocalAddresses(String addressName, int count, String province, String city, String district);


    /**
     * Expired when no row matches the key, the first row is null, or its update time is at least
     * 259,200,000 ms old; e.g. a row written 4 days ago is expired.
     */
    public boolean isCacheExpired(String key) {
        QueryBuilder<AddressCache> queryBuilder = new QueryBuilder<>(AddressCache.class);
        queryBuilder.whereEquals("key", key);

        int sizeOfCache = 0;
        List<AddressCache> cacheList = getDatabase().query(queryBuilder);
        if (cacheList != null) {
            sizeOfCache = cacheList.size();
        }
        if (sizeOfCache == 0) return true;

        AddressCache addressCache = cacheList.get(0);
        if (addressCache == null) return true;

        // 3 days expiration
        return addressCache.getLast_update_time() <= System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000;
    }

    /**
     * Stores the current time under the key; isCacheExpired looks at the first row matching it.
     */
    public void markCacheUpdated(@NonNull String key) {
        AddressCache addressCache = new AddressCache();
        addressCache.setKey(key);
        addressCache.setLast_update_time(System.currentTimeMillis());
        getDatabase().save(addressCache);
    }

    /**
     * Sets last_used_time to one shared timestamp on each non-null element, then saves the list; a
     * null or empty list causes no database write.
     */
    public void touchAddresses(List<? extends BaseAddress> list) {
        int sizeOfList = 0;
        if (list != null) {
            sizeOfList = list.size();
        }
        if (sizeOfList <= 0) return;

        long currentTime = System.currentTimeMillis();
        BaseAddress absAddress;
        for (int i = 0; i < sizeOfList; i++) {
            absAddress = list.get(i);
            if (absAddress == null) continue;

            absAddress.setLast_used_time(currentTime);
        }

        getDatabase().save(list);
    }

    /**
     * 判断本地查询条件检查是否符合要求
     */
    public abstract boolean isQueryValid(String province, String city, String district);

    /**
     * 构建缓存key
     */
    public abstract String buildCacheKey(String province, String city, String district);
}
