/*
 * Supplies a RecyclerView with one SimpleYearView per CalendarBean, set from the bean's year and
 * month and given the adapter's current highlight range and delegate. setItems swaps the whole
 * list and redraws every row, while setHighlightRange only stores values, which reach a view on
 * its next bind. Row clicks look up the holder's current position and pass it, with its bean, to
 * an optional listener.
 */
package com.dalveren.sc.ui.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CalendarYearAdapter extends RecyclerView.Adapter<CalendarYearAdapter.YearViewHolder> {
    /**
     * Public and final: the reference never changes, but setItems replaces its contents, and
     * editing it directly skips any change notification.
     */
    public final List<CalendarBean> items = new ArrayList<>();
    public int highlightStart;
    public int highlightEnd;
    public YearCalendarDelegate delegate;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing for an out-of-range index, such as the -1 that
     * getAdapterPosition gives for a holder being removed; the click handler depends on this.
     */
    public final CalendarBean getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        final CalendarBean bean = items.get(position);
        holder.yearView.init(bean.getYear(), bean.getMonth());
        // Applied on every bind because views are recycled, so a reused view must not keep the
        // range from its previous row.
        holder.yearView.setHighlightRange(highlightStart, highlightEnd);
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleYearView yearView = new SimpleYearView(parent.getContext());
        yearView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        // The delegate is read once, when the holder is created; a later setDelegate reaches only
        // holders created after it.
        YearViewHolder holder = new YearViewHolder(yearView, delegate);
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or changed after rows
                // already exist.
                if (CalendarYearAdapter.this.onItemClickListener != null) {
                    // Read at click time, not at creation, because the holder may since have been
                    // rebound to another row; it can be -1, which yields a null bean.
                    int position = holder.getAdapterPosition();
                    CalendarYearAdapter.this.onItemClickListener.onItemClick(position, getItem(position));
                }
            }
        });
        return holder;
    }

    public void setItems(List<CalendarBean> items) {
        // A null list is ignored and the current rows stay; passing an empty list clears them.
        if (items == null) {
            return;
        }
        this.items.clear();
        // Copies the elements, so later edits to the caller's list do not change this adapter's
        // rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void setDelegate(YearCalendarDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sends no change notification, so rows already on screen keep the old range until they are
     * rebound, for example by setItems.
     */
    public final void setHighlightRange(int startMonthCode, int endMonthCode) {
        this.highlightStart = startMonthCode;
        this.highlightEnd = endMonthCode;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {

        public SimpleYearView yearView;

        public YearViewHolder(@NonNull SimpleYearView itemView, YearCalendarDelegate delegate) {
            super(itemView);
            yearView = itemView;
            yearView.setDelegate(delegate);
        }
    }

    /**
     * position may be -1, in which case bean is null.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CalendarBean bean);
    }

}
