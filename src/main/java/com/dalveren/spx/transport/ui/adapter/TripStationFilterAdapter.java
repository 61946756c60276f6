/*
 * Backs a single-choice station filter list of HeaderFloatingFilter.FilterItem models. It starts
 * with no data and an initial index of -1, so nothing is preselected. Binding marks each row's
 * compound button checked or not, and for trip station load-detail beans hands the label text to
 * TripStationUtils.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.HeaderFloatingFilter;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBriefBean;
import com.dalveren.spx.transport.utils.TripStationUtils;

public class TripStationFilterAdapter extends SingleChoiceAdapter<HeaderFloatingFilter.FilterItem> {

    public TripStationFilterAdapter() {
        super(LayoutRes2.base_item_label_filter_radio, null, -1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CheckedItem<HeaderFloatingFilter.FilterItem> item) {
        CompoundButton checkBox = getCheckBox(baseViewHolder);
        checkBox.setChecked(item.isCurrentChecked());

        HeaderFloatingFilter.FilterItem model = item.getModel();
        // Models of any other FilterItem type get only their checked state here, and their text is
        // left as the layout or recycled row had it.
        if (model instanceof TripStationLoadDetailBriefBean) {
            TripStationLoadDetailBriefBean tripStationLoadDetailBriefBean = ((TripStationLoadDetailBriefBean) model);
            TripStationUtils.setUnloadedStationText(tripStationLoadDetailBriefBean, checkBox);
        }
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder holder) {
        return holder.getView(ViewIds.compound_button);
    }
}
