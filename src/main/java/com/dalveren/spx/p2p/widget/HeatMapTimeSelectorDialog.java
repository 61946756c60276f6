/*
 * Lets the user choose between the current time and a scheduled hour for the heat map, and reports
 * the choice through ConfirmListener. The constructor binds the views, then loadCutoffTime fetches
 * the cutoff from the P2P service. Only when that request ends does setupPicker fill the day and
 * hour wheels, so the wheels stay empty while the progress bar shows. Choosing a day rebuilds the
 * hour wheel. The shared calendar supplies both the lower hour bound and the base date for the
 * epoch-seconds value that measureContent returns on confirm.
 */
package com.dalveren.spx.p2p.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.StringWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

public class HeatMapTimeSelectorDialog extends FluentDialog {

    /**
     * cutoffTime is the chosen hour in epoch seconds, or 0 in mode 0; displayText is null in mode
     * 0.
     */
    public interface ConfirmListener {
        void onConfirm(int mode, long cutoffTime, String displayText);
    }

    @BindView(ViewIds.iv_close)
    public ImageView mIvClose;
    @BindView(ViewIds.rb_set_current)
    public RadioButton mRbCurrent;
    @BindView(ViewIds.rb_set_scheduled)
    public RadioButton mRbScheduled;
    @BindView(ViewIds.ll_time_picker)
    public LinearLayout mLlTimePicker;
    @BindView(ViewIds.date_wv)
    public WheelView mWvDay;
    @BindView(ViewIds.time_wv)
    public WheelView mWvHour;
    @BindView(ViewIds.tv_set_current_hint)
    public TextView mTvCurrentHint;
    @BindView(ViewIds.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(ViewIds.btn_confirm)
    public Button mConfirmBtn;

    /**
     * Filled by setupPicker with one or two entries; it is null until the cutoff request has
     * ended.
     */
    public String[] dayOptions;
    public int mode; // 0 当前时间 1 指定时间
    public ConfirmListener listener;
    /**
     * Disposed before each new request, so calling loadCutoffTime again does not leave an earlier
     * subscription running.
     */
    public Disposable cutoffDisposable;
    /**
     * Taken once at construction, so "now" for the hour bound and the date is the moment the
     * dialog was built. measureContent also writes the chosen day and hour into it.
     */
    public final Calendar calendar = Calendar.getInstance();
    public Context context;

    public HeatMapTimeSelectorDialog(Context context, int mode, String cutOffTime, ConfirmListener listener) {
        super(context, LayoutIds.popup_heat_map_time_picker, ViewGroup.LayoutParams.MATCH_PARENT);

        this.context = context;
        this.mode = mode;
        this.listener = listener;
        // Binding must come before loadCutoffTime, because showLoading and later setupPicker use
        // the bound views.
        ButterKnife.bind(this);
        loadCutoffTime(mode, cutOffTime);
    }

    public final void setupWheel(WheelView wheelView) {
        // Both wheels get the same styling; setupPicker calls this after setting their adapters.
        wheelView.setCyclic(false);
        wheelView.setItemHeight(ViewUtils.dpToPx(context, 48f));
        wheelView.setTextSizeCenter(16f);
        wheelView.setTextSizeOut(16f);
        wheelView.setTextColorOut(ColorRes2.black_85);
    }

    /**
     * 获取小时 wheelView 的适配器
     *
     * @param dayWheelPosition 日期 wheelView 的位置
     * @param cutoffTime       截止小时
     * @param isTomorrowAfter  当前小时是否已过截止小时
     */
    public final MonthWheelAdapter createHourAdapter(int dayWheelPosition, int cutoffTime, boolean isTomorrowAfter) {
        // On today's entry the hours start after the current one: at 14:20 with cutoff 18, the
        // wheel runs from 15 up to 18. Tomorrow starts at 0, and so does position 0 when
        // isTomorrowAfter makes it tomorrow.
        int minHour = 0;
        if (dayWheelPosition == 0 && !isTomorrowAfter) {
            minHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        }
        return new MonthWheelAdapter(minHour, cutoffTime, ":00", null);
    }

    public final void loadCutoffTime(int mode, String cutOffTime) {
        showLoading(true);
        DisposableUtils.dispose(cutoffDisposable);
        // Holds the fetched value for the doFinally callback; it stays 0 when the call fails or
        // the result is not a strict success.
        AtomicInteger cutoffTime = new AtomicInteger();
        cutoffDisposable = ServiceProvider.getInstance().getP2pService()
                .getCutoffTime()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    showLoading(false);
                    setupPicker(mode, cutOffTime, cutoffTime.get());
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        cutoffTime.set(result.data.getCutoffTime());
                    }
                }, e -> {
                    // The error path reports the failure and also dismisses the dialog.
                    LegacyLogUtils.logFatal("get p2p cutoff time error:" + e);
                    ApiErrorHelper.handleThrowable(e, true);
                    dismiss();
                });
    }

    public final String getDisplayText() {
        // Mode 0 has no text. Otherwise the hour and the lower-cased day are joined, so "15:00"
        // and "Tomorrow" give "15:00 tomorrow".
        if (mode == 0) {
            return null;
        }
        return mWvHour.getCurrentDisplayText() + " " + mWvDay.getCurrentDisplayText().toLowerCase();
    }

    public final long measureContent() {
        if (mode == 0) {
            return 0L;
        }
        // 日期选项只有“明天”时，第一项也是次日
        boolean isToday = mWvDay.getCurrentPosition() == 0 && (dayOptions == null || dayOptions.length > 1);
        // A null dayOptions counts as today. The lenient Calendar rolls day+1 past the month end,
        // so January 31 plus one becomes February 1.
        int day = isToday ? calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + 1;
        Object cItem = mWvHour.getCurrentItem();
        // A null hour item falls back to midnight; any other item must be an Integer for the cast
        // to unbox.
        int hour = cItem == null ? 0 : (int) cItem;
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day, hour, 0);
        // 毫秒转换秒
        return calendar.getTimeInMillis() / DateUtils.SECOND_IN_MILLIS;
    }

    public final void setupPicker(int mode, String cutoffTimeStr, int cutoffTime) {
        // Integer division by 10000 keeps the leading digits, so 183000 gives 18. At 18:05 with
        // that cutoff, 18 >= 18 holds and only tomorrow is listed.
        int cutoffTimeHour = cutoffTime / 10000;
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean isTomorrowAfter = currentHour >= cutoffTimeHour;

        if (isTomorrowAfter) {
            dayOptions = new String[]{context.getString(StringResourceIds.tomorrow)};
        } else {
            dayOptions = new String[]{context.getString(StringResourceIds.today), context.getString(StringResourceIds.tomorrow)};
        }
        // The hint shows the cutoff string passed in by the caller, not the fetched number.
        mTvCurrentHint.setText(context.getString(StringResourceIds.p2p_heat_map_dialog_current_description, cutoffTimeStr));

        mWvDay.setWheelAdapter(new StringWheelAdapter(dayOptions));
        mWvDay.setInitPosition(0);
        mWvHour.setWheelAdapter(createHourAdapter(0, cutoffTimeHour, isTomorrowAfter));
        mWvHour.setInitPosition(0);
        // Each day change rebuilds the hour wheel and resets it to its first hour, so an hour
        // picked for the other day never carries over.
        mWvDay.setOnItemSelectedListener(position -> {
            mWvHour.setWheelAdapter(createHourAdapter(position, cutoffTimeHour, isTomorrowAfter));
            mWvHour.setInitPosition(0);
        });

        setupWheel(mWvDay);
        setupWheel(mWvHour);

        // 默认数据
        if (mode == 0) {
            // The picker is shown only in mode 1, matching the radio button checked here.
            mRbCurrent.setChecked(true);
            mLlTimePicker.setVisibility(View.GONE);
        } else {
            mRbScheduled.setChecked(true);
            mLlTimePicker.setVisibility(View.VISIBLE);
        }
    }

    public void disableConfirmButton() {
        mConfirmBtn.setEnabled(false);
    }

    public final void showLoading(boolean visible) {
        // The null check lets this run even when the progress bar is not bound.
        if (mProgressBar != null) {
            if (visible) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({ViewIds.iv_close, ViewIds.rb_set_current, ViewIds.tv_set_current_hint, ViewIds.rb_set_scheduled,
            ViewIds.tv_set_scheduled_hint, ViewIds.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The hint texts act as extra targets for their radio buttons. Both buttons are set by
        // hand so that only one stays checked.
        if (id == ViewIds.iv_close) {
            dismiss();
        } else if (id == ViewIds.rb_set_current || id == ViewIds.tv_set_current_hint) {
            mode = 0;
            mLlTimePicker.setVisibility(View.GONE);
            mRbCurrent.setChecked(true);
            mRbScheduled.setChecked(false);
        } else if (id == ViewIds.rb_set_scheduled || id == ViewIds.tv_set_scheduled_hint) {
            mode = 1;
            mLlTimePicker.setVisibility(View.VISIBLE);
            mRbCurrent.setChecked(false);
            mRbScheduled.setChecked(true);
        } else if (id == ViewIds.btn_confirm) {
            // measureContent and getDisplayText read the mode as it is at click time. The dialog
            // closes whether or not a listener is set.
            if (listener != null) {
                listener.onConfirm(mode, measureContent(), getDisplayText());
            }
            dismiss();
        }
    }

}
