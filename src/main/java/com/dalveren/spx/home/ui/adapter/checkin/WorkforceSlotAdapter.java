/*
 * Binds shift slots to rows that show start and end times as HH:mm, plus two tags whose visibility
 * depends on how the slot's start and end day indexes compare with the current day. The current
 * time is fetched from NetClient when the adapter is built and can be replaced with
 * setCurrentTime. It is read at bind time, so rows already drawn keep their tags until they are
 * rebound.
 */
package com.dalveren.spx.home.ui.adapter.checkin;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.sc.common.util.DateCompareUtils;

public class WorkforceSlotAdapter extends BaseQuickAdapter<SlotBean, BaseViewHolder> {

  /**
   * Server time captured at construction, in milliseconds.
   */
  public long currentTime;

  public WorkforceSlotAdapter(boolean abTest) {
    super(abTest ? LayoutIds.item_new_shift_slot : LayoutIds.item_shift_slot);
    currentTime = NetClient.getServerTime();
  }

  public WorkforceSlotAdapter() {
    super(LayoutIds.item_shift_slot);
    currentTime = NetClient.getServerTime();
  }

  public void setCurrentTime(long currentTime) {
    this.currentTime = currentTime;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, SlotBean item) {
    long startTime = item.getStartTime();
    long endTime = item.getEndTime();
    String start = FormatUtils.formatUnixTime(startTime, "HH:mm");
    String end = FormatUtils.formatUnixTime(endTime, "HH:mm");
    // The bound item is compared by reference with the last data entry, so the divider is gone on
    // every row except the last.
    helper.setGone(
        HomeViewIds.divider, !(item == getLastSlot()));
    helper.setText(HomeViewIds.tv_slot_start_time, start);
    helper.setText(HomeViewIds.tv_slot_end_time, end);
    updateSlotTags(startTime, endTime, helper);
  }

  /**
   * Hides the previous tag when the slot starts on an earlier day index than the current one, and
   * the next tag when it ends on a later one. For example, start 4, end 6 and current 5 hide both
   * tags; start and end both 5 show both.
   */
  public final void updateSlotTags(long startTime, long endTime, BaseViewHolder holder) {
    int startRange = DateCompareUtils.toDayIndex(startTime);
    int endRange = DateCompareUtils.toDayIndex(endTime);
    // currentTime is in milliseconds, slot times are in seconds
    int currentRange = DateCompareUtils.toDayIndex(currentTime / 1000);
    boolean isOutRange = startRange < currentRange;
    boolean isOutDate = endRange > currentRange;
    holder.setGone(HomeViewIds.tv_prev_tag, isOutRange);
    holder.setGone(HomeViewIds.tv_next_tag, isOutDate);
  }

  /**
   * Returns the entry at index size - 1; convert calls this once for each row it binds.
   */
  public SlotBean getLastSlot() {
    return getItem(getData().size() - 1);
  }
}
