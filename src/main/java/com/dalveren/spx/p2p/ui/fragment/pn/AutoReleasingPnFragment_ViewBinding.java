/*
 * Connects an AutoReleasingPnFragment to its countdown layout. It fills the progress view, the
 * time label, the title and the content. The reject and accept buttons are stored as mTvNegative
 * and mTvPositive, and their clicks are routed to onViewClicked through debouncing listeners.
 * unbind nulls all six fields, detaches both listeners, and throws if called a second time.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CircleProgressView;
import com.dalveren.spx.ui.widget.PdaTextView;

public class AutoReleasingPnFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public AutoReleasingPnFragment target;

  public View negativeView;

  public View positiveView;

  @UiThread
  public AutoReleasingPnFragment_ViewBinding(AutoReleasingPnFragment target, View view) {
    this.target = target;

    // These four views are plain fields with no click handling.
    target.mCpvCountdownProgress = Utils.findRequiredViewAsType(view, ViewIds.cpv_progress, "field 'mCpvCountdownProgress'", CircleProgressView.class);
    target.mTvCountdownTime = Utils.findRequiredViewAsType(view, ViewIds.tv_time, "field 'mTvCountdownTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(view, ViewIds.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(view, ViewIds.tv_content, "field 'mContent'", TextView.class);

    // The reject id fills mTvNegative; the saved view is kept so unbind can detach its listener.
    var _view = Utils.findRequiredView(view, ViewIds.tv_reject, "field 'mTvNegative' and method 'onViewClicked'");
    target.mTvNegative = Utils.castView(_view, ViewIds.tv_reject, "field 'mTvNegative'", PdaTextView.class);
    negativeView = _view;
    negativeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The accept id fills mTvPositive; castView fails if the view is not a PdaTextView.
    _view = Utils.findRequiredView(view, ViewIds.tv_accept, "field 'mTvPositive' and method 'onViewClicked'");
    target.mTvPositive = Utils.castView(_view, ViewIds.tv_accept, "field 'mTvPositive'", PdaTextView.class);
    positiveView = _view;
    positiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16469, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    // Guards against a second unbind, which would otherwise work on a null target.
    AutoReleasingPnFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCpvCountdownProgress = null;
    target.mTvCountdownTime = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvNegative = null;
    target.mTvPositive = null;

    // The listeners are detached through the saved views because the fragment's button fields were
    // nulled above.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
