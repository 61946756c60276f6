/*
 * Single-choice adapter for lists that mix several row types. It wraps each model in a
 * CheckedMultiItem and tracks the chosen row in selectedPosition, where -1 means nothing is
 * chosen. Clicks on a row's button go through selectPosition, which unchecks the old row before
 * checking the new one, refreshes the list only when a state changed, and then reports the choice
 * to the listener via notifyCheckedChanged. Subclasses supply the button of each row and may allow
 * deselecting.
 */
package com.dalveren.spx.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;

import java.util.List;

/**
 * 适配多个类型的通用单选Adapter
 */
public abstract class SingleChoiceMultiItemAdapter<T extends MultiItemEntity>
        extends BaseMultiItemQuickAdapter<CheckedMultiItem<T>, BaseViewHolder> {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the chosen model, or null, together with its position after every selectPosition
     * that passes the range check and the reselect guard.
     */
    public SingleChoiceAdapter.OnCheckedChangeListener<T> listener;
    /**
     * Index of the chosen row, or -1 for none; selectPosition and notifyCheckedChanged keep it in
     * step with the items' checked flags.
     */
    public int selectedPosition = -1;

    public SingleChoiceMultiItemAdapter(List<T> data, int checkedPosition) {
        super(CheckedMultiItem.createCheckedList(data, checkedPosition));
        // A position outside -1 to size-1, for example 5 in a three-item list, leaves
        // selectedPosition at -1.
        if (-1 <= checkedPosition && checkedPosition < getData().size()) {
            selectedPosition = checkedPosition;
        }
    }

    /**
     * 是否允许反选
     */
    public boolean isAllowDeselect() {
        // Returns false by default, so clicking the chosen row again keeps it chosen; subclasses
        // override this to allow unchecking.
        return false;
    }

    /**
     * Must return the row's checkable button, or null to leave the row without click handling.
     */
    public abstract CompoundButton getCompoundButton(BaseViewHolder helper);

    public final boolean setItemChecked(int position, boolean isChecked) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13476, new Class[]{int.class, boolean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // getItem gives null for an index outside the list, so -1 yields false and nothing
        // changes.
        CheckedItem<T> item = getItem(position);
        if (item != null) {
            return item.changeCurrentChecked(isChecked);
        }
        return false;
    }

    public void selectPosition(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13475, new Class[]{int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Positions outside -1 to size-1 are ignored without notifying anyone.
        if (position >= -1 && position < getData().size()) {
            if (position == selectedPosition) {
                if (!isAllowDeselect()) {
                    return;
                }
            }
            /**
             * 单选时应只有一个check状态变化，所以这里应取消旧位置的状态，再更新新选中的状态
             */
            boolean oldChanged = setItemChecked(selectedPosition, false);
            // The old row is unchecked first so that only one row is ever checked. Example: with
            // row 2 chosen, selecting 4 unchecks 2, checks 4, refreshes, sets selectedPosition to
            // 4 and reports row 4's model.
            boolean newChanged = setItemChecked(position, true);
            if (oldChanged | newChanged) {
                notifyDataSetChanged();
            }
            // Runs even when no flag changed, so the listener hears every accepted selection.
            notifyCheckedChanged(position);
        }
    }

    public void clearSelection() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13474, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // With deselecting off and nothing chosen, -1 equals selectedPosition and this returns
        // without any effect.
        selectPosition(-1);
    }

    @Nullable
    public T getSelectedModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13470, new Class[]{}, MultiItemEntity.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        CheckedMultiItem<T> item = getItem(selectedPosition);
        // Null when nothing is chosen, because getItem(-1) yields null.
        return item != null ? item.getModel() : null;
    }

    public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setDataWithSelection(@Nullable List<T> data, int checkedPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, checkedPosition}, this, changeQuickRedirect, false, 13471, new Class[]{List.class, int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.setNewData(CheckedMultiItem.createCheckedList(data, checkedPosition));
        // Unlike the constructor, an out-of-range position here leaves selectedPosition at its old
        // value.
        if (-1 <= checkedPosition && checkedPosition < getData().size()) {
            selectedPosition = checkedPosition;
        }
    }

    public void notifyCheckedChanged(int checkedPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkedPosition}, this, changeQuickRedirect, false, 13477, new Class[]{int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // The position is stored before the lookup, so -1 reaches the listener with a null model.
        selectedPosition = checkedPosition;
        CheckedItem<T> item = getItem(selectedPosition);
        if (listener != null) {
            listener.onCheckedChanged(item != null ? item.getModel() : null, selectedPosition);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 13469, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The listener is attached once, when the holder is created, not on each bind; the
        // position is therefore read at click time.
        CompoundButton button = getCompoundButton(holder);
        if (button != null) {
            button.setOnClickListener(v -> {
                PatchProxyResult clickProxyResult = PatchProxy.proxy(new Object[]{holder, button, v}, this, changeQuickRedirect, false, 13481, new Class[]{BaseViewHolder.class, CompoundButton.class, View.class}, void.class);
                if (clickProxyResult.isSupported) {
                    return;
                }
                int position = holder.getLayoutPosition();
                // A CompoundButton toggles itself before its click listener runs, so isChecked
                // already shows the new state.
                if (button.isChecked()) {
                    selectPosition(position);
                } else {
                    // Unchecking any row other than the chosen one needs no action; for the chosen
                    // row, a disallowed deselect is undone by checking the button again.
                    if (position == selectedPosition) {
                        if (isAllowDeselect()) {
                            clearSelection();
                        } else {
                            button.setChecked(true);
                        }
                    }
                }
            });
        }
        return holder;
    }
}
