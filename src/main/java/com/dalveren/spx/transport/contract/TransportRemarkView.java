package com.dalveren.spx.transport.contract;

import com.dalveren.spx.base.bean.config.OnHoldReasonItem;

import java.util.List;

/**
 * TransportRemarkPresenter calls setLoading(false) when each request ends, whether it succeeds,
 * fails or is disposed.
 */
public interface TransportRemarkView {
    /**
     * @param loading true:显示Loading false:移除Loading
     */
    void setLoading(boolean loading);

    /**
     * 显示Reason列表
     *
     * @param onHoldReasonsItemList 数据
     */
    void showOnHoldReasons(final List<OnHoldReasonItem> onHoldReasonsItemList);

    /**
     * 删除成功
     */
    void onTripRemoved();

    /**
     * 添加成功
     */
    void onRemarkAdded();
}
