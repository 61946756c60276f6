/*
 * RxJava error-to-value mapper: it passes the held Result and the throwable to
 * ScanPresenter.onErrorKeepResultData, then returns that same Result instance as a normal value.
 */
package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.functions.Function;

public final class ResultErrorHandler implements Function<Throwable, Result> {
    public final Result result;

    public ResultErrorHandler(Result result) {
        this.result = result;
    }

    @Override
    public Result apply(Throwable throwable) throws Exception {
        ScanPresenter.onErrorKeepResultData(result, throwable);
        return result;
    }
}
