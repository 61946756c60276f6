/*
 * Wires the activity's @BindView fields and @OnClick handler to views in its layout;
 * ButterKnife.bind(activity) constructs it with the window's view tree. The constructor looks up
 * every required view, stores each in its target field, and attaches a debouncing click listener
 * to six clickable views, each forwarding to onViewClicked, which dispatches by view id. The
 * clickable views are also kept in this object's fields so unbind can detach their listeners.
 * unbind nulls the target's fields and may run only once.
 */
package com.dalveren.spx.p2p.ui.activity.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class GpsUploadCheckActivity_ViewBinding implements Unbinder {
    /**
     * target is cleared by unbind, which is how a second unbind is detected; the View fields hold
     * the click sources so their listeners can be removed later.
     */
    public GpsUploadCheckActivity target; public View seeMoreView;
    public View openGpsView;
    public View showGmsTipView;
    public View enableFloatingView;
    public View fabLocationView;
    public View improveAccuracyTipView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public GpsUploadCheckActivity_ViewBinding(GpsUploadCheckActivity target, View source) { this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field in that error message.
        target.mNsvBottomSheet = Utils.findRequiredView(source, ViewIds.nsv_bottom_sheet, "field 'mNsvBottomSheet'");
        // findRequiredViewAsType also casts to the given class and throws if the view is of
        // another type.
        target.mFakeGpsContainer = Utils.findRequiredViewAsType(source, ViewIds.container_fake_gps, "field 'mFakeGpsContainer'", ViewGroup.class);
        target.mCbToggleBottomSheet = Utils.findRequiredViewAsType(source, ViewIds.cb_toggle_bottom_sheet, "field 'mCbToggleBottomSheet'", CheckBox.class);
        target.mTvLastLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_last_location, "field 'mTvLastLocation'", TextView.class);
        target.mTvCompareLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_compare_location, "field 'mTvCompareLocation'", TextView.class);
        target.mCompareView = Utils.findRequiredView(source, ViewIds.view_compare, "field 'mCompareView'");
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept here for unbind.
        view = Utils.findRequiredView(source, ViewIds.tv_see_more, "field 'mTvSeeMore' and method 'onViewClicked'");
        target.mTvSeeMore = Utils.castView(view, ViewIds.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        this.seeMoreView = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvLastLocationTime = Utils.findRequiredViewAsType(source, ViewIds.tv_last_location_time, "field 'mTvLastLocationTime'", TextView.class);
        target.mTvNetworkInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_network_info, "field 'mTvNetworkInfo'", TextView.class);
        target.mTvGpsInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_gps_info, "field 'mTvGpsInfo'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.tv_open_gps, "field 'mTvOpenGps' and method 'onViewClicked'");
        target.mTvOpenGps = Utils.castView(view, ViewIds.tv_open_gps, "field 'mTvOpenGps'", TextView.class);
        this.openGpsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvGmsInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_gms_info, "field 'mTvGmsInfo'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.tv_show_gms_tip, "field 'mTvShowGmsTip' and method 'onViewClicked'");
        target.mTvShowGmsTip = Utils.castView(view, ViewIds.tv_show_gms_tip, "field 'mTvShowGmsTip'", TextView.class);
        this.showGmsTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        }); target.mTvFloatingInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_floating_info, "field 'mTvFloatingInfo'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.tv_enable_floating, "field 'mTvEnableFloating' and method 'onViewClicked'");
        target.mTvEnableFloating = Utils.castView(view, ViewIds.tv_enable_floating, "field 'mTvEnableFloating'", TextView.class); this.enableFloatingView = view; view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // fab_location and tv_improve_accuracy_tip have no field on the activity; only their click
        // listener is bound.
        view = Utils.findRequiredView(source, ViewIds.fab_location, "method 'onViewClicked'"); this.fabLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override
            public void doClick(View view) {
                target.onViewClicked(view); }
        });

        view = Utils.findRequiredView(source, ViewIds.tv_improve_accuracy_tip, "method 'onViewClicked'"); this.improveAccuracyTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override
            public void doClick(View view) {
                target.onViewClicked(view); }
        });
    }

    @Override
    @CallSuper
    public void unbind() { if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16207, new Class[0], Void.TYPE).isSupported) {
        return;
    }
        GpsUploadCheckActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target's fields drops the activity's references to the view tree.
        this.target = null; target.mNsvBottomSheet = null;
        target.mFakeGpsContainer = null; target.mCbToggleBottomSheet = null;
        target.mTvLastLocation = null;
        target.mTvCompareLocation = null;
        target.mCompareView = null;
        target.mTvSeeMore = null;
        target.mTvLastLocationTime = null;
        target.mTvNetworkInfo = null;
        target.mTvGpsInfo = null;
        target.mTvOpenGps = null;
        target.mTvGmsInfo = null;
        target.mTvShowGmsTip = null;
        target.mTvFloatingInfo = null;
        target.mTvEnableFloating = null;
        // Listeners are removed before the fields are dropped, since each anonymous listener still
        // holds target and would keep the activity reachable from its view.
        this.seeMoreView.setOnClickListener(null); this.seeMoreView = null;
        this.openGpsView.setOnClickListener(null); this.openGpsView = null;
        this.showGmsTipView.setOnClickListener(null);
        this.showGmsTipView = null; this.enableFloatingView.setOnClickListener(null); this.enableFloatingView = null; this.fabLocationView.setOnClickListener(null); this.fabLocationView = null; this.improveAccuracyTipView.setOnClickListener(null); this.improveAccuracyTipView = null;
    }
}
