/*
 * Keeps at most one CheckedItem in a quick-adapter list checked and tracks its index in
 * checkedPosition, with -1 for none. selectPosition unchecks the old item, checks the new one,
 * refreshes the list if any flag changed, then reports through updateCheckedPosition.
 * onCreateViewHolder wires the subclass's getCheckBox button back into selectPosition or
 * clearSelection.
 */
package com.dalveren.sc.common.widget.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.logger.api.Logger2;

import java.util.List;

public abstract class SingleChoiceAdapter<T> extends BaseQuickAdapter<CheckedItem<T>, BaseViewHolder> {

  public int checkedPosition = -1;
  /**
   * Holds the checkedPosition value replaced by the latest updateCheckedPosition call.
   */
  public int previousPosition = 0;
  public SingleChoiceAdapter.OnCheckedChangeListener<T> onCheckedChangeListener;

  public SingleChoiceAdapter(@LayoutRes final int contentResId,
                             @Nullable final List<T> data,
                             int defaultPosition) {

    super(contentResId, CheckedItem.generateSingleOrNoneCheckedList(data, defaultPosition));

    // Only -1 through size-1 is accepted; any other default leaves checkedPosition at -1.
    if (-1 <= defaultPosition && defaultPosition < getData().size()) {
      checkedPosition = defaultPosition;
    }
  }

  public void setNewCheckedData(@Nullable final List<T> spaceList, int defaultPosition) {
    super.setNewData(CheckedItem.generateSingleOrNoneCheckedList(
        spaceList, defaultPosition));

    // An out-of-range default leaves checkedPosition at its previous value.
    if (-1 <= defaultPosition && defaultPosition < getData().size()) {
      checkedPosition = defaultPosition;
    }
  }

  public void updateCheckedPosition(int position) {
    previousPosition = checkedPosition;
    checkedPosition = position;
    CheckedItem<T> checkedItem = getItem(position);
    if (onCheckedChangeListener != null) {
      // The listener fires even when the position did not change, and it gets a null model when
      // getItem finds nothing, such as for -1.
      onCheckedChangeListener.onCheckedChanged(checkedItem != null ?
              checkedItem.getModel() : null, checkedPosition);
    }
  }

  public void addMultiCheckedData(@Nullable final List<T> data) {
    super.addData(CheckedItem.generateMultiCheckedList(data, false));
  }

  public final boolean setItemChecked(final int position, boolean checked) {
    CheckedItem<T> checkedItem = getItem(position);
    return checkedItem != null && checkedItem.changeCurrentChecked(checked);
  }

  public boolean isDeselectable() {
    return false;
  }

  public void selectPosition(int position) {
    if (position >= -1 && position < getData().size()) {
      // Re-selecting the checked item is ignored unless isDeselectable allows it; then unchecking
      // runs first, so the item ends up checked again.
      if (position == checkedPosition && !isDeselectable()) {
        return;
      }

      boolean changed = false;
      changed |= setItemChecked(checkedPosition, false);
      changed |= setItemChecked(position, true);
      if (changed) {
        notifyDataSetChanged();
      }
      // The checked index and the listener are updated even when no flag changed.
      updateCheckedPosition(position);
    }
  }

  public void clearSelection() {
    selectPosition(-1);
  }

  @Nullable
  public abstract CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder);

  @Nullable
  public T getCheckedModel() {
    CheckedItem<T> checkedItem = getItem(checkedPosition);
    return checkedItem != null ? checkedItem.getModel() : null;
  }

  public int getCheckedPosition() {
    return checkedPosition;
  }

  public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<T> listener) {
    this.onCheckedChangeListener = listener;
  }

  public int getPreviousPosition() {
    return previousPosition;
  }

  public CheckedItem<T> getLastItem() {
    return getItem(getLastPosition());
  }

  public int getLastPosition() {
    return getData().size() - 1;
  }

  public boolean isLastChecked() {
    // Requiring a non-negative checkedPosition keeps an empty list, whose last position is -1,
    // from reading as checked.
    return checkedPosition >= 0 && checkedPosition == getLastPosition();
  }

  public void replaceCheckedData(@Nullable List<CheckedItem<T>> data) {
    if (data == null) {
      return;
    }

    int newCheckedPosition = -1;
    // Example: default flags [false, true, false] give position 1; [true, true] warns at i = 1 and
    // returns, leaving data and selection as they were; no flags give -1.
    for (int i = 0, size = data.size(); i < size; i++) {
      if (data.get(i).isDefaultChecked()) {
        if (newCheckedPosition != -1) {
          Logger2.warn("Can't replaceCheckedData with more than 1 item checked! Error position is: " + i);
          return;
        } else {
          newCheckedPosition = i;
        }
      }
    }

    replaceData(data);
    checkedPosition = newCheckedPosition;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

    CompoundButton checkBox = getCheckBox(holder);
    if (checkBox != null) {
      checkBox.setOnClickListener(view -> {
        // The position is read at click time and made data-relative by subtracting the header
        // count.
        int currentPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        // The click has already toggled the button, so checked selects this row, while unchecking
        // the selected row clears the selection.
        if (checkBox.isChecked()) {
          selectPosition(currentPosition);
        } else if (currentPosition == checkedPosition) {
          clearSelection();
        }
      });
    }
    return holder;
  }

  public interface OnCheckedChangeListener<T> {
    void onCheckedChanged(T currentChecked, int position);
  }
}
