/*
 * Connects IncentivePointsActivity's annotated fields and its onViewClicked handler to the
 * inflated views, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it into the activity's field. For the back, history and type views it also installs a
 * debouncing listener that forwards clicks to onViewClicked, and keeps those views so unbind can
 * remove the listeners. unbind clears the target reference first, then nulls every bound field and
 * listener, so a second call throws.
 */
package com.dalveren.spx.home.ui.activity.incentive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;

public class IncentivePointsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    public IncentivePointsActivity target;
    /**
     * These three views are kept only so unbind can detach the listeners installed on them.
     */
    public View historyView;
    public View typeView;
    public View backView;

    /**
     * Must run on the UI thread. Each findRequiredView call throws if the id is missing from
     * source, using the description string passed with it in the message.
     */
    @UiThread
    public IncentivePointsActivity_ViewBinding(IncentivePointsActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, HomeViewIds.tv_title, "field 'mTvTitle'", TextView.class);
        // The history and type views serve both as a typed field and as a click source, so their
        // description names both the field and the method.
        View view = Utils.findRequiredView(source, HomeViewIds.iv_history, "field 'mIvHistory' and method 'onViewClicked'");
        target.mIvHistory = Utils.castView(view, HomeViewIds.iv_history, "field 'mIvHistory'", ImageView.class);
        historyView = view;
        // DebouncingOnClickListener drops clicks that follow too soon after a previous one, so a
        // double tap cannot open two history screens or two type dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, HomeViewIds.tv_incentive_type, "field 'mIncentiveType' and method 'onViewClicked'");
        target.mIncentiveType = Utils.castView(view, HomeViewIds.tv_incentive_type, "field 'mIncentiveType'",
                                              TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvData = Utils.findRequiredViewAsType(source, HomeViewIds.tv_data, "field 'mTvData'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, HomeViewIds.tv_total, "field 'mTvTotal'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, HomeViewIds.recycler_view, "field 'mRecyclerView'",
                                                            RecyclerView.class);
        target.mMainLayout = Utils.findRequiredView(source, HomeViewIds.main_layout, "field 'mMainLayout'");
        target.mEmptyLayout = Utils.findRequiredView(source, HomeViewIds.rl_empty_layout, "field 'mEmptyLayout'");
        target.mIvEmpty = Utils.findRequiredViewAsType(source, HomeViewIds.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, HomeViewIds.tv_empty, "field 'mTvEmpty'", TextView.class);
        // The back button has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, HomeViewIds.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the PatchProxy hook reports isSupported, nothing is cleared here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20291,
                                   new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            IncentivePointsActivity target = this.target;
            // A null target means unbind already ran, and throwing makes a double unbind fail
            // loudly instead of passing unnoticed.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Clearing target before anything else is what sends any later call into the
                // exception above.
                this.target = null;
                target.mTvTitle = null;
                target.mIvHistory = null;
                target.mIncentiveType = null;
                target.mTvData = null;
                target.mTvTotal = null;
                target.mRecyclerView = null;
                target.mMainLayout = null;
                target.mEmptyLayout = null;
                target.mIvEmpty = null;
                target.mTvEmpty = null;
                // The listeners are removed so these views no longer hold anonymous classes that
                // reference the activity.
                this.historyView.setOnClickListener(null);
                this.historyView = null;
                this.typeView.setOnClickListener(null);
                this.typeView = null;
                this.backView.setOnClickListener(null);
                this.backView = null;
            }
        }
    }

}
