/*
 * Connects an AutoReleasedResponsePnFragment to its layout. It fills the fragment's six view
 * fields and routes clicks on the negative and positive buttons to onViewClicked through
 * debouncing listeners. Both button lookups serve a field and a click handler at once. unbind
 * nulls the fields, detaches both listeners, and throws if called a second time.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public class AutoReleasedResponsePnFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public AutoReleasedResponsePnFragment target;

  /**
   * Holds the same view as the fragment's mTvNegative, so unbind can still detach its listener
   * after that field is nulled.
   */
  public View negativeView;

  public View positiveView;

  @UiThread
  public AutoReleasedResponsePnFragment_ViewBinding(AutoReleasedResponsePnFragment target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, ViewIds.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(view, ViewIds.tv_content, "field 'mContent'", TextView.class);

    // A single lookup serves both the field and the click handler, and its description names both
    // for the error message.
    var _view = Utils.findRequiredView(view, ViewIds.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
    // Fails if the view at this id is not a PdaTextView.
    target.mTvNegative = Utils.castView(_view, ViewIds.tv_negative, "field 'mTvNegative'", PdaTextView.class);
    negativeView = _view;
    negativeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The local is reused for the positive button; its old value is already saved in negativeView.
    _view = Utils.findRequiredView(view, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
    target.mTvPositive = Utils.castView(_view, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
    positiveView = _view;
    positiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvNewCompensation = Utils.findRequiredViewAsType(view, ViewIds.tv_new_compensation, "field 'mTvNewCompensation'", TextView.class);
    target.mTvOldCompensation = Utils.findRequiredViewAsType(view, ViewIds.tv_old_compensation, "field 'mTvOldCompensation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16449, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    // Guards against a second unbind, which would otherwise work on a null target.
    AutoReleasedResponsePnFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTvNegative = null;
    target.mTvPositive = null;
    target.mTvNewCompensation = null;
    target.mTvOldCompensation = null;

    // The listeners are detached through the saved views because the fragment's button fields were
    // nulled just above.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
