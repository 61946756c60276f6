package com.dalveren.spx.delivery.contract;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;

import io.opentracing.Span;

/**
 * The express list's presenter: loads pages of the driver's orders (T are their display items),
 * the district filter, and keeps the to-do sequence that the driver reorders.
 */
public interface IExpressListPresenter<T> {

    void loadExpressList(Context context, int loadType, int shopId, boolean sortContainer, int sortMode, int pageId,
                         int dataSize, boolean isRefresh, TimeRange range, Span parentSpan);

    void loadDistricts();

    void moveSequence(@Nullable DeliveryTodoSequenceBean fromData, @Nullable DeliveryTodoSequenceBean toData);

    void commitSequence();

    void resortSequence();

    boolean isRefreshing();

    void release();
}
