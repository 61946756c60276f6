/*
 * Lets the user pick a leave date range on a calendar, optionally narrow each end to a morning or
 * afternoon half, and reports the choice to a SelectDateTimeListener. The constructor inflates the
 * layout and reads the display type from XML attributes. It passes that type to setDisplayType,
 * which shows one of three panel arrangements and wires all listeners through setupListeners. Each
 * calendar tap, selectToday or reset updates startDate and endDate and then runs
 * refreshSelectedDate, which redraws the labels, the button states and the duration in that order.
 * Confirm reads the radio groups into startHalfDay and endHalfDay and sends a LeaveDateRange built
 * from the current bean fields.
 */
package com.dalveren.spx.leave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.leave.LeaveColorRes;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveResourceIds;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.StyleableResources;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.leave.helper.LeaveDateHelper;

import java.util.Calendar;

public class LeaveSelectDateTimeView extends LinearLayout {
  public LinearLayout titleLayout;
  public TextView titleView;
  public ImageView closeView;

  public TextView currentMonthView;
  public CalendarView calendarView;

  public LinearLayout simpleTimeInfoLayout;
  public TextView startDateView;
  public TextView endDateView;

  public LinearLayout richTimeInfoLayout;
  public TextView startRangeDateView;
  public RadioGroup startDateFlagGroup;
  public TextView endRangeDateView;
  public RadioGroup endDateFlagGroup;

  public LinearLayout durationInfoLayout;
  public TextView durationDayView;
  public TextView resetView;
  public TextView confirmView;

  /**
   * The ends of the selected range; null means nothing is chosen. After the first tap both fields
   * refer to the same bean, and several methods test this with == to detect a single-day pick, so
   * a single day must be stored as one shared object.
   */
  public CalendarBean startDate;
  public CalendarBean endDate;
  /**
   * When true, confirm stays enabled with no range chosen, so notifyConfirm can build a
   * LeaveDateRange from null dates.
   */
  public boolean canSelectEmpty = false;

  // 1 ~ 请假开始的上半天  2 ~ 请假开始的下半天
  public int startHalfDay;
  // 1 ~ 请假结束的上半天  2 ~ 请假结束的下半天
  public int endHalfDay;

  /**
   * Month names indexed from 0; updateCurrentMonth reads this array with a 1-based month.
   */
  public String[] monthNames;
  /**
   * -1 matches no mode, so the first setDisplayType call from the constructor always runs a setup
   * method.
   */
  public int displayType = -1;
  public SelectDateTimeListener selectDateTimeListener;

  /**
   * Static, so setFormatTimePattern on any instance changes the pattern for every instance of this
   * view.
   */
  public static String formatTimePattern = "yyyy/MM/dd";

  public interface SelectDateTimeListener {
    /** 取消日期选择 */
    void onClose();

    /** 选择日期 */
    void onSelect(@NonNull LeaveDateRange dateRange);
  }

  public void setSelectDateTimeListener(SelectDateTimeListener selectDateTimeListener) {
    this.selectDateTimeListener = selectDateTimeListener;
  }

  public void setTitle(@StringRes int showTitle) {
    if (titleView != null) {
      titleView.setText(showTitle);
    }
  }

  public void setTitle(String showTitle) {
    if (titleView != null) {
      titleView.setText(showTitle);
    }
  }

  public void setTitleVisibility(int visibility) {
    if (titleLayout != null) {
      titleLayout.setVisibility(visibility);
    }
  }

  /**
   * Re-evaluates the buttons at once, so the new rule applies without waiting for the next
   * selection.
   */
  public void setCanSelectEmpty(boolean canSelectEmpty) {
    this.canSelectEmpty = canSelectEmpty;
    updateButtonState();
  }

  public void setFormatTimePattern(String pattern) {
    formatTimePattern = pattern;
  }

  public LeaveSelectDateTimeView(Context context) {
    this(context, null);
  }

  public LeaveSelectDateTimeView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LeaveSelectDateTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setOrientation(VERTICAL);

    // Inflates into this view itself, so the findViewById calls below search the inflated
    // children.
    LinearLayout.inflate(context, LeaveLayoutRes.leave_date_time_filter_view, this);

    TypedArray typedArray =
        this.getContext()
            .obtainStyledAttributes(attrs, StyleableResources.LeaveSelectDateTimeView); // 即为TypedArray
    // A missing attribute falls back to 1, which setDisplayType handles as the normal detailed
    // mode.
    int defDisplayType =
        typedArray.getInt(StyleableResources.LeaveSelectDateTimeView_leaveDisplayType, 1); // 第二个int是默认值
    typedArray.recycle(); // 回收TypedArray资源

