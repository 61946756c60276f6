/*
 * Renders a single-choice strip of day cells, one per DriveReportWeekdayBean. Each cell shows the
 * weekday name, the day of the month and two optional markers, taken from the bean's timestamp and
 * flags. The checked state comes from the CheckedItem wrapper that SingleChoiceAdapter hands to
 * convert, and getCheckBox gives that base class the row's compound button. The last item is
 * treated as the current day.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.utils.DateScrollerHelper;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportWeekdayBean;

import java.util.Calendar;
import java.util.List;

public class DriveReportWeekDayAdapter extends SingleChoiceAdapter<DriveReportWeekdayBean> {
  /**
   * PatchProxy consults this static field on every method entry. When a patch is installed and
   * reports the method as supported, the patched result is used and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public DriveReportWeekDayAdapter(List<DriveReportWeekdayBean> data) {
    // The last index, data.size() - 1, is passed as the third argument. An empty list gives -1,
    // and a null list throws here before the super constructor runs.
    super(LayoutIds.home_item_drive_report_week_day, data, data.size() - 1);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, CheckedItem<DriveReportWeekdayBean> item) {
    if (PatchProxy.proxy(
            new Object[] {helper, item},
            this,
            changeQuickRedirect,
            false,
            20667,
            new Class[] {BaseViewHolder.class, CheckedItem.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // The compound button is set from the wrapper's flag on every bind, so a recycled cell never
    // keeps the previous item's check.
    getCheckBox(helper).setChecked(item.isCurrentChecked());

    TextView tvWeekdayName = helper.getView(HomeViewIds.tv_week_day_name);
    TextView tvDayNo = helper.getView(HomeViewIds.tv_day_number);
    ImageView ivHasPreIcon = helper.getView(HomeViewIds.iv_report_type_pre);
    ImageView ivHasPostIcon = helper.getView(HomeViewIds.iv_report_type_post);
    ConstraintLayout clContainer = helper.getView(HomeViewIds.cl_item_container);

    DriveReportWeekdayBean model = item.getModel();
    Calendar calendar = Calendar.getInstance();
    // The bean stores seconds, and Calendar needs milliseconds. The long literal keeps the
    // multiplication in long arithmetic, so a value such as 1700000000 does not wrap.
    calendar.setTimeInMillis(model.getTimestampSec() * 1000L);

    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). DateScrollerHelper maps that
    // number to a localized name.
    tvWeekdayName.setText(DateScrollerHelper.getDayOfWeekName(mContext, calendar.get(Calendar.DAY_OF_WEEK)));
    tvDayNo.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    ivHasPreIcon.setVisibility(model.isHasPre() ? View.VISIBLE : View.GONE);
    ivHasPostIcon.setVisibility(model.isHasPost() ? View.VISIBLE : View.GONE);

    // getLastItem() 对应的项，日期显示橙色
    boolean currentDay = (item == getLastItem());
    // The check compares references, not bean contents, so an equal but separate wrapper for the
    // same day stays in the main font color.
    tvDayNo.setTextColor(ContextCompat.getColor(mContext, currentDay ? ColorRes2.orange_common : ColorRes2.font_color_main));

    // Both branches set a background, which clears whatever a recycled cell showed before.
    if (item.isCurrentChecked()) {
      clContainer.setBackgroundResource(DrawableRes2.bg_rect_lighter_orange_radius_4);
    } else {
      clContainer.setBackgroundColor(ContextCompat.getColor(mContext, ColorRes2.foreground_color));
    }
  }

  /**
   * Supplies the row's compound button. Convert uses it to reflect the wrapper's checked state.
   */
  @Override
  public CompoundButton getCheckBox(BaseViewHolder helper) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {helper}, this, changeQuickRedirect, false, 20666, new Class[] {BaseViewHolder.class}, CompoundButton.class);
    if (result.isSupported) {
      return (CompoundButton) result.result;
    }
    return helper.getView(HomeViewIds.compound_button);
  }
}
