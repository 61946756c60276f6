/*
 * Shows the attendance screen for one shift: its date, start and end times, a clock-in and a
 * clock-out control, and a location check row. On create the views are bound and the presenter is
 * attached and asked for the shift. The presenter then calls back into showLoading, showShift,
 * onCheckInResult and updateLocationState. Taps go through confirmClock and submitClock to
 * presenter.submitCheckIn, or through the "without shift" text to submitCheckIn with shift id 0.
 * The fields shift and locationAvailable hold the last loaded shift and the last location state,
 * and later button updates read them.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import com.dalveren.spx.home.contract.CheckInContract;

import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.spx.home.contract.presenter.CheckInPresenterImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.CheckInView;
import com.dalveren.spx.home.bean.checkin.ShiftBean;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.base.utils.FormatUtils;

import com.dalveren.spx.base.utils.DateScrollerHelper;

import java.util.Calendar;

import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

public class CheckInActivity extends BaseActivity implements CheckInContract {

    @BindView(HomeViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(HomeViewIds.tv_check_in_date)
    public TextView mTvCheckInDate;
    @BindView(HomeViewIds.tv_start_time)
    public TextView mTvStartTime;
    @BindView(HomeViewIds.tv_end_time)
    public TextView mTvEndTime;
    @BindView(HomeViewIds.civ_clock_in)
    public CheckInView mCivClockIn;
    @BindView(HomeViewIds.civ_clock_out)
    public CheckInView mCivClockOut;
    @BindView(HomeViewIds.container_check_location)
    public View mCheckLocationContainer;
    @BindView(HomeViewIds.tv_location_hint)
    public TextView mTvLocationHint;
    @BindView(HomeViewIds.iv_check_location)
    public ImageView mIvCheckLocation;
    @BindView(HomeViewIds.pb_check_location)
    public ProgressBar mPbCheckLocation;
    @BindView(HomeViewIds.tv_next_check_in)
    public TextView mTvNextCheckIn;
    @BindView(HomeViewIds.main_layout)
    public View mMainLayout;
    @BindView(HomeViewIds.rl_empty_layout)
    public View mEmptyLayout;
    @BindView(HomeViewIds.iv_empty)
    public ImageView mIvEmpty;
    @BindView(HomeViewIds.tv_empty)
    public TextView mTvEmpty;
    @BindView(HomeViewIds.tv_check_in_without_shift)
    public TextView mTvCheckInWithoutShift;
    /**
     * Created with the activity, but it only reaches the views after attachView in onCreate.
     */
    public CheckInContract.Presenter presenter = new CheckInPresenterImpl();
    /**
     * Set only by showShift when it gets a non-null shift; while it is null, confirmClock does
     * nothing and the location check sends shift id 0.
     */
    public ShiftBean shift;
    public Unbinder unbinder;
    /**
     * Kept so that every later setStatusToPending call reflects the most recent result from
     * updateLocationState; it starts false until the first update arrives.
     */
    public boolean locationAvailable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_check_in);
        // Binding must follow setContentView so the ids resolve, and it must precede attachView
        // and loadShift because the presenter's callbacks write to the bound view fields.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.loadShift(true);

        // The title's first right icon opens the check-in history screen.
        mCommonTitle.setFirstRightIconListener(view -> startActivity(new Intent(view.getContext(), CheckInHistoryActivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached before unbind, because unbind sets every bound view field back
        // to null.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return "check_in_page";
    }

    @OnClick({HomeViewIds.civ_clock_in, HomeViewIds.civ_clock_out, HomeViewIds.iv_check_location})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == HomeViewIds.civ_clock_in) {
            confirmClock(true);
        } else if (id == HomeViewIds.civ_clock_out) {
            confirmClock(false);
        } else if (id == HomeViewIds.iv_check_location) {
            // If no shift has been loaded, shift id 0 is sent.
            presenter.checkLocation(shift != null ? shift.getShiftId() : 0, locationAvailable);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        setLoadingVisible(isShow);
        // The main content is hidden for as long as loading is shown, so a half-filled screen
        // never appears behind the loader.
        mMainLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showShift(boolean success, @Nullable ShiftBean shift, int noShiftType) {
        if (success) {
            if (shift != null) {
                mEmptyLayout.setVisibility(View.GONE);
                this.shift = shift;
                mTvCheckInDate.setText(formatDate(shift.getStartTime()));
                mTvStartTime.setText(formatHourMinute(shift.getStartTime()));
                mTvEndTime.setText(formatHourMinute(shift.getEndTime()));
                // A recorded time greater than 0 marks that step as done; for example, clock-in
                // 09:02 with clock-out 0 gives clock-in complete and clock-out pending.
                if (shift.getClockInTime() > 0) {
                    mCivClockIn.setStatusToComplete(shift.getClockInTime());
                    if (shift.getClockOutTime() > 0) {
                        mCivClockOut.setStatusToComplete(shift.getClockOutTime());
                    } else {
                        mCivClockOut.setStatusToPending(locationAvailable);
                    }
                } else {
                    mCivClockIn.setStatusToPending(locationAvailable);
                    // Clock-out stays at status 0 until a clock-in exists.
                    mCivClockOut.setStatus(0, 0, false, false);
                }
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mIvEmpty.setImageResource(DrawableRes2.ic_empty_normal);
                mTvEmpty.setText(HomeStringIds.no_new_attendance);
                // Removes the retry listener that an earlier failure may have left on the shared
                // empty layout.
                mEmptyLayout.setOnClickListener(null);
                updateNoShiftHint(noShiftType);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(DrawableRes2.ic_error_normal);
            mTvEmpty.setText(HomeStringIds.please_try_again);
            mEmptyLayout.setOnClickListener(view -> presenter.loadShift(true));
            updateNoShiftHint(noShiftType);
        }
    }

    @Override
    public void onCheckInResult(boolean success, int status, boolean isClockIn, long clockTime, @Nullable ShiftBean shift, int noShiftType) {
        // The status 0 path hides the loader that the without-shift tap turned on; on failure it
        // re-enables that text, which its listener had disabled.
        if (status == 0) {
            setLoadingVisible(false);
            if (success) {
                showShift(true, shift, noShiftType);
                showSuccessDialog(isClockIn, clockTime);
            } else {
                mTvCheckInWithoutShift.setClickable(true);
            }
            return;
        }

        // On a clock-in success the two controls are updated in place without a reload, and the
        // clock-out becomes pending.
        if (success) {
            if (isClockIn) {
                mCivClockIn.setStatusToComplete(clockTime);
                mCivClockOut.setStatusToPending(locationAvailable);
            } else {
                // Here shift is the callback's parameter, which shadows the field; the field
                // changes only if showShift is called.
                if (shift != null) {
                    // Once the given shift has started, show it; otherwise show when it starts.
                    if (System.currentTimeMillis() >= shift.getStartTime()) {
                        showShift(true, shift, noShiftType);
                    } else {
                        mCivClockOut.setStatusToComplete(clockTime);
                        mCheckLocationContainer.setVisibility(View.GONE);
                        mTvNextCheckIn.setVisibility(View.VISIBLE);
                        // For example, a shift that starts tomorrow at 09:00, with a clock-out
                        // today at 18:00, shows the clock-out as complete, hides the location row
                        // and shows "09:00 dd/MM/yyyy" as the next work time.
                        mTvNextCheckIn.setText(getString(HomeStringIds.next_work_time_format, formatTime(shift.getStartTime())));
                    }
                } else {
                    showShift(true, null, noShiftType);
                }
            }
            showSuccessDialog(isClockIn, clockTime);
        } else {
            // Failure puts the control that submitClock had switched to status 2 back to pending.
            if (isClockIn) {
                mCivClockIn.setStatusToPending(locationAvailable);
            } else {
                mCivClockOut.setStatusToPending(locationAvailable);
            }
        }
    }

    @Override
    public void updateLocationState(boolean isAvailable, boolean isLoading) {
        // Stored first so that the pending refresh below, and later calls, use the new value.
        locationAvailable = isAvailable;
        mTvLocationHint.setText(isAvailable ? HomeStringIds.available_location_tip : HomeStringIds.unavailable_location_tip);
        if (isLoading) {
            mIvCheckLocation.setVisibility(View.GONE);
            mPbCheckLocation.setVisibility(View.VISIBLE);
        } else {
            mIvCheckLocation.setVisibility(View.VISIBLE);
            mPbCheckLocation.setVisibility(View.GONE);
        }

        // At most one control is refreshed, and clock-in is checked first; a control with any
        // status other than 1 keeps its state.
        if (mCivClockIn.getStatus() == 1) {
            mCivClockIn.setStatusToPending(locationAvailable);
        } else if (mCivClockOut.getStatus() == 1) {
            mCivClockOut.setStatusToPending(locationAvailable);
        }
    }

    /**
     * noShiftType 0 hides the text, 1 offers clock-in and 2 offers clock-out; any other value
     * leaves the text exactly as it was.
     */
    public final void updateNoShiftHint(int noShiftType) {
        if (noShiftType == 0) {
            mTvCheckInWithoutShift.setVisibility(View.GONE);
        } else if (noShiftType == 1 || noShiftType == 2) {
            boolean isClockIn = noShiftType == 1;
            mTvCheckInWithoutShift.setVisibility(View.VISIBLE);
            // Clickability is restored on every call, because the listener below turns it off.
            mTvCheckInWithoutShift.setClickable(true);
            mTvCheckInWithoutShift.setText(isClockIn ? HomeStringIds.clock_in_without_shift : HomeStringIds.clock_out_without_shift);
            mTvCheckInWithoutShift.setOnClickListener(view -> {
                // Disabled to block repeat submissions; it is enabled again by the failure branch
                // of onCheckInResult for status 0, or by calling this method again.
                mTvCheckInWithoutShift.setClickable(false);
                setLoadingVisible(true);
                trackButtonClick(isClockIn ? "clock_in" : "clock_out");
                // Shift id 0 is submitted, because no shift is involved on this path.
                presenter.submitCheckIn(0, isClockIn);
            });
        }
    }

    /**
     * Clock-in always submits at once, while a clock-out before the shift's end time asks for
     * confirmation first; for example, an end time of 18:00 and a tap at 17:30 shows a dialog
     * quoting 17:30, but a tap at 18:05 submits directly.
     */
    public final void confirmClock(boolean isClockIn) {
        if (shift == null) {
            return;
        }

        // The id is captured now, so confirming the dialog later submits this shift even if the
        // field has been replaced in the meantime.
        int shiftId = shift.getShiftId();
        long currentTime = System.currentTimeMillis();
        boolean needHint = !isClockIn && currentTime < shift.getEndTime();
        if (needHint) {
            new FluentDialog(this, LayoutIds.dialog_confirm_clock_out)
                    .setTextRes(HomeViewIds.tv_title, HomeStringIds.title_confirm_clock_out)
                    .setText(HomeViewIds.tv_message, getString(HomeStringIds.hint_clock_out, formatHourMinute(currentTime)))
                    .setClickListener(HomeViewIds.tv_confirm, view -> submitClock(shiftId, isClockIn))
                    .setClickListener(HomeViewIds.tv_cancel, null)
                    .show();
        } else {
            submitClock(shiftId, isClockIn);
        }
    }

    /**
     * The control is switched to status 2 before sending, and onCheckInResult later sets it to
     * complete or back to pending.
     */
    public final void submitClock(int shiftId, boolean isClockIn) {
        if (isClockIn) {
            mCivClockIn.setStatus(2, 0, false, false);
        } else {
            mCivClockOut.setStatus(2, 0, false, false);
        }
        presenter.submitCheckIn(shiftId, isClockIn);
    }

    public final void showSuccessDialog(boolean isClockIn, long clockTime) {
        new FluentDialog(this, LayoutIds.dialog_check_in_success)
                .setTextRes(HomeViewIds.tv_title, isClockIn ? HomeStringIds.title_clock_in_success : HomeStringIds.title_clock_out_success)
                .setTextRes(HomeViewIds.tv_time_prefix, isClockIn ? HomeStringIds.prefix_clock_in_time : HomeStringIds.prefix_clock_out_time)
                .setText(HomeViewIds.tv_time, formatTime(clockTime))
                .setText(HomeViewIds.btn_confirm, "OK")
                .setClickListener(HomeViewIds.btn_confirm, null)
                .show();
    }

    /**
     * For example, a time that falls on a Monday gives "dd/MM/yyyy" text followed by a space and
     * the helper's name for Calendar.MONDAY; the weekday comes from Calendar in the default time
     * zone.
     */
    public final String formatDate(long time) {
        String dateText = FormatUtils.formatDate(time, "dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return dateText + " " + DateScrollerHelper.getDayOfWeekName(this, calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Gives hour and minute followed by the date, as used in the dialogs and the next-shift hint.
     */
    public final String formatTime(long time) {
        return FormatUtils.formatDate(time, "HH:mm dd/MM/yyyy");
    }

    public final String formatHourMinute(long time) {
        return FormatUtils.formatDate(time, "HH:mm");
    }
}
