/*
 * Shows a single drawable resource full screen. launch puts the resource id into an intent extra;
 * onCreate reads it back, finishes when the extra is absent, and otherwise loads the image through
 * Glide into the binding's preview view. Each lifecycle callback wraps its super call in matching
 * ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.transport.midjourney.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.fms.driver.GlideHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.transport.databinding.LhActivityPhotoPreviewBinding;

public class PhotoPreviewActivity extends
    BaseViewBindingActivity<LhActivityPhotoPreviewBinding> {

  /**
   * Each guarded method passes its arguments here through PatchProxy.proxy and skips its body when
   * the redirect reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static void launch(
      @NonNull Context context,
      @DrawableRes int pictureResId) {
    if (PatchProxy.proxy(
        new Object[]{context, pictureResId}, null, changeQuickRedirect, true, 2668,
        new Class[]{Context.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(context, PhotoPreviewActivity.class);
    // The key is shared with onCreate, which reads the same extra back.
    intent.putExtra(EXTRA_KEY_PIC_RES_ID, pictureResId);
    context.startActivity(intent);
  }

  private static final String EXTRA_KEY_PIC_RES_ID = "picture_res_id";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(
        new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2669,
        new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // -1 is the default for a missing extra, so a resource id of -1 passed to launch is treated
    // the same as no id.
    int pictureResId = getIntent().getIntExtra(EXTRA_KEY_PIC_RES_ID, -1);
    if (pictureResId == -1) {
      LogHelper.logError("PhotoPreviewActivity", "photo is null");
      finish();
      // createEnd still runs on this early return, so every createBegin is matched by an end call.
      ActivityLifecycleManager.createEnd(this);
      return;
    }
    loadPicture(pictureResId);
    ActivityLifecycleManager.createEnd(this);
  }

  public final void loadPicture(int pictureResId) {
    if (PatchProxy.proxy(
        new Object[]{pictureResId}, this, changeQuickRedirect, false, 2670,
        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The request is tied to this activity and loads the resource id into the binding's ivPreview
    // image view.
    GlideHelper.getRequestManagerFromActivity(this)
        .load(pictureResId)
        .into(getBinding().ivPreview);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2671,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Begin and end bracket the super call, so the measured span covers only the framework's own
    // onStart.
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2672,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2673,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
