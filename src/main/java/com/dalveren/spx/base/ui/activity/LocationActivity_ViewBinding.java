/*
 * Connects LocationActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor finds each required view in source and casts it into the matching public
 * field. For the four icons, it attaches a debouncing click listener that calls onBack, onEnter,
 * onRoute or onLocate. ButterKnife.bind in the activity's onCreate creates this object, and the
 * activity's onDestroy calls unbind.
 */
package com.dalveren.spx.base.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.R;

public class LocationActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private LocationActivity target;

    /**
     * The four clickable views are kept so unbind can remove the listeners set on them.
     */
    private View backView;
    private View enterView;
    private View routeView;
    private View locationView;

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description if the id is absent from the layout, so a
        // missing view fails at bind time in onCreate.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onBack'");
        target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // The input box gets no listener; onEnter reads its text directly.
        target.mAddressInput = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'mAddressInput'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_enter, "field 'enterIv' and method 'onEnter'");
        target.enterIv = Utils.castView(view, R.id.iv_enter, "field 'enterIv'", ImageView.class);
        enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnter();
            }
        });
        view = Utils.findRequiredView(source, R.id.route_icon, "field 'routeIcon' and method 'onRoute'");
        target.routeIcon = Utils.castView(view, R.id.route_icon, "field 'routeIcon'", ImageView.class);
        routeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRoute();
            }
        });
        view = Utils.findRequiredView(source, R.id.location_icon, "field 'locationIcon' and method 'onLocate'");
        target.locationIcon = Utils.castView(view, R.id.location_icon, "field 'locationIcon'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, com.dalveren.spx.base.ui.activity.LocationActivity_ViewBinding.changeQuickRedirect, false, 8550, new Class[]{}, Void.TYPE).isSupported)
            return;
        LocationActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.mAddressInput = null;
        target.enterIv = null;
        target.routeIcon = null;
        target.locationIcon = null;

        // Removing the listeners stops the views from calling into an activity whose fields have
        // been cleared.
        backView.setOnClickListener(null);
        backView = null;
        enterView.setOnClickListener(null);
        enterView = null;
        routeView.setOnClickListener(null);
        routeView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
