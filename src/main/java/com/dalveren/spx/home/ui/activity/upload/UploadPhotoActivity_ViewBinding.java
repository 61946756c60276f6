/*
 * Assigns UploadPhotoActivity's three view fields from views looked up by id under the source
 * view, and nulls them again on unbind.
 */
package com.dalveren.spx.home.ui.activity.upload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import res.IdRes2;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  public UploadPhotoActivity target;

  @UiThread
  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target, View source) {
    this.target = target;

    target.mTvRemainingCount = ViewFinder.findRequiredViewAsType(source, IdRes2.tv_remaining_count, "field 'mTvRemainingCount'", TextView.class);
    target.mRvPhoto = ViewFinder.findRequiredViewAsType(source, IdRes2.recycler_view, "field 'mRvPhoto'", RecyclerView.class);
    target.mEmptyLayout = ViewFinder.findRequiredView(source, IdRes2.rl_empty_layout, "field 'mEmptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvRemainingCount = null;
    target.mRvPhoto = null;
    target.mEmptyLayout = null;
  }
}
