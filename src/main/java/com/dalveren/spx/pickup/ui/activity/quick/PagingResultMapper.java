/*
 * Rewraps a paged task-detail response as a generic paged response by copying its data, return
 * code and message into a new Result, so that the search stream can handle both request paths as
 * one type.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.bean.PagingTaskDetailResp;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;

import io.reactivex.functions.Function;

public class PagingResultMapper implements Function<Result<PagingTaskDetailResp<QuickPickupItemBean>>, Result<PagingResp<QuickPickupItemBean>>> {
    public PagingResultMapper(QuickPickupTaskSearchActivity activity) {
    }

    @Override
    public Result<PagingResp<QuickPickupItemBean>> apply(Result<PagingTaskDetailResp<QuickPickupItemBean>> result) throws Exception {
        // The data object is passed through as it is, which compiles only because the detail
        // response type is assignable to the generic paging type.
        return
                new Result<PagingResp<QuickPickupItemBean>>(result.data, result.retcode,
                        result.message);
    }
}
