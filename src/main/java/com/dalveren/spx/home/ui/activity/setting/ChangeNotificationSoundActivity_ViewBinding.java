/*
 * Connects the activity's six view fields to views looked up by id in a source view, and clears
 * them again on unbind. The constructor fills each field with Utils.findRequiredViewAsType, which
 * finds the view by id and casts it to the given class. The quoted string names the field in the
 * error raised when a view is missing.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ChangeNotificationSoundActivity_ViewBinding implements Unbinder {
  public ChangeNotificationSoundActivity target;

  @UiThread
  public ChangeNotificationSoundActivity_ViewBinding(ChangeNotificationSoundActivity target,
      View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mRgSelectNotifySound = Utils.findRequiredViewAsType(source, HomeViewIds.rg_select_notify_sound, "field 'mRgSelectNotifySound'", RadioGroup.class);
    target.mRbSound1 = Utils.findRequiredViewAsType(source, HomeViewIds.rb_notify_sound1, "field 'mRbSound1'", RadioButton.class);
    target.mRbSound2 = Utils.findRequiredViewAsType(source, HomeViewIds.rb_notify_sound2, "field 'mRbSound2'", RadioButton.class);
    target.mRbSound3 = Utils.findRequiredViewAsType(source, HomeViewIds.rb_notify_sound3, "field 'mRbSound3'", RadioButton.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNotificationSoundActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mRgSelectNotifySound = null;
    target.mRbSound1 = null;
    target.mRbSound2 = null;
    target.mRbSound3 = null;
    target.mBtnConfirm = null;
  }
}
