package com.dalveren.spx.transport.contract.presenter;

import android.content.Context;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.transport.bean.TransformInfo;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.contract.TransportBaseView;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.utils.RecommendTripCache;

import io.reactivex.Single;

import java.util.List;

import org.greenrobot.eventbus.c;

/**
 * Pages the trip list of one tab. Tab 5 reads the delivered list. Tab 4 neither fills nor reads
 * the recommended-trip cache.
 */
public class TransportDisplayPresenter {
    public final int tabType;
    public Context context = BaseApplication.getApp();

    public TransportDisplayPresenter(TransportBaseView view, int tabType) {
        this.tabType = tabType;
    }

    /**
     * pageIndex is zero-based here. On failure, retcode and message are kept and data is null.
     */
    public Single<Result<PagingBean<TransportDisplayEntity>>> loadDisplayPage(int pageIndex, int pageSize) {
        return loadTransformInfo(pageIndex, pageSize).map(transformInfoResult -> {
            if (transformInfoResult.isSuccess()) {
                TransformInfo transformInfo = transformInfoResult.data;

                // Runs on every successful tab 5 page, so the delivered count is sent again with
                // each load more.
                if (tabType == 5) {
                    ExpressNumsEntity expressNumsEntity = new ExpressNumsEntity();
                    expressNumsEntity.setDeliveredNums(String.valueOf(transformInfo.deliveredNumber));
                    c.c().l(expressNumsEntity);
                }

                // PagingBean gets this page's row count, not the server total.
                return new Result<>(new PagingBean<>(transformInfo.getPagingSize(), transformInfo.getDisplayList()));
            }
            return new Result<>(null, transformInfoResult.retcode, transformInfoResult.message);
        });
    }

    public Single<Result<TransformInfo>> loadTransformInfo(int pageIndex, int pageSize) {
        // The service counts pages from one, so 0 becomes 1, and fetchPage treats page 1 as the
        // first page.
        return fetchPage(tabType, pageIndex + 1, pageSize);
    }

    /**
     * The tabType argument only picks the endpoint. Counting, caching and fallback follow
     * this.tabType.
     */
    public final Single<Result<TransformInfo>> fetchPage(int tabType, final int pageIndex, int pageSize) {
        Single<Result<PagingResp<TransportDisplayEntity>>> rawDataSource;
        if (tabType != 5) {
            rawDataSource = TransportNetwork.getInstance().getService().getTripList(pageIndex, pageSize);
        } else {
            rawDataSource = TransportNetwork.getInstance().getService().getDeliveredList(pageIndex, pageSize);
        }

        return rawDataSource.map(entityPaging -> {
            if (!entityPaging.isStrictSuccess()) {
                return new Result<>(null, entityPaging.retcode, entityPaging.message);
            }

            TransformInfo transformInfo = new TransformInfo();

            List<TransportDisplayEntity> list = entityPaging.data.getList();

            setCount(entityPaging.data.getTotal(), transformInfo, this.tabType);
            transformInfo.setDisplayList(list, false);

            transformInfo.setPagingSize(list.size());

            //缓存推荐的直接取 trip
            if (this.tabType != 4 && pageIndex == 1) {
                // Only the first page refreshes the cache, so later pages never overwrite it.
                RecommendTripCache.cacheRecommendTrips(context, entityPaging.data.getList());
            }

            return new Result<>(transformInfo);
        }).onErrorReturn(throwable -> {
            if (pageIndex == 1 && this.tabType != 4) {
                List<LineHaulTripBean> recommendTrips = RecommendTripCache.getCachedRecommendTrips(context);
                if (recommendTrips != null) {
                    TransformInfo transformInfo = new TransformInfo();

                    setCount(recommendTrips.size(), transformInfo, this.tabType);

                    transformInfo.setDisplayList(recommendTrips, false);

                    transformInfo.setPagingSize(recommendTrips.size());

                    return new Result<>(transformInfo);
                }
            }

            return new Result<>(null, 989900003);
        });
    }

    /**
     * Only tabs 5 and 4 have a counter. Other tabs leave transformInfo unchanged.
     */
    public static void setCount(int total, TransformInfo transformInfo, int tabType) {
        switch (tabType) {
            case 5:
                transformInfo.deliveredNumber = total;
                break;
            case 4:
                transformInfo.todoNumber = total;
                break;
            default:

        }
    }

    public void clear() {

    }
}
