/*
 * Checks the new-folder name typed into an EditText and reports the result to the
 * SelectTargetGroupAdapter's listener. Only afterTextChanged does any work: empty or too-wide
 * input fires onNewGroupCleared, and accepted input is stored on the adapter before
 * onSelectionChanged fires.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.contract.presenter.GroupingListPresenter;

public class FolderNameWatcher implements TextWatcher {

    public final SelectTargetGroupAdapter adapter;
    public final View view;
    public final EditText editText;

    public FolderNameWatcher(SelectTargetGroupAdapter adapter, View view, EditText editText) {
        this.adapter = adapter;
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // On empty input the adapter's stored name is left as it was; only the listener is told
        // that the new group is cleared.
        if (TextUtils.isEmpty(s)) {
            if (SelectTargetGroupAdapter.getListener(adapter) != null) {
                SelectTargetGroupAdapter.getListener(adapter).onNewGroupCleared();
            }
            return;
        }

        // Too-wide input shows a toast and is then handled like empty input, again leaving the
        // stored name unchanged.
        boolean match = GroupingListPresenter.isWidthWithinLimit(s);
        if (!match) {
            ToastUtils.showShortToast(
                    view.getContext()
                            .getString(
                                    DeliveryStringIds.text_grouping_create_folder_input_illeagal_tips));
            if (SelectTargetGroupAdapter.getListener(adapter) != null) {
                SelectTargetGroupAdapter.getListener(adapter).onNewGroupCleared();
            }
            return;
        }

        // The name is read back from the EditText and trimmed, so leading and trailing spaces
        // never reach the adapter. It is stored before the listener runs, so the callback sees the
        // new value.
        SelectTargetGroupAdapter.setNewGroupName(
                adapter, editText.getText().toString().trim());

        if (SelectTargetGroupAdapter.getListener(adapter) != null) {
            SelectTargetGroupAdapter.getListener(adapter).onSelectionChanged();
        }
    }
}
