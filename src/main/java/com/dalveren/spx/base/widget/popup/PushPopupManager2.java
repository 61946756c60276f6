/*
 * Queues push beans and shows them one at a time as a floating popup at the top of one tracked
 * activity, through a single shared instance. showPopup registers the manager for activity
 * lifecycle callbacks, holds the activity weakly, enqueues the bean, and shows the oldest queued
 * bean at once if no popup is showing. Tapping the popup, or a 5-second countdown that runs only
 * while the activity is resumed, moves on to the next queued bean through showNextPopup. Pausing
 * or stopping the activity hides the window but keeps currentBean, so the resume callback can show
 * it again. Destroying the activity drops the bean.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.push.PushPopupBean;
import com.dalveren.spx.base.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushPopupManager2 implements Application.ActivityLifecycleCallbacks {
  /**
   * FIFO queue: add appends at the tail and pop takes from the head. It is touched on the main
   * thread only, since showPopup re-posts itself there first.
   */
  public final LinkedList<PushPopupBean> pendingQueue = new LinkedList<>();
  /**
   * Held weakly so a tracked activity can still be collected. Lifecycle callbacks for any other
   * activity are ignored.
   */
  public WeakReference<Activity> activityRef;
  public CustomPopWindow popupWindow;
  public PushPopupBean currentBean;
  public CountDownTimer timer;
  /**
   * Null until the first activity is tracked or a callback for it runs. It gates whether a
   * countdown starts when a window is shown.
   */
  public AtomicBoolean isInForeground;

  public static class SingletonHolder {
    public static final PushPopupManager2 instance = new PushPopupManager2();

    public static PushPopupManager2 get() {
      return instance;
    }
  }

  public static PushPopupManager2 getInstance() {
    return SingletonHolder.get();
  }

  /**
   * Tears down the visible window, then pops and shows the next queued bean. If the queue is
   * empty, nothing is shown.
   */
  public final void showNextPopup() {
    removePopupWindow();
    if (getActivity() != null) {
      reShowPopup(getActivity());
    }
  }

  @Nullable
  public Activity getActivity() {
    return activityRef != null ? activityRef.get() : null;
  }

  /**
   * Runs the bean's own click callback first, then clears currentBean so the next bean can take
   * its place.
   */
  public final void onPopupClicked(PushPopupBean bean) {
    if (bean.getOnClickListener() != null) {
      bean.getOnClickListener().onClick();
    }
    currentBean = null;
    showNextPopup();
  }

  /**
   * False when no activity is tracked or the weak reference has been cleared.
   */
  public final boolean isCurrentActivity(@NonNull Activity activity) {
    return getActivity() != null && getActivity().equals(activity);
  }

  public final void removePopupWindow() {
    Logger2.info("PushMsgPopupNewManager", "removePopupWindow. mPopupWindow:" + popupWindow);
    if (popupWindow != null) {
      popupWindow.dismissPopup();
      popupWindow = null;
    }
  }

  public void setActivity(Activity activity) {
    activityRef = new WeakReference<>(activity);
  }

  public void showPopup(@NonNull Activity activity, @NonNull PushPopupBean bean) {
    if (!CommonUtils.isMainThread()) {
      activity.runOnUiThread(() -> showPopup(activity, bean));
      return;
    }
    // Unregistering first keeps the manager registered once, so repeated calls do not deliver
    // duplicate callbacks.
    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    activity.getApplication().registerActivityLifecycleCallbacks(this);
    // A newly tracked activity may be resumed already, and then no resume callback tells so.
    if (!isCurrentActivity(activity)) {
      // Reset only when the activity changes; for the same activity the value kept by the
      // callbacks stays.
      isInForeground = new AtomicBoolean(activity instanceof LifecycleOwner
          && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
    }
    setActivity(activity);
    pendingQueue.add(bean);

    // The head is popped, so an older waiting bean is shown before the new one. Example: A waits
    // while paused, then B arrives with no window showing, so A is shown and B stays queued.
    if (popupWindow == null || !popupWindow.isShowing()) {
      currentBean = pendingQueue.pop();
      showPopupWindow(activity, currentBean);
    }
  }

  /**
   * Used on resume and after a popup ends. With an empty queue this does nothing and leaves
   * currentBean unchanged.
   */
  public final void reShowPopup(@NonNull Activity activity) {
    if (!pendingQueue.isEmpty()) {
      Logger2.info("PushMsgPopupNewManager", "reShowPopupWindow " + pendingQueue.size());
      currentBean = pendingQueue.pop();
      showPopupWindow(activity, currentBean);
    }
  }

  public final void showPopupWindow(@NonNull Activity activity, @NonNull PushPopupBean bean) {
    if (CommonUtils.isMainThread()) {
      showPopupWindowInternal(activity, bean);
    } else {
      activity.runOnUiThread(() -> showPopupWindowInternal(activity, bean));
    }
  }

  public final void showPopupWindowInternal(@NonNull Activity activity, @NonNull PushPopupBean bean) {
    // A finishing or destroyed activity cannot host the popup. The bean has already been popped,
    // so it is not shown.
    if (activity.isFinishing() || activity.isDestroyed()) {
      Logger2.info(
          "PushMsgPopupNewManager",
          "showPopupWindowInternal. activity isFinishing:"
              + activity.isFinishing()
              + " isDestroyed:"
              + activity.isDestroyed());
      return;
    }

    Logger2.info(
        "PushMsgPopupNewManager",
        "showPopupWindowInternal. detail:"
            + bean
            + " activity:"
            + activity
            + " mIsInForeground:"
            + (isInForeground != null && isInForeground.get()));
    View contentView = LayoutInflater.from(activity).inflate(LayoutIds.popup_push_floating_dialog, null);
    TextView tvContent = contentView.findViewById(ViewIds.tv_content);
    TextView tvTitle = contentView.findViewById(ViewIds.tv_title);
    ImageView icon = contentView.findViewById(ViewIds.icon);
    tvTitle.setText(bean.getTitle());
    tvContent.setText(bean.getContent());
    icon.setImageResource(bean.getIcon());
    // Clicking anywhere on the content runs the bean's click handler and advances the queue.
    contentView.setOnClickListener(view -> onPopupClicked(bean));
    popupWindow =
        new CustomPopWindow.PopupWindowBuilder(activity)
            .setContentView(contentView)
            .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(StyleResourceIds.Animation_CustomDialog_Bottom)
            .setOnDismissListener(
                () -> {
                  // Clears currentBean and stops the countdown so a dismissed popup no longer
                  // advances the queue.
                  if (bean.getOnDismissListener() != null) {
                    bean.getOnDismissListener().onDismiss();
                  }
                  cancelCountDown();
                  currentBean = null;
                })
            .build()
            .showAtLocation(activity, activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    // isInForeground is false while the tracked activity is not resumed. Then no countdown starts
    // here, and onActivityResumed starts it later.
    if (isInForeground != null && isInForeground.get()) {
      startCountDown();
    }
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    Logger2.info("PushMsgPopupNewManager", "onActivityStarted. activity:" + activity);
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    Logger2.info("PushMsgPopupNewManager", "onActivityResumed. activity:" + activity + " mPopupWindow:" + popupWindow);
    // Only the activity that showPopup last tracked drives the popup.
    if (!isCurrentActivity(activity)) {
      return;
    }

    if (isInForeground == null) {
      isInForeground = new AtomicBoolean();
    }
    isInForeground.set(true);
    if (getActivity() != null) {
      // After a pause the window object still exists, so it is shown again and the 5-second
      // countdown restarts from the full length.
      if (popupWindow != null) {
        popupWindow.showAtLocation(getActivity(), getActivity().getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        startCountDown();
      } else if (currentBean != null) {
        showPopupWindow(getActivity(), currentBean);
      } else if (!pendingQueue.isEmpty()) {
        reShowPopup(getActivity());
      }
    }
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
    Logger2.info("PushMsgPopupNewManager", "onActivityPaused. activity:" + activity + " mPopupWindow:" + popupWindow);
    if (!isCurrentActivity(activity)) {
      return;
    }

    if (isInForeground == null) {
      isInForeground = new AtomicBoolean();
    }
    isInForeground.set(false);
    if (popupWindow != null) {
      // Kept in case dismissing runs the dismiss listener, which would null currentBean and lose
      // the bean for resume.
      PushPopupBean shownBean = currentBean;
      popupWindow.dismissPopup();
      currentBean = shownBean;
    }
    // Only cancelled, not dropped, so the next startCountDown reuses this timer.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    Logger2.info("PushMsgPopupNewManager", "onActivityStopped. activity:" + activity);
    if (!isCurrentActivity(activity)) {
      return;
    }

    // Same save-and-restore as on pause, but the window is discarded here, so resume rebuilds it
    // from currentBean.
    PushPopupBean shownBean = currentBean;
    removePopupWindow();
    currentBean = shownBean;
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    Logger2.info("PushMsgPopupNewManager", "onActivityDestroyed. activity:" + activity);
    if (!isCurrentActivity(activity)) {
      return;
    }

    // Cleared before removal so nothing is kept for this activity. Queued beans stay for the next
    // showPopup.
    currentBean = null;
    removePopupWindow();
  }

  /**
   * Builds the timer lazily, cancelling any running one first, so each call gives a full 5
   * seconds. onTick is ignored, and finishing advances to the next bean.
   */
  public final void startCountDown() {
    if (timer == null) {
      timer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long l) {}

        @Override
        public void onFinish() {
          showNextPopup();
        }
      };
    } else {
      timer.cancel();
    }
    timer.start();
  }

  /**
   * Dropping the timer makes the next startCountDown build a new one.
   */
  public final void cancelCountDown() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
}