    // format month
    String[] local_array =
        context.getResources().getStringArray(LeaveResourceIds.datescroller_month_array);
    monthNames = local_array;

    // title
    titleLayout = findViewById(LeaveViewIds.ll_title);
    titleView = findViewById(LeaveViewIds.tv_title);
    closeView = findViewById(LeaveViewIds.iv_close);

    // calendar
    currentMonthView = findViewById(LeaveViewIds.tv_current_month);
    calendarView = findViewById(LeaveViewIds.calendar_view);

    // year month
    updateCurrentMonth(calendarView.getCurYear(), calendarView.getCurMonth());
    calendarView.setOnMonthChangeListener(this::updateCurrentMonth);

    // simple mode
    simpleTimeInfoLayout = findViewById(LeaveViewIds.ll_simple_time_info);
    startDateView = findViewById(LeaveViewIds.tv_start_date);
    endDateView = findViewById(LeaveViewIds.tv_end_date);

    // rich mode
    richTimeInfoLayout = findViewById(LeaveViewIds.ll_rich_time_info);
    startRangeDateView = findViewById(LeaveViewIds.tv_start_rg_date);
    startDateFlagGroup = findViewById(LeaveViewIds.rg_start_date_flag);
    RadioButton rb_start_date_am = findViewById(LeaveViewIds.rb_start_date_am);
    RadioButton rb_start_date_pm = findViewById(LeaveViewIds.rb_start_date_pm);

    endRangeDateView = findViewById(LeaveViewIds.tv_end_rg_date);
    endDateFlagGroup = findViewById(LeaveViewIds.rg_end_date_flag);
    RadioButton rb_end_date_am = findViewById(LeaveViewIds.rb_end_date_am);
    RadioButton rb_end_date_pm = findViewById(LeaveViewIds.rb_end_date_pm);

    // summary
    durationInfoLayout = findViewById(LeaveViewIds.ll_duration_info);
    durationDayView = findViewById(LeaveViewIds.tv_duration_day);
    resetView = findViewById(LeaveViewIds.tv_reset);
    confirmView = findViewById(LeaveViewIds.tv_confirm);

