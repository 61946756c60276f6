/*
 * Butter Knife style binding for SmartRouteActivity. The constructor looks up each required view
 * by id and assigns it to the activity's field, casting where the field is a subtype. It attaches
 * debouncing click listeners that call onBack, dismissHint and getMyLocation. The clicked views
 * are kept in this object so unbind can later remove their listeners and null out the activity's
 * fields.
 */
package com.dalveren.spx.transport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.transport.ViewIds;

public class SmartRouteActivity_ViewBinding implements Unbinder {
    public SmartRouteActivity target;

    public View dismissView;

    public View backView;

    public View locationView;

    @UiThread
    public SmartRouteActivity_ViewBinding(final SmartRouteActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is passed to Utils together with
        // the id.
        view = Utils.findRequiredView(source, ViewIds.iv_back, "field 'backIv' and method 'onBack'");
        target.backIv = Utils.castView(view, ViewIds.iv_back, "field 'backIv'", ImageView.class);
        // Kept so unbind can clear this listener after the activity's backIv field has been
        // nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clicked) {
                target.onBack();
            }
        });
        target.pinHintView = Utils.findRequiredView(source, ViewIds.pin_hint_view, "field 'pinHintView'");
        view = Utils.findRequiredView(source, ViewIds.img_dismiss, "field 'hintViewDismissBtn' and method 'dismissHint'");
        target.hintViewDismissBtn = view;
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clicked) {
                target.dismissHint();
            }
        });
        target.hintText = Utils.findRequiredViewAsType(source, ViewIds.text_pin_hint, "field 'hintText'", TextView.class);
        target.mapLoadingText = Utils.findRequiredViewAsType(source, ViewIds.text_map_loading, "field 'mapLoadingText'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.location_button, "field 'locationBtn' and method 'getMyLocation'");
        target.locationBtn = Utils.castView(view, ViewIds.location_button, "field 'locationBtn'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clicked) {
                target.getMyLocation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartRouteActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently passing, because target is cleared on the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.pinHintView = null;
        target.hintViewDismissBtn = null;
        target.hintText = null;
        target.mapLoadingText = null;
        target.locationBtn = null;

        // Listeners are removed so the anonymous listeners, which capture the activity, no longer
        // reach it through the views.
        backView.setOnClickListener(null);
        backView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
