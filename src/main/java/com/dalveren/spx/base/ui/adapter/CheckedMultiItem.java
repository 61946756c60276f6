/*
 * Wraps a MultiItemEntity model with a checked flag so a multi-type list adapter can show it,
 * reporting the wrapped model's type as its own. createCheckedList wraps a whole list, marking at
 * most one item as checked.
 */
package com.dalveren.spx.base.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;

import java.util.ArrayList;
import java.util.List;

public class CheckedMultiItem<T extends MultiItemEntity> extends CheckedItem<T> implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckedMultiItem(T model, boolean isChecked) {
        super(model, isChecked);
    }

    @Override
    public int getItemType() {
        // When the Robust redirect in changeQuickRedirect handles this call, its result is
        // returned; otherwise the type comes from the wrapped model.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13430, new Class[0], Integer.TYPE);
        return !result.isSupported ? ((MultiItemEntity)this.getModel()).getItemType() : (Integer)result.result;
    }

    public static <T extends MultiItemEntity> List<CheckedMultiItem<T>> createCheckedList(List<T> items, int selectedPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items, new Integer(selectedPosition)}, (Object)null, changeQuickRedirect, true, 13428, new Class[]{List.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List)result.result;
        } else {
            List<CheckedMultiItem<T>> checkedItems = new ArrayList();
            if (items != null && !items.isEmpty()) {
                for(int i = 0; i < items.size(); ++i) {
                    // Only the index equal to selectedPosition is checked, so -1 or any
                    // out-of-range value leaves every item unchecked; null or empty input gives an
                    // empty list.
                    checkedItems.add(new CheckedMultiItem(items.get(i), i == selectedPosition));
                }

                return checkedItems;
            } else {
                return checkedItems;
            }
        }
    }
}