    // Must come after every findViewById above, because the setup methods dereference these
    // fields.
    setDisplayType(defDisplayType);
  }

  /**
   * 0 gives the simple mode (no title or duration, reset shown), 2 the half-day mode with AM/PM
   * groups, and any other value the normal layout. Passing the current type again does nothing, so
   * listeners and radio defaults are not reset.
   */
  public void setDisplayType(int type) {
    if (displayType != type) {
      displayType = type;

      switch (displayType) {
        case 0:
          setupSimpleDateTimeViews();
          break;
        case 2:
          setupHalfDayDateDateTimeViews();
          break;
        default:
          setupNormalDetailTimeViews();
          break;
      }
    }
  }

  public final void setupNormalDetailTimeViews() {
    // title
    titleLayout.setVisibility(VISIBLE);

    simpleTimeInfoLayout.setVisibility(View.VISIBLE);
    richTimeInfoLayout.setVisibility(View.GONE);
    durationInfoLayout.setVisibility(View.VISIBLE);
    resetView.setVisibility(GONE);
    setupListeners();
  }

  public final void setupHalfDayDateDateTimeViews() {
    titleLayout.setVisibility(VISIBLE);

    simpleTimeInfoLayout.setVisibility(View.GONE);
    richTimeInfoLayout.setVisibility(View.VISIBLE);
    durationInfoLayout.setVisibility(View.VISIBLE);
    resetView.setVisibility(GONE);
    setupListeners();
  }

  public final void setupSimpleDateTimeViews() {
    titleLayout.setVisibility(GONE);

    simpleTimeInfoLayout.setVisibility(View.VISIBLE);
    richTimeInfoLayout.setVisibility(View.GONE);
    durationInfoLayout.setVisibility(View.GONE);
    resetView.setVisibility(VISIBLE);
    setupListeners();
  }

  /**
   * Runs on every mode change. It re-checks the default half-days, so switching mode discards the
   * user's AM/PM choice but keeps the dates.
   */
  public final void setupListeners() {
    // 默认选中上半天和下半天
    startDateFlagGroup.check(LeaveViewIds.rb_start_date_am);
    endDateFlagGroup.check(LeaveViewIds.rb_end_date_pm);

    // 月份变化回调
    calendarView.setOnMonthChangeListener(this::onSelectMonthChange);

    // 日期选择改变的回调
    calendarView.setOnCalendarRangeSelectListener(
        new CalendarView.OnCalendarRangeSelectListener() {
          @Override
          public void onCalendarRangeSelect(CalendarBean calendar, boolean isEnd) {
            // The first tap of a range (isEnd false) sets both ends to the same bean, which makes
            // a single-day pick; the second tap only moves endDate.
            if (!isEnd) {
              startDate = calendar;
            }
            endDate = calendar;

            refreshSelectedDate();
          }

          @Override
          public void onSelectOutOfRange(CalendarBean calendar, boolean isEnd) {}

          @Override
          public void onCalendarSelectOutOfRange(CalendarBean calendar) {}
        });

    // 日期到半天回调
    startDateFlagGroup.setOnCheckedChangeListener(
        (group, checkedId) -> {
          updateDuration();
        });
    // 日期到半天回调
    endDateFlagGroup.setOnCheckedChangeListener(
        (group, checkedId) -> {
          updateDuration();
        });
    // 取消按钮回调
    closeView.setOnClickListener(
        v -> {
          notifyClose();
        });
    resetView.setOnClickListener(
        v -> {
          resetSelection();
        });

    // 确定按钮回调
    confirmView.setOnClickListener(
        v -> {
          notifyConfirm();
        });
  }

  /**
   * Uses the current time as the pivot for setRangeAround.
   */
  public void setRangeAroundNow(
      int beforeYear,
      int beforeMonth,
      int beforeDayOfMonth,
      int afterYear,
      int afterMonth,
      int afterDayOfMonth) {
    setRangeAround(
        System.currentTimeMillis(),
        beforeYear,
        beforeMonth,
        beforeDayOfMonth,
        afterYear,
        afterMonth,
        afterDayOfMonth);
  }

  public void setRangeAround(
      long pivot,
      @IntRange(from = 0) int beforeYear,
      @IntRange(from = 0) int beforeMonth,
      @IntRange(from = 0) int beforeDayOfMonth,
      @IntRange(from = 0) int afterYear,
      @IntRange(from = 0) int afterMonth,
      @IntRange(from = 0) int afterDayOfMonth) {
    // Years, then months, then days are subtracted in that order. Calendar clamps the day of month
    // on month steps, so going one month back from day 31 lands on the last day of the shorter
    // month. Example: before 0,1,0 and after 0,0,7 allow one month before the pivot through one
    // week after it.
    Calendar beforeCalendar = Calendar.getInstance();
    beforeCalendar.setTimeInMillis(pivot);
    beforeCalendar.add(Calendar.YEAR, -beforeYear);
    beforeCalendar.add(Calendar.MONTH, -beforeMonth);
    beforeCalendar.add(Calendar.DAY_OF_MONTH, -beforeDayOfMonth);
    Calendar afterCalendar = Calendar.getInstance();
    afterCalendar.setTimeInMillis(pivot);
    afterCalendar.add(Calendar.YEAR, afterYear);
    afterCalendar.add(Calendar.MONTH, afterMonth);
    afterCalendar.add(Calendar.DAY_OF_MONTH, afterDayOfMonth);
    setCalendarRange(beforeCalendar, afterCalendar);
  }

  public void setCalendarRange(Calendar minCalendar, Calendar maxCalendar) {
    if (calendarView != null) {
      calendarView.setRange(new CalendarBean(minCalendar), new CalendarBean(maxCalendar));
      // Scrolls the grid back to the current month after the limits change.
      calendarView.scrollToCurrent();
    }
  }

  public final void notifyClose() {
    if (selectDateTimeListener != null) {
      selectDateTimeListener.onClose();
    }
  }

  public final void notifyConfirm() {
    if (selectDateTimeListener != null) {
      // Any state other than AM checked maps to 2, including no button checked.
      startHalfDay =
          startDateFlagGroup.getCheckedRadioButtonId() == LeaveViewIds.rb_start_date_am ? 1 : 2;
      endHalfDay = endDateFlagGroup.getCheckedRadioButtonId() == LeaveViewIds.rb_end_date_am ? 1 : 2;
      selectDateTimeListener.onSelect(
          new LeaveDateRange(startDate, startHalfDay, endDate, endHalfDay));
    }
  }

  /**
   * Order matters: updateDuration runs after updateButtonState and can override confirm's enabled
   * state.
   */
  public final void refreshSelectedDate() {
    updateDateLabels(startDateView, endDateView, startDate, endDate);
    updateRangeDateText(startDate, endDate);
    updateButtonState();
    updateDuration();
  }

  public void selectToday() {
    if (calendarView != null) {
      CalendarBean calendarCurrentBean = new CalendarBean(Calendar.getInstance());
      // Both fields hold one bean so it counts as a single day. The labels, the duration and the
      // button state are all refreshed here.
      startDate = endDate = calendarCurrentBean;
      calendarView.setSelectCalendarRange(calendarCurrentBean, calendarCurrentBean);
      refreshSelectedDate();
    }
  }

  public final void resetSelection() {
    calendarView.clearSelectRange();
    startDate = endDate = null;
    refreshSelectedDate();
  }

  public final void updateButtonState() {
    if (confirmView != null) {
      // Reset is enabled only with a full range. Confirm also accepts an empty range when
      // canSelectEmpty is set.
      boolean isChoice = startDate != null && endDate != null;
      confirmView.setEnabled(canSelectEmpty || isChoice);
      resetView.setEnabled(isChoice);
    }
  }

  public final void updateDuration() {
    // With no range, the text is "-" and the confirm state set by updateButtonState is kept.
    if (startDate == null || endDate == null) {
      durationDayView.setText("-");
      return;
    }
    startHalfDay =
        startDateFlagGroup.getCheckedRadioButtonId() == LeaveViewIds.rb_start_date_am ? 1 : 2;
    endHalfDay = endDateFlagGroup.getCheckedRadioButtonId() == LeaveViewIds.rb_end_date_am ? 1 : 2;
    // A reference test, true only for the shared bean that a single tap or selectToday creates.
    // Example: the same day with start PM (2) and end AM (1) is an empty span, so confirm is
    // disabled. Every other case enables confirm, overriding canSelectEmpty.
    if (startDate == endDate) {
      if (startHalfDay == 2 && endHalfDay == 1) {
        confirmView.setEnabled(false);
      } else {
        confirmView.setEnabled(true);
      }
    } else {
      confirmView.setEnabled(true);
    }

    // LeaveDateHelper formats the duration from both dates and both half-day values, and the
    // result fills the leave_x_days string.
    String leaveValue =
        durationDayView
            .getContext()
            .getString(
                StringResourceIds.leave_x_days,
                LeaveDateHelper.formatLeaveDurationByBean(startDate, startHalfDay, endDate, endHalfDay));
    durationDayView.setText(leaveValue);
  }

  public final void updateRangeDateText(CalendarBean startTime, CalendarBean endTime) {
    // When either end is null, the previous range text stays in place.
    if (startTime != null && endTime != null) {
      startRangeDateView.setText(
          FormatUtils.formatDate(startTime.getTimeInMillis(), formatTimePattern));
      endRangeDateView.setText(
          FormatUtils.formatDate(endTime.getTimeInMillis(), formatTimePattern));
    }
  }

  public final void updateDateLabels(
      @NonNull TextView startTextView,
      @NonNull TextView endTextView,
      CalendarBean startTime,
      CalendarBean endTime) {
    if (startTime != null && endTime != null) {
      // A single-day pick shows one "selected" label and hides the end label; two different beans
      // show both the start and the end label.
      if (startTime == endTime) {
        showDateLabel(startTextView, StringResourceIds.selected, startTime);
        showDateLabel(endTextView, 0, null);
      } else {
        showDateLabel(startTextView, StringResourceIds.start, startTime);
        showDateLabel(endTextView, StringResourceIds.end, endTime);
      }
    } else {
      showDateLabel(startTextView, 0, null);
      showDateLabel(endTextView, 0, null);
    }
  }

  public final void showDateLabel(
      @NonNull TextView textView, @StringRes int formatId, CalendarBean time) {
    // formatId 0 or a null time hides the label; callers pass (0, null) to clear it.
    if (formatId != 0 && time != null) {
      textView.setVisibility(VISIBLE);
      String formatStr = textView.getContext().getString(formatId);
      String formatDate = FormatUtils.formatDate(time.getTimeInMillis(), formatTimePattern);
      // Builds "label: date" and colours only the date part with the main font colour.
      CharSequence spannable =
          ViewUtils.highlight(
              formatStr + ": " + formatDate,
              formatDate,
              ContextCompat.getColor(textView.getContext(), LeaveColorRes.font_color_main));
      textView.setText(spannable);
    } else {
      textView.setVisibility(GONE);
    }
  }

  public final void updateCurrentMonth(int year, int month) {
    // month is 1-based: month 3 reads monthNames[2].
    String yearMonthStr = monthNames[month - 1] + " " + year;
    currentMonthView.setText(yearMonthStr);
  }

  /**
   * Logs the change and updates the month title.
   */
  public final void onSelectMonthChange(int year, int month) {
    Logger2.debug("setSelectDateCurrentMonth year=" + year + ", month=" + month);
    updateCurrentMonth(year, month);
  }
}
