/*
 * Connects SelectReattemptTimeActivity's layout to its fields and click handler. The constructor
 * finds each required view by id, stores it in the matching activity field and gives the Next
 * button and the hour hint debounced listeners that call onViewClicked. unbind reverses this once,
 * clearing the activity's view fields and removing the two listeners.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.DatePickerView;
import com.dalveren.spx.delivery.ViewIds;

public class SelectReattemptTimeActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SelectReattemptTimeActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    public View btnNextView;
    public View hintView;

    @UiThread
    public SelectReattemptTimeActivity_ViewBinding(SelectReattemptTimeActivity target, View view) {
        this.target = target;
        // findRequiredView fails at once if the layout lacks the id; the description string names
        // the field and method for that error.
        View view2 = Utils.findRequiredView(view, ViewIds.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view2, ViewIds.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view2;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
        // This keeps the submit and dialog paths from running twice for one burst of taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(view, ViewIds.tv_reschedule_time_hint, "field 'mTvRescheduleHint' and method 'onViewClicked'");
        target.mTvRescheduleHint = Utils.castView(view3, ViewIds.tv_reschedule_time_hint, "field 'mTvRescheduleHint'", TextView.class);
        hintView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(view, ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mDatePickerView = Utils.findRequiredViewAsType(view, ViewIds.date_picker, "field 'mDatePickerView'", DatePickerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity_ViewBinding.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6422, new Class[0], Void.TYPE).isSupported) {
            SelectReattemptTimeActivity selectReattemptTimeActivity = target;
            // A second unbind call throws, because target is cleared on the first.
            if (selectReattemptTimeActivity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target = null;
            selectReattemptTimeActivity.btnNext = null;
            selectReattemptTimeActivity.mTvRescheduleHint = null;
            selectReattemptTimeActivity.recyclerView = null;
            selectReattemptTimeActivity.mDatePickerView = null;
            // Removing the listeners drops their references to target, so the views no longer hold
            // the activity.
            btnNextView.setOnClickListener(null);
            btnNextView = null;
            hintView.setOnClickListener(null);
            hintView = null;
        }
    }
}
