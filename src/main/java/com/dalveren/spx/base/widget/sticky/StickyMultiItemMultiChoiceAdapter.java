package com.dalveren.spx.base.widget.sticky;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiItemMultiChoiceAdapter;

import java.util.List;

/**
 * A multi-type, multi-choice list whose header rows stick to the top while the rows under them
 * scroll; the subclass tells which rows are headers.
 */
public abstract class StickyMultiItemMultiChoiceAdapter<T extends MultiItemEntity> extends MultiItemMultiChoiceAdapter<T> {

    public StickyMultiItemMultiChoiceAdapter(@Nullable List<CheckedItem<T>> checkedData) {
        super(checkedData);
    }

    /** Registers the layout of one item type. */
    public void addItemType(int type, @LayoutRes int layoutResId) {
        registerItemType(type, layoutResId);
    }

    /** Whether element, at position, is a header row. */
    public abstract boolean isStickyHeader(T element, int position);
}
