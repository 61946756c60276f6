package com.dalveren.spx.transport.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.widget.popup.SingleChoicePopup;

/**
 * The drop-down of a filter on the transport-order tab: spx.base's single-choice popup, whose checked entry can be
 * moved back (select) without telling the listener, as when the tab falls back to its default sort.
 */
public class ConfigPopupWindow<T> extends SingleChoicePopup<T> {

    public final SingleChoiceAdapter<T> adapter;

    public ConfigPopupWindow(@NonNull Context context, @NonNull SingleChoiceAdapter<T> adapter) {
        super(context, adapter);
        this.adapter = adapter;
    }

    public void select(int position) {
        adapter.setItemChecked(adapter.getCheckedPosition(), false);
        adapter.setItemChecked(position, true);
        adapter.checkedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
