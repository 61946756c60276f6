/*
 * Fetches monthly incentive data from the default network service and converts it into
 * DailyPreviewData. The week preview and the month detail each have their own transformer. Each
 * method maps the response: when the result is a strict success, the raw data goes through the
 * transformer. Otherwise a Result with null data is returned that keeps the server's retcode and
 * message. Both return a Single, so callers receive the converted Result when they subscribe.
 */
package com.dalveren.spx.home.biz.incentive;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.home.biz.incentive.datatransform.AggregateDataTransformer;
import com.dalveren.spx.home.biz.incentive.datatransform.GroupDataTransformer;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

/**
 * 数据仓库，负责网络数据获取和数据转换
 */
public class MyServiceFeeRepository {

    /**
     * The transformers belong to this repository instance. The week preview uses the group
     * transformer and the month detail uses the aggregate transformer.
     */
    public final GroupDataTransformer weekPreviewMapper = new GroupDataTransformer();
    public final AggregateDataTransformer monthDetailMapper = new AggregateDataTransformer();

    /**
     * Sends every filter from the params: date, function type, weight ranges, shop ids, address
     * ids and order type.
     */
    public Single<Result<DailyPreviewData>> fetchWeekPreview(@NonNull DailyPreviewRequestParams p) {
        return HomeNetworkManager.getInstance().getDefaultService()
                .getMonthlyIncentiveDailyPreview(p.getDate(), p.getFunctionType(), p.getWeightRanges(), p.getShopIds(), p.getAddressIds(), p.getOrderType())
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        DailyPreviewData data = weekPreviewMapper.convert(result.data);
                        return new Result<>(data, result.retcode, result.message);
                    }
                    // Any response that is not a strict success yields null data, so subscribers
                    // must check the result before reading data.
                    return new Result<>(null, result.retcode, result.message);
                });
    }

    /**
     * Reads only date and function type from the params. Weight ranges, shops, addresses and order
     * type are not sent for this request.
     */
    public Single<Result<DailyPreviewData>> fetchMonthDetail(@NonNull DailyPreviewRequestParams p) {
        return HomeNetworkManager.getInstance().getDefaultService()
                .getMonthlyIncentiveDailyEasy(p.getDate(), p.getFunctionType())
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        DailyPreviewData data = monthDetailMapper.convert(result.data);
                        return new Result<>(data, result.retcode, result.message);
                    }
                    return new Result<>(null, result.retcode, result.message);
                });
    }
}
