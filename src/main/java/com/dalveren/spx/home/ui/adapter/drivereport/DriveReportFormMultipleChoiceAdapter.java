/*
 * Binds the rows of a multiple-choice question in the drive report form, each row a compound
 * button with its option text. The checked state comes from each CheckedItem, and one adapter-wide
 * flag enables or disables every button.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.util.Pair;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

import java.util.List;

public class DriveReportFormMultipleChoiceAdapter extends MultiChoiceAdapter<Pair<Integer, String>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Applies to every row at each bind, so a change shows only after the rows are bound again.
     */
    public boolean enabled;

    public DriveReportFormMultipleChoiceAdapter(List<CheckedItem<Pair<Integer, String>>> data, boolean enabled) {
        super(LayoutIds.home_item_drive_report_multiple_choice_item, data);
        this.enabled = enabled;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<Pair<Integer, String>> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20654,
                new Class[]{BaseViewHolder.class, CheckedItem.class}, void.class).isSupported) {
            return;
        }
        CompoundButton compoundButton = getCheckBox(helper);
        compoundButton.setChecked(item.isCurrentChecked());

        // setGone shows the spacer only when passed true, so it is visible below the last row and
        // gone on the others; with 3 items, only position 2 shows it.
        boolean isLastItem = helper.getLayoutPosition() == mData.size() - 1;
        helper.setGone(HomeViewIds.view_space, isLastItem);
        helper.getView(HomeViewIds.compound_button).setEnabled(enabled);

        // Only the pair's second value, the text, is shown; the first value is not read here.
        String content = item.getModel().second;
        helper.setText(HomeViewIds.tv_item, content);
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 20653,
                new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        // This is the same compound button view that convert checks and enables.
        CompoundButton compoundButton = (CompoundButton) helper.getView(HomeViewIds.compound_button);

        return compoundButton;
    }
}
