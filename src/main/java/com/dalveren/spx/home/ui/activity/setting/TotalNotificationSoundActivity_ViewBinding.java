/*
 * Connects the two clickable views of TotalNotificationSoundActivity to its onViewClicked handler
 * and undoes that on unbind. The constructor looks up each required view in source, keeps a
 * reference to it, and sets a listener that forwards the click to the target. unbind clears the
 * target, both listeners and both references, and may run only once.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class TotalNotificationSoundActivity_ViewBinding implements Unbinder {
  public TotalNotificationSoundActivity target;

  public View viewNormalPn;

  public View viewAutoAcceptPn;

  @UiThread
  public TotalNotificationSoundActivity_ViewBinding(TotalNotificationSoundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, HomeViewIds.tv_normal_pn, "method 'onViewClicked'");
    viewNormalPn = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, HomeViewIds.tv_auto_accept_pn, "method 'onViewClicked'");
    viewAutoAcceptPn = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNormalPn.setOnClickListener(null);
    viewNormalPn = null;
    viewAutoAcceptPn.setOnClickListener(null);
    viewAutoAcceptPn = null;
  }
}
