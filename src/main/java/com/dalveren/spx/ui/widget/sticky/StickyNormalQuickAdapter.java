package com.dalveren.spx.ui.widget.sticky;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A multi-type list whose first registered item type is the header type: header rows stick to the
 * top of the list while the rows under them scroll.
 */
public abstract class StickyNormalQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {
    private int headerType = Integer.MIN_VALUE;

    public StickyNormalQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        if (headerType == Integer.MIN_VALUE) {
            headerType = type;
        }
        super.addItemType(type, layoutResId);
    }

    /** Whether the data row at position is a header row. */
    public boolean isStickyHeader(int position) {
        List<T> data = getData();
        return position >= 0 && position < data.size() && data.get(position) != null
                && isStickyHeader(data.get(position), position);
    }

    /** Whether item, at position, is a header row; by default, items of the header type. */
    public boolean isStickyHeader(T item, int position) {
        return item.getItemType() == headerType;
    }

    /** The header row the row at position belongs to, -1 when none is above it. */
    public int getStickyHeaderPosition(int position) {
        for (int i = Math.min(position, getData().size() - 1); i >= 0; i--) {
            if (isStickyHeader(i)) {
                return i;
            }
        }
        return -1;
    }
}
