/*
 * Shows a check-in title with a time underneath, and switches between a fixed time, a live ticking
 * clock and a loading spinner according to an integer status. Every state change goes through
 * setStatus, which the constructor and the two convenience setters call. It skips calls that
 * repeat the stored status and time, then starts or stops the one-second timer, swaps the spinner
 * with the text, and applies the enabled and clickable flags. While status 1 is active, the timer
 * overwrites checkInTimeMillis with the current time every second, so that field holds either the
 * time passed in or the latest clock tick. The timer is disposed when the view leaves the window.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CheckInView extends ConstraintLayout {
    /**
     * Each method first calls PatchProxy.proxy with this redirect; when the result reports the
     * call as supported, the method returns at once and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView timeView;
    public ProgressBar progressBar;
    /**
     * Last value accepted by setStatus: 0 and 3 show a fixed time, 1 a live clock, 2 the spinner;
     * any other value is stored but only changes the enabled and clickable flags.
     */
    public int status;
    /**
     * Epoch milliseconds last passed to setStatus or written by updateTime; 0 means there is no
     * time to show.
     */
    public long checkInTimeMillis;
    /**
     * Subscription of the running clock; it is not cleared after disposal, so stopTimer checks
     * isDisposed as well as null.
     */
    public Disposable timerDisposable;
    /**
     * Each view has its own two formatters, with seconds for the live clock and hours and minutes
     * for a stored time, both in the device default locale.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",
            Locale.getDefault());
    public SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm",
            Locale.getDefault());

    public CheckInView(Context context) {
        this(context, null);
    }

    public CheckInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts at -1 so the constructor's first setStatus call is never skipped: with the
        // default status 0 and time 0, a field already at 0 would match and setStatus would return
        // before writing the placeholder text.
        this.checkInTimeMillis = -1;

        inflate(context, LayoutIds.layout_check_in_view, this);

        titleView = findViewById(ViewIds.tv_check_in_title);
        timeView = findViewById(ViewIds.tv_check_in_time);
        progressBar = findViewById(ViewIds.progress_bar);

        String title = null;
        int status;
        // Title and status come from XML attributes, with status 0 when absent; the array is
        // recycled before the setters run.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.CheckInView);
        title = a.getString(StyleableRes.CheckInView_checkInTitle);
        status = a.getInt(StyleableRes.CheckInView_checkInStatus, 0);
        a.recycle();

        setCheckInTitle(title);
        // The initial state is always disabled and not clickable, whatever status the XML gives.
        setStatus(status, 0, false, false);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Disposes the interval so it stops updating the time text once the view is detached.
        stopTimer();
    }

    public void setCheckInTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 14327, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14325, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setEnabled(enabled);
        // Only the two text views follow the enabled flag; the progress bar is left as it is.
        titleView.setEnabled(enabled);
        timeView.setEnabled(enabled);
    }

    public void setStatusToPending(boolean clickable) {
        if (PatchProxy.proxy(new Object[]{clickable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14329, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // One flag drives both enabled and clickable. Repeated calls are not skipped, because the
        // running clock keeps replacing checkInTimeMillis with the current time, so it no longer
        // equals the 0 passed here and each call restarts the timer.
        setStatus(1, 0, clickable, clickable);
    }

    public void setStatusToComplete(long timeMillis) {
        if (PatchProxy.proxy(new Object[]{timeMillis}, this, changeQuickRedirect, false, 14331, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Freezes the view at the given time, shown as HH:mm, and leaves it disabled and not
        // clickable.
        setStatus(3, timeMillis, false, false);
    }

    /**
     * Status 0 and 3 show the stored time, 1 runs a live clock, 2 shows the progress bar.
     *
     * @param status     the check-in status
     * @param timeMillis the time shown for status 0 and 3, 0 for none
     * @param enabled    passed to {@link #setEnabled(boolean)}
     * @param clickable  passed to {@link #setClickable(boolean)}
     */
    public final void setStatus(int status, long timeMillis, boolean enabled, boolean clickable) {
        // Returns early when both status and time equal the stored ones; for example a second
        // setStatusToComplete(t) with the same t does nothing, so its enabled and clickable flags
        // are not reapplied either.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status), Long.valueOf(timeMillis), enabled ? (byte) 1 : (byte) 0, clickable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14332, new Class[]{Integer.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || this.status == status && checkInTimeMillis == timeMillis) {
            return;
        }
        this.status = status;
        // The given time is stored first; in case 1 startTimer replaces it with the clock at once.
        this.checkInTimeMillis = timeMillis;
        switch(status) {
            case 0:
            case 3:
                stopTimer();
                setProgressBarShowing(false);
                // A zero time prints the dash placeholder; any other value is formatted as hours
                // and minutes, so seconds are dropped.
                timeView.setText(checkInTimeMillis != 0 ? shortTimeFormat.format(new Date(checkInTimeMillis)) : "- -:- -:- -");
                setEnabled(enabled);
                setClickable(clickable);
                return;
            case 1:
                // The clock writes the current time at once and then every second; the spinner is
                // hidden so that text is visible.
                startTimer();
                setProgressBarShowing(false);
                setEnabled(enabled);
                setClickable(clickable);
                return;
            case 2:
                // The spinner hides both text views; the last text stays in timeView and reappears
                // when another status shows it.
                stopTimer();
                setProgressBarShowing(true);
                setEnabled(enabled);
                setClickable(clickable);
                return;
            default:
                // An unknown status leaves the timer, the text and the spinner as they were.
                setEnabled(enabled);
                setClickable(clickable);
        }
    }

    public int getStatus() {
        return this.status;
    }

    public final void startTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposing first keeps at most one interval alive when startTimer is called repeatedly.
        stopTimer();
        // Writes the current time right away, since the interval's first tick comes only after one
        // second.
        updateTime();
        // In the layout editor only this single static time is shown and no interval is created.
        if (!isInEditMode()) {
            // Ticks arrive on RxJava's computation scheduler and are moved to the main thread,
            // where the TextView must be updated.
            timerDisposable = Flowable.interval(1000, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 14338, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateTime();
            }, throwable -> {
                if (PatchProxy.proxy(new Object[]{throwable}, (Object) null, changeQuickRedirect, true, 14337, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An error ends the subscription, so the clock stays on the last shown time until
                // startTimer runs again.
                LegacyLogUtils.logError("check in time loop error:", throwable);
            });
        }
    }

    public final void stopTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no timer was ever started or it is already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public final void updateTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Overwriting the stored time also changes what the duplicate check in setStatus compares
        // against.
        checkInTimeMillis = System.currentTimeMillis();
        timeView.setText(timeFormat.format(new Date(checkInTimeMillis)));
    }

    private void setProgressBarShowing(boolean showing) {
        if (PatchProxy.proxy(new Object[]{showing ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14336, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Title and time become GONE rather than INVISIBLE, so they take no space while the
        // spinner shows.
        if (showing) {
            titleView.setVisibility(GONE);
            timeView.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(VISIBLE);
            timeView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        }
    }
}
