/*
 * Binds a single-choice list of late reasons on top of SingleChoiceAdapter. Each row shows the
 * reason text and its checked state on the row's compound button; items that are not checkable are
 * disabled and drawn in the secondary font colour. getCheckBox supplies that button, and convert
 * uses it for every row.
 */
package com.dalveren.spx.transport.midjourney.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.MidJourneyLateReasonBean;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

import java.util.List;

public class SingleLateReasonAdapter extends
    SingleChoiceAdapter<MidJourneyLateReasonBean> {

  public SingleLateReasonAdapter(
      List<MidJourneyLateReasonBean> data,
      int currentHasCheckedIndex) {
    // The row layout, the reasons and the initially checked index are passed unchanged to the base
    // adapter.
    super(LayoutRes2.lh_item_single_radio_late_reason, data, currentHasCheckedIndex);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void convert(@NonNull BaseViewHolder holder,
      CheckedItem<MidJourneyLateReasonBean> item) {
    if (PatchProxy.proxy(
        new Object[]{holder, item}, this, changeQuickRedirect, false, 2675,
        new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
      return;
    }
    // The background is set again on every bind, because recycled rows arrive with whatever state
    // their previous item left.
    holder.itemView.setBackgroundResource(ColorRes2.foreground_color);
    CompoundButton compoundButton = getCheckBox(holder);
    compoundButton.setText(item.getModel().getText());
    compoundButton.setChecked(item.isCurrentChecked());
    // Both branches set the enabled state and the colour, so a recycled row never keeps the look
    // of its previous item.
    if (item.isCheckable()) {
      compoundButton.setEnabled(true);
      compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(),
          ColorRes2.font_color));
    } else {
      compoundButton.setEnabled(false);
      compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(),
          ColorRes2.font_color_second));
    }

    // The divider's visibility depends on whether this item is the last one, compared by reference
    // with getLastItem().
    holder.setGone(ViewIds.divider, item != getLastItem());
  }

  @Override
  public CompoundButton getCheckBox(BaseViewHolder helper) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{helper},
        this,
        changeQuickRedirect,
        false,
        2674,
        new Class[]{BaseViewHolder.class},
        CompoundButton.class
    );
    if (result.isSupported) {
      return (CompoundButton) result.result;
    }
    return (CompoundButton) helper.getView(ViewIds.compound_button);
  }
}
