/*
 * A GridView that measures itself tall enough for every row, so it can sit inside another
 * scrolling container and leave the scrolling to that container.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoScrollShopGridView extends GridView {

    public NoScrollShopGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollShopGridView(Context context) {
        super(context);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // Measure with an unbounded height so the grid shows all rows and does not scroll itself
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When PatchProxy reports the call as handled, the method returns before measuring.
        // Otherwise the height spec passed up is AT_MOST with Integer.MAX_VALUE >> 2, the largest
        // size that fits in a MeasureSpec once the top two bits hold the mode, so the grid's
        // height comes out as the total of its rows.
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14561, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return; int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
