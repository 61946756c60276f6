package com.dalveren.sc.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalveren.sc.common.R;
import com.dalveren.sc.common.ViewIds;

/**
 * The list footer shown while the next page loads: a spinner, a "tap to retry" line when loading
 * failed, and an end line when there is no more.
 */
public class DefaultLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return ViewIds.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return ViewIds.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return ViewIds.load_more_load_end_view;
    }
}
