/*
 * Base dialog that reports its show, its visible duration and its button clicks to one static
 * Tracker. Subclasses name the page with setPageName and setPageId, then wire buttons through the
 * bind methods. All of these return self(), so calls chain on the concrete type D. onStart stamps
 * startTime and reports the show, and onStop reports the elapsed time. Nothing is reported while
 * tracker is null or pageName is empty.
 */
package com.dalveren.spx.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.ui.widget.DebouncedClickListener;

public abstract class TrackingDialog<D extends TrackingDialog<?>> extends Dialog {
  public static ChangeQuickRedirect changeQuickRedirect;

  public interface Tracker {
    void onClick(String clickName, String pageId);

    void onShow(String pageName, String pageId);

    void onDuration(String pageName, long duration, String pageId);
  }

  /**
   * Holds elapsedRealtime from the last onStart. That clock ignores wall-clock changes, so a
   * duration stays valid if the device time is changed.
   */
  public long startTime;
  public String pageName;
  public static String defaultTrackPrefix;
  public static String defaultAltTrackPrefix;
  /**
   * Copied from the static default when the dialog is constructed. setDefaultTrackPrefixes must
   * therefore run before a dialog is created; changing it later leaves existing dialogs as they
   * are.
   */
  public String trackPrefix = defaultTrackPrefix;
  public String altTrackPrefix = defaultAltTrackPrefix;
  /**
   * Shared by dialogs of every subclass; while it is null, every report is skipped.
   */
  public static Tracker tracker;
  public String pageId;

  public TrackingDialog(@NonNull Context context) {
    this(context, 0);
  }

  public static void setTracker(Tracker tracker) {
    TrackingDialog.tracker = tracker;
  }

  /**
   * The log we sent will base on naming here.
   *
   * <p>A track name is the prefix and the page name joined with "_", or the page name alone when
   * the prefix is empty.
   *
   * @param defaultTrackPrefix prefix log when dialog show and duration
   * @param defaultAltTrackPrefix prefix log when button or area is clicked
   */
  public static void setDefaultTrackPrefixes(String defaultTrackPrefix, String defaultAltTrackPrefix) {
    TrackingDialog.defaultTrackPrefix = defaultTrackPrefix;
    TrackingDialog.defaultAltTrackPrefix = defaultAltTrackPrefix;
  }

  public String getAltTrackName() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 202, new Class[0],
        String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Without a page name there is no track name, which turns off every report from this dialog.
    if (TextUtils.isEmpty(pageName)) {
      return null;
    }
    // With altTrackPrefix "btn" and pageName "home", this yields "btn_home".
    return TextUtils.isEmpty(altTrackPrefix) ? pageName : altTrackPrefix + "_" + pageName;
  }

  public String getTrackName() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 201, new Class[0],
        String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (TextUtils.isEmpty(pageName)) {
      return null;
    }
    // With trackPrefix "dlg" and pageName "home", show and duration are both reported as
    // "dlg_home".
    return TextUtils.isEmpty(trackPrefix) ? pageName : trackPrefix + "_" + pageName;
  }

  public void trackClick(String clickName) {
    if (PatchProxy.proxy(new Object[]{clickName}, this, changeQuickRedirect, false, 200, new Class[]{String.class},
        void.class).isSupported) {
      return;
    }
    String trackName = getAltTrackName();
    // A click needs both a track name and a click name, so clicks bound without a name report
    // nothing. For example, "btn_home" with click "ok" is reported as "btn_home_ok".
    if (tracker != null && !TextUtils.isEmpty(trackName) && !TextUtils.isEmpty(clickName)) {
      tracker.onClick(trackName + "_" + clickName, pageId);
    }
  }

  public final void trackDuration() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 199, new Class[0], void.class).isSupported) {
      return;
    }
    String trackName = getTrackName();
    if (tracker != null && !TextUtils.isEmpty(trackName)) {
      tracker.onDuration(trackName, SystemClock.elapsedRealtime() - startTime, pageId);
    }
  }

  public final void trackShow() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 198, new Class[0], void.class).isSupported) {
      return;
    }
    String trackName = getTrackName();
    if (tracker != null && !TextUtils.isEmpty(trackName)) {
      tracker.onShow(trackName, pageId);
    }
  }

  public TrackingDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * Returns this dialog as its concrete type, so the fluent setters can chain into subclass
   * methods.
   */
  @NonNull
  public abstract D self();

  public D bindDismissClick(@IdRes int id, View.OnClickListener listener) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener}, this, changeQuickRedirect,
        false, 189, new Class[]{int.class, View.OnClickListener.class}, TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }
    return bindClickAction(id, listener, null, true);
  }

  public D bindNamedDismissClick(
      @IdRes int id, View.OnClickListener listener, String clickName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener, clickName}, this,
        changeQuickRedirect, false, 191, new Class[]{int.class, View.OnClickListener.class, String.class},
        TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }
    return bindClickAction(id, listener, clickName, true);
  }

  public D bindClickConfigurable(
      @IdRes int id, View.OnClickListener listener, boolean dismiss) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener,
        new Byte(dismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 190,
        new Class[]{int.class, View.OnClickListener.class, boolean.class}, TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }
    // No click name is passed, so this click is never reported; dismiss alone decides whether the
    // dialog closes.
    return bindClickAction(id, listener, null, dismiss);
  }

  public D bindClickAction(
      @IdRes int id,
      View.OnClickListener listener,
      final String clickName,
      final boolean dismiss) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener, clickName,
        new Byte(dismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 192,
        new Class[]{int.class, View.OnClickListener.class, String.class, boolean.class}, TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }

    // findViewById searches only the dialog's content, so bind after the content view is set. An
    // id that is not present makes this call fail on null.
    findViewById(id)
        .setOnClickListener(
            new DebouncedClickListener() {
              @Override
              public void onThrottledClick(View v) {
                // The click is reported and the listener runs while the dialog is still showing.
                // Dismissing comes last and leads to onStop, and so to the duration report.
                trackClick(clickName);
                if (listener != null) {
                  listener.onClick(v);
                }
                if (dismiss) {
                  TrackingDialog.this.dismiss();
                }
              }
            });

    return self();
  }

  public D setPageName(String pageName) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, 193,
        new Class[]{String.class}, TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }
    // Only reports made after this call use the new name; setting it after onStart leaves that
    // show unreported.
    this.pageName = pageName;
    return self();
  }

  public D setPageId(String pageId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 194,
        new Class[]{String.class}, TrackingDialog.class);
    if (result.isSupported) {
      return (D) result.result;
    }
    this.pageId = pageId;
    return self();
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 196, new Class[0], void.class).isSupported) {
      return;
    }
    super.onStart();
    // Stamped after super.onStart and before trackShow, so each show restarts the duration clock.
    startTime = SystemClock.elapsedRealtime();
    trackShow();
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], void.class).isSupported) {
      return;
    }
    super.onStop();
    // Reported on every stop, so a dialog shown twice reports two separate durations.
    trackDuration();
  }
}
