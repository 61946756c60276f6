/*
 * Binds the route-order fragment's text, image and tag views and routes clicks to four fragment
 * handlers. onViewClicked serves phone, route and the order background, while onRedeliverClicked,
 * onNegativeClicked and onPositiveClicked each serve one action text. Five of the six clickable
 * views are also stored on the fragment, but the order background lives only in this binding.
 * unbind nulls the fragment fields and detaches every listener, and it throws if run twice.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class P2PTodoRouteOrderFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public P2PTodoRouteOrderFragment target;
    /**
     * These fields hold the clickable views so unbind can clear their listeners. They are non-null
     * until then and are used without null checks.
     */
    public View phone;
    public View route;
    public View redeliver;
    public View negative;
    public View positive;
    public View order_bg;

    @UiThread
    public P2PTodoRouteOrderFragment_ViewBinding(final P2PTodoRouteOrderFragment target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvOrderSn = Utils.findRequiredViewAsType(source, ViewIds.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
        target.mTvParcelInfo = Utils.findRequiredViewAsType(source, ViewIds.tv_parcel_info, "field 'mTvParcelInfo'", TextView.class);
        // Each view that is both a field and a click source is found once as a View. It is cast
        // for the fragment field, and the uncast reference keeps the listener.
        view = Utils.findRequiredView(source, ViewIds.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
        target.mIvPhone = Utils.castView(view, ViewIds.iv_phone, "field 'mIvPhone'", ImageView.class);
        phone = view;
        // Phone, route and order background all call onViewClicked, so the fragment has to branch
        // on the passed View. Debouncing drops rapid repeat clicks until the main thread resets
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.iv_route, "field 'mIvRoute' and method 'onViewClicked'");
        target.mIvRoute = Utils.castView(view, ViewIds.iv_route, "field 'mIvRoute'", ImageView.class);
        route = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCodTag = Utils.findRequiredViewAsType(source, ViewIds.tv_cod_tag, "field 'mTvCodTag'", TextView.class);
        target.mTvStatusTag = Utils.findRequiredViewAsType(source, ViewIds.tv_status_tag, "field 'mTvStatusTag'", TextView.class);
        // Redeliver, negative and positive each have a dedicated handler, so they need no view
        // check in the fragment.
        view = Utils.findRequiredView(source, ViewIds.tv_redeliver, "field 'mTvRedeliver' and method 'onRedeliverClicked'");
        target.mTvRedeliver = Utils.castView(view, ViewIds.tv_redeliver, "field 'mTvRedeliver'", TextView.class);
        redeliver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRedeliverClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        target.mTvNegative = Utils.castView(view, ViewIds.tv_negative, "field 'mTvNegative'", TextView.class);
        negative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", TextView.class);
        positive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveClicked(v);
            }
        });
        target.mIvTicket = Utils.findRequiredViewAsType(source, ViewIds.iv_ticket, "field 'mIvTicket'", ImageView.class);
        // These three are fetched as plain Views with no cast, so any widget type at those ids is
        // accepted.
        target.mIvRedDot = Utils.findRequiredView(source, ViewIds.view_red_dot, "field 'mIvRedDot'");
        target.mClSupport = Utils.findRequiredView(source, ViewIds.cl_guide_ticket_support, "field 'mClSupport'");
        // mIvCloseSupport gets no listener in this binding.
        target.mIvCloseSupport = Utils.findRequiredView(source, ViewIds.iv_close, "field 'mIvCloseSupport'");
        // The order background has no fragment field. This binding's order_bg is its only
        // reference.
        view = Utils.findRequiredView(source, ViewIds.view_order_bg, "method 'onViewClicked'");
        order_bg = view;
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
        // If a patch in changeQuickRedirect handles this method, isSupported is true and the
        // clearing is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        P2PTodoRouteOrderFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvName = null;
            target.mTvAddress = null;
            target.mTvOrderSn = null;
            target.mTvParcelInfo = null;
            target.mIvPhone = null;
            target.mIvRoute = null;
            target.mTvCodTag = null;
            target.mTvStatusTag = null;
            target.mTvRedeliver = null;
            target.mTvNegative = null;
            target.mTvPositive = null;
            target.mIvTicket = null;
            target.mIvRedDot = null;
            target.mClSupport = null;
            target.mIvCloseSupport = null;
            // Listeners are removed before each reference is dropped, so no view keeps a listener
            // capturing the fragment.
            this.phone.setOnClickListener(null);
            this.phone = null;
            this.route.setOnClickListener(null);
            this.route = null;
            this.redeliver.setOnClickListener(null);
            this.redeliver = null;
            this.negative.setOnClickListener(null);
            this.negative = null;
            this.positive.setOnClickListener(null);
            this.positive = null;
            this.order_bg.setOnClickListener(null);
            this.order_bg = null;
        }
    }
}
