/*
 * Declares the code-transform request for delivery to-do sequences, returning an RxJava Single of
 * Result<ExpressTransformInfo>. Both methods have default bodies. The untraced form forwards to
 * the traced one with no parent span. The traced form, unless an implementation overrides it,
 * emits at once a Result around a newly built ExpressTransformInfo without making any request.
 * Overriding only transformExpressTraced therefore changes the behaviour of both methods.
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
 * 转码结口
 */
public interface ExpressTransformApi {

  /**
   * 转码
   */
  @NonNull
  default public Single<Result<ExpressTransformInfo>> transformExpress(
      int pickupFlag,
      @NonNull List<DeliveryTodoSequenceBean> sequenceList,
      int pageNo,
      Integer pageSize,
      Integer isResend) {
    // A null parentSpan is passed, so the traced variant starts with no parent trace.
    return transformExpressTraced(
        pickupFlag,
        sequenceList,
        pageNo,
        pageSize,
        isResend,
        null
    );
  }

  /**
   * 带有链路追踪参数的转码接口
   */
  @NonNull
  default public Single<Result<ExpressTransformInfo>> transformExpressTraced(
      int pickupFlag,
      @NonNull List<DeliveryTodoSequenceBean> sequenceList,
      int pageNo,
      Integer pageSize,
      Integer isResend,
      Span parentSpan) {
    // Every argument is ignored, including sequenceList and parentSpan, and the value is emitted
    // as soon as the Single is subscribed.
    return Single.just(new Result<>(new ExpressTransformInfo()));
  }

}
