package com.dalveren.spx.delivery.contract;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;

public interface TodoSequenceView<T> {
    void loadTodoList(Context context, int pageIndex, int pageSize, boolean showLoadingDialog,
                      int todoType, int bluedType, int stopType, boolean pullDownRefresh, TimeRange timeRange,
                      io.opentracing.Span span);

    /**
     * Both sequence beans are Nullable, so either the origin or the target may be absent.
     */
    void showTodoSequence(@Nullable DeliveryTodoSequenceBean originTodoSequenceBean, @Nullable DeliveryTodoSequenceBean targetSequenceBean);

    void refreshTodoList();

    boolean hasMoreTodo();

    void onTodoLoadStart();

    void onTodoLoadEnd();

    void onTodoLoadFinish();
}
