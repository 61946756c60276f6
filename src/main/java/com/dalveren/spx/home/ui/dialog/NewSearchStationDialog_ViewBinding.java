/*
 * Binds the dialog's eight view fields from a source view by id, and clears them again. The
 * constructor looks up each required view and casts it to the field's type, and fails if the view
 * is missing or of another type. unbind drops the dialog reference and nulls the same fields, and
 * it works only once: a second call finds no dialog and throws.
 */
package com.dalveren.spx.home.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class NewSearchStationDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  public NewSearchStationDialog dialog;

  @UiThread
  public NewSearchStationDialog_ViewBinding(NewSearchStationDialog target, View source) {
    this.dialog = target;

    // The quoted field name is used in the error raised when the id is missing or the view has the
    // wrong type.
    target.mEtSearchInput = Utils.findRequiredViewAsType(source, HomeViewIds.et_search_input, "field 'mEtSearchInput'", EditText.class);
    target.mIvClearInput = Utils.findRequiredViewAsType(source, HomeViewIds.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, HomeViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
    target.mClRecentSearch = Utils.findRequiredViewAsType(source, HomeViewIds.cl_recent_search, "field 'mClRecentSearch'", ConstraintLayout.class);
    target.mRvRecentSearch = Utils.findRequiredViewAsType(source, HomeViewIds.rv_recent_search, "field 'mRvRecentSearch'", RecyclerView.class);
    target.mTvRecentSearch = Utils.findRequiredViewAsType(source, HomeViewIds.tv_recent_search, "field 'mTvRecentSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the guard handles the call, nothing is cleared and the dialog reference stays.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20876, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    NewSearchStationDialog target = this.dialog;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call hits the IllegalStateException above.
    this.dialog = null;

    target.mEtSearchInput = null;
    target.mIvClearInput = null;
    target.mIvClose = null;
    target.mRvSearchResult = null;
    target.mTvConfirm = null;
    target.mClRecentSearch = null;
    target.mRvRecentSearch = null;
    target.mTvRecentSearch = null;
  }
}
