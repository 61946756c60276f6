/*
 * An RxJava Function that treats its input as a Throwable, hands it with the captured Result to
 * ScanPresenter.onErrorKeepResult, then returns that same Result.
 */
package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.functions.Function;

public final class ErrorResultFunction implements Function {
    public final Result result;

    public ErrorResultFunction(Result result) {
        this.result = result;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Result result = this.result;
        ScanPresenter.onErrorKeepResult(result, (Throwable) o);
        return result;
    }
}
