/*
 * Gives the two default methods of ExpressTransformApi as static methods that take the receiving
 * instance as an explicit self argument. Each one reproduces the body of its interface default.
 */
package com.dalveren.spx.delivery.repo;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;

import io.opentracing.Span;
import io.reactivex.Single;

import java.util.List;

/**
 * Static forms of the default methods of {@link ExpressTransformApi}.
 */
public final class ExpressTransformDefaults {

    /**
     * Dispatches through self, so an implementation that overrides transformExpressTraced still
     * has its own traced call run here, with a null span.
     */
    @NonNull
    public static Single<Result<ExpressTransformInfo>> transformExpress(ExpressTransformApi self, int pickupFlag, List<DeliveryTodoSequenceBean> sequenceList, int pageNo, Integer pageSize, Integer isResend) {
        return self.transformExpressTraced(pickupFlag, sequenceList, pageNo, pageSize, isResend, null);
    }

    @NonNull
    public static Single<Result<ExpressTransformInfo>> transformExpressTraced(ExpressTransformApi self, int pickupFlag, List<DeliveryTodoSequenceBean> sequenceList, int pageNo, Integer pageSize, Integer isResend, Span parentSpan) {
        // self and every other argument are unused; the result equals the interface default, a
        // Result wrapping a new ExpressTransformInfo.
        return Single.just(new Result<>(new ExpressTransformInfo()));
    }
}
