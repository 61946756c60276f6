/*
 * Builds a horizontal date bar: a fixed cell on the left shows a "today" label with the day and
 * month name, followed by a DateScrollerView built from the same Calendar. The selected date
 * starts as today's DateItem. When the scroller reports a checked item, the bar records it, tells
 * the registered listener, then recolors the fixed cell's texts. getCurrentDate returns the most
 * recent selection.
 */
package com.dalveren.libdatescroller;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import datescroller.Colors;
import datescroller.DateItem;
import datescroller.Ids;
import datescroller.Layouts;
import datescroller.StringArrays;
import datescroller.Strings;
import datescroller.WeekdayUtil;

import java.util.Calendar;

public class DateScroller extends LinearLayout {

    public LinearLayout container;
    public DateScrollerView scrollerView;
    public ItemClickListener listener;
    /**
     * The same Calendar instance is passed to WeekdayUtil.createDate and to DateScrollerView.
     */
    public Calendar calendar = Calendar.getInstance();
    public TextView dayOfWeekView;
    public DateItem selectedDate;
    public DateItem todayDate;

    public DateScroller(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundResource(Colors.datescroller_check_border);

        container = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // One value feeds all four container margins.
        int margin =  WeekdayUtil.dp2px(getContext(), 0);
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.bottomMargin = margin;
        container.setLayoutParams(layoutParams);
        container.setPadding(0, 0, WeekdayUtil.dp2px(getContext(), 8), 0);
        container.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout todayView = (LinearLayout) LayoutInflater.from(getContext()).inflate(Layouts.item_datescroller, null);
        todayView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        todayView.setGravity(Gravity.CENTER);

        dayOfWeekView = todayView.findViewById(Ids.item_datescroller_dayOfWeek);
        dayOfWeekView.setText(getContext().getString(Strings.datescroller_today));
        dayOfWeekView.setPadding( WeekdayUtil.dp2px(getContext(), 16), 0, 36, 0);
        dayOfWeekView.setTypeface(Typeface.DEFAULT_BOLD);

        // Both fields start as the same DateItem, so getCurrentDate returns it until the scroller
        // reports a check.
        todayDate = selectedDate = WeekdayUtil.createDate(getContext(), calendar, 0);

        TextView todayDateView = todayView.findViewById(Ids.item_datescroller_day);
        // getMonth is treated as 1-based. For example, month 3 gives index 2, so day 15 shows as
        // 15 followed by a dash and the third name in the array.
        String monthName = getContext().getResources().getStringArray(StringArrays.datescroller_month_array)[todayDate.getMonth() - 1];
        todayDateView.setText(todayDate.getDay() + "-" + monthName);
        todayDateView.setPadding( WeekdayUtil.dp2px(getContext(), 16), 0, 36, 0);

        container.addView(todayView);

        scrollerView = new DateScrollerView(getContext(), calendar);
        scrollerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // selectedDate is updated before the listener runs, so getCurrentDate called inside
        // onDateSelected already returns the new date.
        scrollerView.setOnItemCheckListener(new DateScrollerView.ClickListener() {
            @Override
            public void onItemChecked(DateItem date) {
                selectedDate = date;
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                // Both texts of the fixed cell are set to the resource colors on every check.
                dayOfWeekView.setTextColor(getResources().getColor(Colors.datescroller_txt_week));
                todayDateView.setTextColor(getResources().getColor(Colors.datescroller_txt_day));
            }
        });
        container.addView(scrollerView);
        addView(container);
    }

    public DateItem getCurrentDate() {
        return selectedDate;
    }

    /**
     * Replaces any earlier listener; with null, selections are still recorded but nobody is
     * notified.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onDateSelected(DateItem date);
    }
}
