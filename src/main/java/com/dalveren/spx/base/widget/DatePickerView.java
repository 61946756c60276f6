/*
 * Shows a run of dates for single choice: today can sit in a separate title-and-radio container,
 * while the remaining dates fill a horizontal RecyclerView driven by DateAdapter. loadDates builds
 * the data and installs both click paths, which keep the two parts mutually exclusive through
 * updateTodayState and report one combined position to checkedListener. When today is shown apart
 * it is position 0 and every adapter position shifts up by one; selectPosition applies the reverse
 * mapping.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.DateScrollerData;
import com.dalveren.spx.base.utils.DateScrollerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerView extends LinearLayout {

    @Nullable
    public TextView titleView;

    @Nullable
    public RadioButton contentRadio;

    @Nullable
    public ViewGroup container;

    @Nullable
    public SingleChoiceAdapter<DateScrollerData> adapter;

    @Nullable
    public SingleChoiceAdapter.OnCheckedChangeListener<DateScrollerData> checkedListener;

    @Nullable
    public DateScrollerData todayData;

    /**
     * Whether today lives in the separate container; set by loadDates and read by updateTodayState
     * and selectPosition to offset positions.
     */
    public boolean hasToday = true;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout must be inflated into this view before initViews, which looks its children up by
     * id.
     */
    public DatePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutIds.layout_date_picker, this);
        initViews();
    }

    /**
     * Selecting today checks the radio, enables its title and clears the adapter's choice so only
     * one date looks picked; deselecting leaves the adapter alone. Nothing happens when today is
     * kept in the adapter.
     */
    public final void updateTodayState(boolean isSelected) {
        if (!hasToday) {
            return;
        }
        titleView.setEnabled(isSelected);
        contentRadio.setChecked(isSelected);
        if (isSelected) {
            adapter.clearSelection();
        }
    }

    /**
     * Maps a combined position to the adapter: with today apart, 0 clicks the radio so its
     * listener fires as for a tap, and 3 selects adapter item 2.
     */
    public void selectPosition(int position) {
        if (hasToday && position == 0) {
            // Today is not in its adapter but here.
            contentRadio.performClick();
        } else {
            adapter.selectPosition(hasToday ? position - 1 : position);
        }
    }

    public final void initViews() {
        container = findViewById(ViewIds.container_today);
        titleView = container.findViewById(ViewIds.tv_date_picker_title);
        contentRadio = container.findViewById(ViewIds.cb_date_picker_content);
        RecyclerView recyclerView = findViewById(ViewIds.date_picker_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Starts with no data and no checked item (-1); loadDates supplies the dates later, and in
        // the layout editor ten dates with today are loaded as a preview.
        adapter = new DateAdapter(null, -1);
        recyclerView.setAdapter(adapter);
        if (isInEditMode()) {
            loadDates(10, true);
        }
    }

    /**
     * Zero or negative counts leave everything unchanged. For loadDates(5, true) today goes in the
     * container and the adapter gets 4 later dates; for loadDates(5, false) the container is
     * hidden and the adapter gets today plus 4.
     */
    public void loadDates(int requestedCount, boolean containToday) {
        if (requestedCount <= 0) {
            return;
        }
        hasToday = containToday;
        // One Calendar is shared by every buildDateData call below, so each call starts from
        // whatever state the previous call left in it.
        final Calendar calendar = Calendar.getInstance();
        todayData = DateScrollerHelper.buildDateData(getContext(), calendar, 0);
        todayData.setDay(getResources().getString(StringResourceIds.today));
        final List<DateScrollerData> dates = new ArrayList<>();
        int actualRequestedCount = requestedCount;
        if (containToday) {
            container.setVisibility(View.VISIBLE);
            titleView.setText(todayData.getDay());
            contentRadio.setText(formatDayMonth(todayData));
            --actualRequestedCount;
        } else {
            container.setVisibility(View.GONE);
            dates.add(todayData);
        }
        for (int i = 0; i < actualRequestedCount; ++i) {
            dates.add(DateScrollerHelper.buildDateData(getContext(), calendar, 1));
        }
        // After a reload no item is checked.
        adapter.setNewCheckedData(dates, -1);

        // Listeners are installed here, so before the first loadDates a tap on today's radio does
        // not reach checkedListener; today is always reported at position 0.
        contentRadio.setOnClickListener(v -> {
            updateTodayState(true);
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(todayData, 0);
            }
        });

        // Negative positions are ignored. The offset uses containToday as captured from this call,
        // e.g. adapter position 2 is reported as 3 when today is shown apart.
        adapter.setOnCheckedChangeListener((selectedData, position1) -> {
            if (position1 < 0) {
                return;
            }
            updateTodayState(false);
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(selectedData, containToday ? position1 + 1 : position1);
            }
        });
    }

    public void setOnCheckedChangeListener(SingleChoiceAdapter.OnCheckedChangeListener<DateScrollerData> listener) {
        checkedListener = listener;
    }

    /**
     * Binds each date as a title plus a checkable button showing day and month; the title is
     * enabled only for the checked item, matching how updateTodayState styles today.
     */
    public static class DateAdapter extends SingleChoiceAdapter<DateScrollerData> {
        public DateAdapter(List<DateScrollerData> mData, int defaultCheckedPosition) {
            super(LayoutIds.item_date_picker, mData, defaultCheckedPosition);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.cb_date_picker_content);
        }

        @Override
        public void convert(BaseViewHolder helper, CheckedItem<DateScrollerData> item) {
            TextView view = helper.getView(ViewIds.tv_date_picker_title);
            view.setText(item.getModel().getDay());
            view.setEnabled(item.isCurrentChecked());
            final CompoundButton checkBox = getCheckBox(helper);
            checkBox.setText(formatDate(item.getModel()));
            checkBox.setChecked(item.isCurrentChecked());
        }
    }

    public static String formatDate(DateScrollerData data) {
        return formatDayMonth(data);
    }

    /**
     * Zero-pads both fields to at least two digits: day 5, month 3 gives "05-03", while day 12,
     * month 11 gives "12-11".
     */
    public static String formatDayMonth(DateScrollerData data) {
        StringBuilder sb = new StringBuilder();
        if (data.getDayOfMonth() < 10) {
            sb.append('0');
        }
        sb.append(data.getDayOfMonth());
        sb.append('-');
        if (data.getMonth() < 10) {
            sb.append('0');
        }
        sb.append(data.getMonth());
        return sb.toString();
    }
}
