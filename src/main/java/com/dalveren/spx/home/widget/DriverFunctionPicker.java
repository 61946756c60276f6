/*
 * Shows a dialog that lists driver function types as a multi-choice list and reports the user's
 * choice back. The constructor wires the close and confirm buttons, stores the preselected type
 * codes, and then builds the list. Each ConfigType from DriverProfileUtil becomes a CheckedItem,
 * ticked when its code is in the preselected array. Confirming calls the registered callback and
 * then dismisses the dialog. The callback carries no data, so the chosen codes are read through
 * getSelectedTypes, which maps the checked rows back to their type codes.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.utils.DriverProfileUtil;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;

public class DriverFunctionPicker extends FluentDialog {

    /**
     * Robust patch hook for this class. Every hooked method passes it to PatchProxy.proxy, and
     * when the result reports isSupported, the method returns the patched result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field initializers run after the FluentDialog constructor returns and before the constructor
     * body, so these lookups search the layout handed to super.
     */
    public RecyclerView recyclerView = findViewById(HomeViewIds.recycler_view);
    public TextView confirmButton = findViewById(HomeViewIds.tv_confirm);
    /**
     * These are the type codes shown as already checked. setupList reads them once to seed the
     * rows, and they are not updated as the user changes the selection.
     */
    public final int[] selectedTypes;
    public OnConfirmClickedListener confirmListener;
    public ConfigTypeAdapter adapter;

    public DriverFunctionPicker(@NonNull Context context, int[] selectedTypes) {
        super(context, LayoutIds.popup_driver_function_picker, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(HomeViewIds.iv_close)
                .setOnClickListener(
                        view -> {
                            if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 21175, new Class[] {View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dismiss();
                        });
        confirmButton.setOnClickListener(this::onConfirmClicked);
        // Must be assigned before setupList runs, because setupList reads it to choose each row's
        // initial check state.
        this.selectedTypes = selectedTypes;
        setupList();
    }

    @NonNull
    public int[] getSelectedTypes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21173, new Class[0], int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // The result comes from the adapter's current checks, not from selectedTypes, so it
        // reflects what the user ticked. With nothing checked it is an empty array. If rows with
        // codes 2 and 5 are checked, it returns {2, 5}, in the order the adapter lists them.
        List<ConfigType> configTypes = adapter.getCheckedItemList();
        int[] types = new int[configTypes.size()];
        for (int i = 0; i < configTypes.size(); ++i) {
            types[i] = configTypes.get(i).getType();
        }
        return types;
    }

    public final void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offered rows come from DriverProfileUtil for its contentTypes set.
        List<ConfigType> configTypes = DriverProfileUtil.getConfigTypes(getContext(), DriverProfileUtil.contentTypes);
        List<CheckedItem<ConfigType>> checkList = new ArrayList<>();
        for (ConfigType type : configTypes) {
            // Only listed types become rows, so a preselected code with no matching ConfigType is
            // ignored.
            boolean isChecked = CommonUtils.contains(selectedTypes, type.getType());
            checkList.add(new CheckedItem<>(type, isChecked));
        }
        adapter = new ConfigTypeAdapter(checkList);
        recyclerView.setAdapter(adapter);
        adapter.setOnMultiCheckedChangeListener((model, position, isChecked, currentMaxSelectedIndex, maxSelectedCount) -> {
            if (PatchProxy.proxy(new Object[]{model, new Integer(position), new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(currentMaxSelectedIndex), new Integer(maxSelectedCount)}, this, changeQuickRedirect, false, 21174, new Class[]{ConfigType.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Runs on every check change. It disables confirm whenever a change leaves no row
            // checked and enables it again once any row is ticked.
            confirmButton.setEnabled(adapter.getCheckedCount() > 0);
        });
    }

    public void onConfirmClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21172, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener runs before dismiss, so it can still read getSelectedTypes from the live
        // adapter. With no listener set, a click just closes the dialog.
        if (confirmListener != null) {
            confirmListener.onClick();
        }
        dismiss();
    }

    public void setOnConfirmClickedListener(OnConfirmClickedListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmClickedListener {
        void onClick();
    }

    /**
     * Rows use item_multiple_choice. The single compound_button view carries both the check state
     * and the type's name as its label.
     */
    public static class ConfigTypeAdapter extends MultiChoiceAdapter<ConfigType> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ConfigTypeAdapter(@Nullable List<CheckedItem<ConfigType>> dataList) {
            super(LayoutIds.item_multiple_choice, dataList);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<ConfigType> item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 21170, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            CompoundButton buttonCompat = getCompoundButton(helper);
            // The state is set from isCurrentChecked on every bind, so a recycled row does not
            // keep the previous item's check.
            buttonCompat.setChecked(item.isCurrentChecked());
            helper.setText(HomeViewIds.compound_button, item.getModel().getName());
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder helper) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 21169, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (proxyResult.isSupported) {
                return (CompoundButton) proxyResult.result;
            }

            // Returns the row's compound_button view, which convert uses to set the check state.
            return helper.getView(HomeViewIds.compound_button);
        }
    }
}
