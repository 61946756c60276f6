/*
 * A RecyclerView adapter that lays out header objects, then data items, then footer objects in one
 * position range. getItemViewType packs each position's section into a flag bit and ORs in a
 * section-relative number. onCreateViewHolder and onBindViewHolder decode that value to reach the
 * create and bind hooks a subclass overrides. The add and notify methods turn section indexes into
 * adapter positions by counting the sections in front.
 */
package com.dalveren.sc.common.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {
  public final int layoutResId;
  public final List<T> data = new ArrayList<>();
  public final List<Object> headers = new ArrayList<>();
  public final List<Object> footers = new ArrayList<>();

  public SimpleAdapter() {
    this(null, 0);
  }

  public SimpleAdapter(@Nullable List<T> items, @LayoutRes int layoutResId) {
    if (items != null && !items.isEmpty()) {
      data.addAll(items);
    }
    this.layoutResId = layoutResId;
  }

  @NonNull
  @Override
  public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The flag bit is cleared before dispatch, so the hooks receive only the sub type or the
    // header or footer index.
    if (isItemType(viewType)) {
      viewType &= ~0x40000000;
      // Sub type 0 with a layout given inflates layoutResId; any other sub type, or no layout,
      // goes to createItemViewHolder, which by default yields an empty View.
      if (viewType != 0 || layoutResId == 0) {
        return createItemViewHolder(parent, viewType);
      } else {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
      }
    } else if (isHeaderType(viewType)) {
      viewType &= ~0x20000000;
      return createHeaderViewHolder(parent, viewType);
    } else if (isFooterType(viewType)) {
      viewType &= ~0x10000000;
      return createFooterViewHolder(parent, viewType);
    } else {
      throw new IllegalArgumentException("unsupported view type: " + viewType);
    }
  }

  public SimpleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SimpleViewHolder(new View(parent.getContext()));
  }

  public SimpleViewHolder createHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SimpleViewHolder(new View(parent.getContext()));
  }

  public SimpleViewHolder createFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new SimpleViewHolder(new View(parent.getContext()));
  }

  public abstract void bindItemViewHolder(@NonNull SimpleViewHolder holder, T item, int position);

  public void bindHeaderViewHolder(@NonNull SimpleViewHolder holder, Object item, int position) {
  }

  public void bindFooterViewHolder(@NonNull SimpleViewHolder holder, Object item, int position) {
  }

  @Override
  public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
    int baseViewType = holder.getItemViewType();
    if (isItemType(baseViewType)) {
      // Items are found by adapter position minus the header count, while headers and footers take
      // their index from the view type itself.
      int relativePosition = position - headers.size();
      bindItemViewHolder(holder, data.get(relativePosition), relativePosition);
    } else if (isHeaderType(baseViewType)) {
      int relativePosition = baseViewType & ~0x20000000;
      bindHeaderViewHolder(holder, headers.get(relativePosition), relativePosition);
    } else if (isFooterType(baseViewType)) {
      int relativePosition = baseViewType & ~0x10000000;
      bindFooterViewHolder(holder, footers.get(relativePosition), relativePosition);
    }
  }

  public void addData(@NonNull Collection<? extends T> items) {
    addData(data.size(), items);
  }

  public void addData(@IntRange(from = 0) int position, @NonNull Collection<? extends T> items) {
    data.addAll(position, items);
    // Offset by the header count because data items follow every header, so inserting at data
    // index 0 with two headers reports position 2.
    notifyItemRangeInserted(position + headers.size(), items.size());
  }

  public void replaceData(@NonNull Collection<? extends T> items) {
    data.clear();
    data.addAll(items);
    notifyDataSetChanged();
  }

  public void addHeader(@NonNull Object data) {
    addHeader(data, headers.size());
  }

  public void addHeader(@NonNull Object data, int index) {
    headers.add(index, data);
    notifyItemInserted(index);
  }

  public void addFooter(@NonNull Object data) {
    addFooter(data, footers.size());
  }

  public void addFooter(@NonNull Object data, int index) {
    footers.add(index, data);
    // Footers follow headers and data: with 2 headers and 3 items, footer index 0 sits at position
    // 5.
    notifyItemInserted(headers.size() + this.data.size() + index);
  }

  public void notifyFooterChanged(@NonNull Object footer) {
    // indexOf compares with equals; a footer not in the list gives -1, which the range check below
    // ignores.
    notifyFooterIndexChanged(footers.indexOf(footer));
  }

  public void notifyFooterIndexChanged(int index) {
    if (index >= 0 && index < footers.size()) {
      notifyItemChanged(headers.size() + data.size() + index);
    }
  }

  @NonNull
  public List<T> getData() {
    // Returns the live list; editing it without a notify call leaves the view out of step.
    return data;
  }

  @Nullable
  public T getItem(@IntRange(from = 0) int index) {
    // Out-of-range indexes, including negative ones, yield null instead of throwing.
    return index >= 0 && index < data.size() ? data.get(index) : null;
  }

  @Override
  public int getItemCount() {
    return data.size() + headers.size() + footers.size();
  }

  @Override
  public final int getItemViewType(int position) {
    int baseViewType;
    int relativePosition;
    // Example with 2 headers, 3 items and 1 footer: position 1 gives 0x20000000|1, position 3
    // gives 0x40000000|getItemSubType(1), and position 5 gives 0x10000000|0.
    if (position < headers.size()) {
      baseViewType = 0x20000000;
      relativePosition = position;
    } else if (position < headers.size() + data.size()) {
      baseViewType = 0x40000000;
      // Items share view types by sub type, while each header and footer index gets its own type,
      // so their holders are reused only at the same index.
      relativePosition = getItemSubType(position - headers.size());
    } else {
      baseViewType = 0x10000000;
      relativePosition = position - headers.size() - data.size();
    }
    return baseViewType | relativePosition;
  }

  public int getItemSubType(int index) {
    return 0;
  }

  public final boolean isItemType(int viewType) {
    return (viewType & 0x40000000) == 0x40000000;
  }

  public final boolean isHeaderType(int viewType) {
    return (viewType & 0x20000000) == 0x20000000;
  }

  public final boolean isFooterType(int viewType) {
    return (viewType & 0x10000000) == 0x10000000;
  }
}
