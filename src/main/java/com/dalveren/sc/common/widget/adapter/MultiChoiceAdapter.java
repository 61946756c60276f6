package com.dalveren.sc.common.widget.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets any number of items be checked; a tap on an item's check box toggles it and tells the
 * listener how many are checked now.
 */
public abstract class MultiChoiceAdapter<T> extends BaseQuickAdapter<CheckedItem<T>, BaseViewHolder> {

  public OnMultiCheckedChangeListener<T> onMultiCheckedChangeListener;

  public MultiChoiceAdapter(@LayoutRes final int contentResId, @Nullable final List<CheckedItem<T>> checkedData) {
    super(contentResId, checkedData);
  }

  /** Starts with every item of data checked or none, as defaultChecked says. */
  public MultiChoiceAdapter(@LayoutRes final int contentResId, @Nullable final List<T> data, boolean defaultChecked) {
    this(contentResId, CheckedItem.generateMultiCheckedList(data, defaultChecked));
  }

  public void checkAll() {
    setAllChecked(true, true);
  }

  public void uncheckAll() {
    setAllChecked(false, true);
  }

  /** includeUncheckable false leaves the items that can't be checked as they are. */
  public void checkAll(boolean includeUncheckable) {
    setAllChecked(true, includeUncheckable);
  }

  public void uncheckAll(boolean includeUncheckable) {
    setAllChecked(false, includeUncheckable);
  }

  public int getCheckableCount() {
    int count = 0;
    for (CheckedItem<T> item : getData()) {
      if (item.isCheckable()) {
        count++;
      }
    }
    return count;
  }

  private void setAllChecked(boolean checked, boolean includeUncheckable) {
    for (int i = 0; i < getData().size(); i++) {
      if (includeUncheckable || getData().get(i).isCheckable()) {
        getData().get(i).changeCurrentChecked(checked);
      }
    }
    notifyDataSetChanged();
    int count = getCheckedCount();
    for (int i = 0; i < getData().size(); i++) {
      if (onMultiCheckedChangeListener != null) {
        onMultiCheckedChangeListener.onMultiCheckedChanged(getData().get(i).getModel(), i, getData().get(i).isCurrentChecked(), count, getData().size());
      }
    }
  }

  /** The item's check box: subclasses override this or getCompoundButton. */
  @Nullable
  public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
    return getCompoundButton(viewHolder);
  }

  @Nullable
  public CompoundButton getCompoundButton(@NonNull BaseViewHolder viewHolder) {
    return null;
  }

  public void setOnMultiCheckedChangeListener(OnMultiCheckedChangeListener<T> listener) {
    this.onMultiCheckedChangeListener = listener;
  }

  /** The models of the checked items, in list order. */
  @NonNull
  public List<T> getCheckedItemList() {
    List<T> checked = new ArrayList<>();
    for (CheckedItem<T> item : getData()) {
      if (item.isCurrentChecked()) {
        checked.add(item.getModel());
      }
    }
    return checked;
  }

  /** The models of all rows, in list order. */
  @NonNull
  public List<T> getAllModels() {
    List<T> all = new ArrayList<>();
    for (CheckedItem<T> item : getData()) {
      all.add(item.getModel());
    }
    return all;
  }

  @NonNull
  public List<T> getCheckedData() {
    return getCheckedItemList();
  }

  /** The models of the rows not checked, in list order. */
  @NonNull
  public List<T> getUncheckedData() {
    List<T> unchecked = new ArrayList<>();
    for (CheckedItem<T> item : getData()) {
      if (!item.isCurrentChecked()) {
        unchecked.add(item.getModel());
      }
    }
    return unchecked;
  }

  public int getCheckedCount() {
    return getCheckedItemList().size();
  }

  /** Whether the item at position may change to targetChecked; a refused tap is undone. */
  public boolean canChangeChecked(int position, boolean targetChecked) {
    return true;
  }

  /** Called after an item's checked state changed, e.g. to carry it to its children. */
  public void onItemCheckedChanged(@NonNull CheckedItem<T> item) {
  }

  public void setItemChecked(int position, boolean checked) {
    CheckedItem<T> item = getItem(position);
    if (item != null && !canChangeChecked(position, checked)) {
      refreshNotifyItemChanged(position);
      return;
    }
    if (item != null && item.changeCurrentChecked(checked)) {
      refreshNotifyItemChanged(position);
      onItemCheckedChanged(item);
    }
    if (item != null && onMultiCheckedChangeListener != null) {
      onMultiCheckedChangeListener.onMultiCheckedChanged(item.getModel(), position, checked,
          getCheckedCount(), getData().size());
    }
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
    // Header, footer, loading and empty views are no items and hold no check box.
    boolean item = viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != LOADING_VIEW && viewType != EMPTY_VIEW;
    CompoundButton checkBox = item ? getCheckBox(holder) : null;
    if (checkBox != null) {
      // The button has already toggled when this runs, so isChecked gives the new state.
      checkBox.setOnClickListener(view -> setItemChecked(holder.getLayoutPosition() - getHeaderLayoutCount(), checkBox.isChecked()));
    }
    return holder;
  }

  public interface OnMultiCheckedChangeListener<T> {
    void onMultiCheckedChanged(T model, int position, boolean isChecked, int checkedCount, int totalCount);
  }
}
