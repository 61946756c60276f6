/*
 * Connects an AutoAcceptPnFragment to its inflated layout. The constructor looks up eight views by
 * id and stores them in the fragment's fields. It also puts debouncing click listeners on the
 * negative and positive buttons, and both listeners call the fragment's onViewClicked. unbind
 * undoes this by nulling those fields and removing both listeners. Each lookup is a required one
 * and fails if its id is absent or the view has another type, so the layout must contain every id
 * before the constructor runs on the UI thread.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class AutoAcceptPnFragment_ViewBinding implements Unbinder {
  /**
   * Checked by PatchProxy at the start of unbind; when the result reports isSupported, the rest of
   * unbind is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public AutoAcceptPnFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for this view.
   */
  public View negativeView;

  public View positiveView;

  @UiThread
  public AutoAcceptPnFragment_ViewBinding(AutoAcceptPnFragment target, View view) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(view, ViewIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAutoAcceptTip = Utils.findRequiredViewAsType(view, ViewIds.tv_auto_accept_tip, "field 'mTvAutoAcceptTip'", TextView.class);
    target.mTvCompensation = Utils.findRequiredViewAsType(view, ViewIds.tv_compensation, "field 'mTvCompensation'", TextView.class);
    target.mTvCombinedTip = Utils.findRequiredViewAsType(view, ViewIds.tv_combined_tip, "field 'mTvCombinedTip'", TextView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(view, ViewIds.refresh_container, "field 'mRefreshContainer'", ViewGroup.class);
    target.mPbRefresh = Utils.findRequiredViewAsType(view, ViewIds.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
    target.mIvRefreshFail = Utils.findRequiredViewAsType(view, ViewIds.iv_refresh_fail, "field 'mIvRefreshFail'", ImageView.class);
    target.mTvRefreshFailHint = Utils.findRequiredViewAsType(view, ViewIds.tv_refresh_fail_hint, "field 'mTvRefreshFailHint'", TextView.class);

    // Looked up only for its click handler, so the lookup description names the method and not a
    // field.
    negativeView = Utils.findRequiredView(view, ViewIds.tv_negative, "method 'onViewClicked'");
    // Clicks that arrive in quick succession are ignored, so a fast double tap reaches
    // onViewClicked only once.
    negativeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    positiveView = Utils.findRequiredView(view, ViewIds.tv_positive, "method 'onViewClicked'");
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
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16443, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    // Copied to a local before target is cleared so the fields can still be nulled; a second
    // unbind finds null and throws.
    AutoAcceptPnFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvAutoAcceptTip = null;
    target.mTvCompensation = null;
    target.mTvCombinedTip = null;
    target.mRefreshContainer = null;
    target.mPbRefresh = null;
    target.mIvRefreshFail = null;
    target.mTvRefreshFailHint = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into a
    // fragment whose view fields are now null.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
