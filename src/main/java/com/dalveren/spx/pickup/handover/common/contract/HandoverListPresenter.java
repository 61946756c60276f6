/*
 * Contract for the handover list's logic. It takes its screen through attachView and exposes
 * refresh, scan handling, handover submission and paged fetching. fetchPage returns a lazy Single
 * of paged task details for a type, page number and count, so nothing is requested until the
 * caller subscribes.
 */
package com.dalveren.spx.pickup.handover.common.contract;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;

import io.reactivex.Single;

public interface HandoverListPresenter {
    void attachView(@NonNull HandoverListView view);

    void refresh();

    void submitHandover(@NonNull HandoverDetailBean handoverDetail,
                        int handoverStatus, int requestType,
                        int pageNo, boolean isRefresh);

    void handleScan(@Nullable String content, @Nullable Activity activity);

    Single<Result<PagingResp<PickupTaskDetailBean>>> fetchPage(int type, int pageNo, int count,
                                                               boolean isLoadingMore);
}
