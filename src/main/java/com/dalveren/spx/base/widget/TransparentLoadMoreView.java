/*
 * Reuses DefaultLoadMoreView unchanged except for the container ID shown once loading has ended.
 */
package com.dalveren.spx.base.widget;

import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.spx.base.ViewIds;

public class TransparentLoadMoreView extends DefaultLoadMoreView {

    @Override
    public int getLoadEndViewId() {
        return ViewIds.container_load_more_transparent_end;
    }
}
