/*
 * Points the load-more footer at its order-list layout and at the container IDs that the base
 * LoadMoreView shows for the loading, failed and ended states.
 */
package com.dalveren.spx.base.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public class OrderListLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return LayoutIds.layout_common_order_list_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.container_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.container_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.container_load_more_end;
    }
}
