package com.dalveren.spx.delivery.contract.sg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.contract.ListPresenter;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;

import java.util.List;

public interface ToDoListView extends ListPresenter {
    void refreshTodoList();

    void clearTodoList();

    void showSequenceDetail(final String shippingSiteId, final String routeCode, @NonNull final DeliveryTodoSequenceBean bean);

    void showTodoSequences(final int current, List<DeliveryTodoSequenceBean> data, final int pageNumber, final int pageSize, final boolean hasMore, final boolean fromUser);

    void hideLoading();

    @Override
    void detach();

    /**
     * Either bound may be null, and implementations must handle a missing first or last sequence.
     */
    void showSequenceRange(@Nullable DeliveryTodoSequenceBean first, @Nullable DeliveryTodoSequenceBean last);

    void updateTabState(int accountType, boolean canSeePending, boolean canSeeShipping, boolean canSeeTransfer);

    /**
     * Account results for this list are delivered to the given listener.
     */
    void setAccountCallback(ToDoAccountListener callback);

    /**
     * Both arguments may be null.
     */
    void showAccountInfo(@Nullable ToDoAccountInfo selected, @Nullable ToDoAccountInfo first);
}
