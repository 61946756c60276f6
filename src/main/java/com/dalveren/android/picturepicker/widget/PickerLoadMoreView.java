/*
 * Supplies the load-more footer used by the adapter library: the layout to inflate and the ids of
 * its loading, load-failed and end-of-list containers, which the library shows or hides for each
 * load state.
 */
package com.dalveren.android.picturepicker.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.ResourceIds;

public class PickerLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return LayoutIds.picture_picker_common_layout_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return ResourceIds.container_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return ResourceIds.container_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return ResourceIds.container_load_more_end;
    }
}
