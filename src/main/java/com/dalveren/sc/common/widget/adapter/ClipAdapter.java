/*
 * Shows the first few items of a list, with a footer toggle that expands to all of them and back.
 * allItems keeps the full list, the inherited data list holds the visible prefix, and
 * visibleState, which is also the footer's data, stores that prefix's length, with -1 meaning all
 * items are shown. setVisibleCount is the only path that changes the contents.
 */
package com.dalveren.sc.common.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dalveren.sc.common.CommonLayouts;
import com.dalveren.sc.common.ViewIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ClipAdapter<T> extends SimpleAdapter<T> {
  public final List<T> allItems = new ArrayList<>();
  public final int initialVisibleCount;
  public final ClipState visibleState = new ClipState(-1);

  public ClipAdapter(@NonNull List<T> items, @LayoutRes int layoutResId, int visibleCount, int initialVisibleCount) {
    this(items, layoutResId, visibleCount, initialVisibleCount, true);
  }

  public ClipAdapter(@NonNull List<T> items, @LayoutRes int layoutResId, int visibleCount, int initialVisibleCount, boolean withFooter) {
    super(items, layoutResId);

    allItems.addAll(items);
    if (withFooter) {
      addFooter(visibleState);
    }

    setVisibleCount(visibleCount);
    // Clamped into 0..items.size(), so 5 with three items becomes 3; this is the length restored
    // when the expanded list is collapsed.
    this.initialVisibleCount = Math.min(Math.max(initialVisibleCount, 0), items.size());
  }

  public void setVisibleCount(int visibleCount) {
    // Out-of-range counts mean show all: with 10 items, 12 or -2 both become -1, while 3 makes
    // data hold the first three.
    if (visibleCount < 0 || visibleCount > allItems.size()) {
      visibleCount = -1;
    }

    // Equal counts are skipped, so the constructor's call with -1 changes nothing, since data
    // already holds every item.
    if (visibleCount != visibleState.getCount()) {
      super.replaceData(visibleCount == -1 ? allItems : allItems.subList(0, visibleCount));
      visibleState.setCount(visibleCount);
      notifyFooterChanged(visibleState);
    }
  }

  public void expandAll() {
    setVisibleCount(-1);
  }

  public int getVisibleCount() {
    return visibleState.getCount();
  }

  /**
   * Outside edits are ignored so that data stays a prefix of allItems; setVisibleCount goes
   * through super.replaceData instead.
   */
  @Override
  public final void replaceData(@NonNull Collection<? extends T> data) {
    // Not allowed
  }

  /**
   * The one-argument addData delegates here, so it changes nothing either.
   */
  @Override
  public final void addData(int position, @NonNull Collection<? extends T> items) {
    // Not allowed
  }

  @SuppressWarnings("unused")
  public void onExpandClick(View v) {
    if (getVisibleCount() < 0) {
      setVisibleCount(initialVisibleCount);
    } else {
      expandAll();
    }
  }

  @Override
  public void bindFooterViewHolder(@NonNull SimpleViewHolder holder, Object footerData, int footerPosition) {
    if (footerData instanceof ClipState) {
      boolean isExpanded = ((ClipState) footerData).getCount() < 0;

      View ivExpand = holder.getView(ViewIds.iv_expand);
      ivExpand.setSelected(isExpanded);
      ivExpand.setOnClickListener(this::onExpandClick);
    }
  }

  @Override
  public SimpleViewHolder createFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(CommonLayouts.common_item_clip_footer, parent, false));
  }

  public static class ClipState {
    public int count;

    public ClipState(int count) {
      this.count = count;
    }

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }
  }
}
