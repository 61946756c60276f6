/*
 * Base dialog for important notifications. It carries the notification beans through the fragment
 * arguments and decides in onCreate whether the dialog holds one notification or several.
 * Subclasses set up their views in initView, which runs once the view exists. It also widens the
 * dialog window in onStart, records read and acknowledged ids through OfflineSyncManager
 * controllers, and builds a clickable view-detail hint. actionHandled, set by subclass handlers,
 * decides in onDismiss whether the leave listener runs, so a close without an action is reported
 * to callers and a close after one is not.
 */
package com.dalveren.spx.base.ui.fragment.notification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.utils.UriNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 重要通知对话框基类。 */
public abstract class ImportantNotificationDialogFragment extends DialogFragment {

  /**
   * Patch hook checked by each PatchProxy.proxy call; a supported patch result replaces the method
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays -1 until readArguments runs. It becomes 3 for more than one bean, otherwise the single
   * bean's own content type.
   */
  public int contentType = -1;
  /**
   * Replaced in readArguments by the list from the arguments, which can be null if the key is
   * absent; getNotificationList covers that case.
   */
  public List<NotificationBean> notificationList = Collections.emptyList();
  /** 为null 时一般是多条消息 */
  public NotificationBean notification;
  /** 对话框未经交互关闭时回调 */
  public DialogInterface.OnDismissListener leaveListener;
  /**
   * Set by subclass button handlers before dismiss; once true, onDismiss no longer calls
   * leaveListener.
   */
  public boolean actionHandled = false;

  /**
   * The list is stored as a Serializable under KEY_BEANS, and readArguments casts it back to a
   * List.
   */
  public static Bundle createArguments(ArrayList<NotificationBean> notificationBeans) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {notificationBeans},
            null,
            changeQuickRedirect,
            true,
            13672,
            new Class[] {ArrayList.class},
            Bundle.class);
    if (result.isSupported) {
      return (Bundle) result.result;
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_BEANS, notificationBeans);
    return bundle;
  }

  /** 在 onViewCreated 中调用，子类在此初始化视图 */
  public void initView() {}

  /**
   * False whenever no single notification is set, so a dialog holding several notifications never
   * reports a link.
   */
  public boolean hasUrlLink() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 13678, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }
    return notification != null ? !notification.getUrlList().isEmpty() : false;
  }

  public void readArguments(@NonNull Bundle bundle) {
    if (PatchProxy.proxy(
            new Object[] {bundle},
            this,
            changeQuickRedirect,
            false,
            13673,
            new Class[] {Bundle.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    notificationList = (List<NotificationBean>) bundle.getSerializable(KEY_BEANS);
    if (notificationList != null) {
      // With several beans notification stays null and only contentType marks the case. With one
      // bean, that bean is taken as is, and if it is null contentType stays -1.
      if (notificationList.size() > 1) {
        contentType = 3;
      } else {
        notification = notificationList.get(0);
        if (notification != null) {
          contentType = notification.getContentType();
        }
      }
    }
  }

  public void setupViewDetailLink(String link, TextView hintView, long id) {
    if (PatchProxy.proxy(
            new Object[] {link, hintView, new Long(id)},
            this,
            changeQuickRedirect,
            false,
            13677,
            new Class[] {String.class, TextView.class, Long.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Without a link or an attached activity the hint text is left unchanged.
    if (!TextUtils.isEmpty(link) && getActivity() != null) {
      final String text = getString(StringResourceIds.important_notification_view_detail);
      // The full hint, formatted with the view-detail label, and the label itself go to
      // ViewUtils.createClickableText together with the URL color.
      hintView.setText(
          ViewUtils.createClickableText(
              getString(StringResourceIds.important_notification_view_detail_hint, text),
              text,
              ContextCompat.getColor(getActivity(), ColorRes2.colorUrl),
              false,
              widget -> {
                if (PatchProxy.proxy(
                        new Object[] {new Long(id), link, widget},
                        this,
                        changeQuickRedirect,
                        false,
                        13679,
                        new Class[] {Long.TYPE, String.class, View.class},
                        Void.TYPE)
                    .isSupported) {
                  return;
                }
                // The click marks the notification read and opens the link, but neither dismisses
                // the dialog nor sets actionHandled.
                markRead(id);
                UriNavigator.openUri(Uri.parse(link), getActivity());
                Logger2.info("ImportantNotificationDialogFragment", "Click view detail. " + "url:" + link + " ");
              }));
      // LinkMovementMethod lets the TextView pass taps to clickable spans; without it the link
      // text would not respond.
      hintView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  public void markRead(long id) {
    if (PatchProxy.proxy(new Object[] {new Long(id)}, this, changeQuickRedirect, false, 13675,
            new Class[] {Long.TYPE}, Void.TYPE)
        .isSupported) {
      return;
    }
    // Removes a HaveReadNotificationBean carrying only this id from the read controller of the
    // offline sync manager.
    OfflineSyncManager.getInstance()
        .getNotificationReadController()
        .removeItem(new HaveReadNotificationBean(id));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false,
            13668, new Class[] {Bundle.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // Arguments are read here, before the view exists, so notification is set by the time initView
    // runs from onViewCreated.
    if (getArguments() != null) {
      readArguments(getArguments());
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(
            new Object[] {view, savedInstanceState},
            this,
            changeQuickRedirect,
            false,
            13669,
            new Class[] {View.class, Bundle.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    // initView runs only after the view has been created, so subclasses can use their inflated
    // binding.
    initView();
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13670, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog == null || dialog.getWindow() == null || getContext() == null) {
      return;
    }
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    // Copying the current attributes first keeps the window's other settings. Only width, height
    // and background change, giving a full-width, content-high window with a transparent backdrop
    // behind the layout.
    params.copyFrom(dialog.getWindow().getAttributes());
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(params);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void markAcknowledged(long id) {
    if (PatchProxy.proxy(new Object[] {new Long(id)}, this, changeQuickRedirect, false, 13674,
            new Class[] {Long.TYPE}, Void.TYPE)
        .isSupported) {
      return;
    }
    // Same pattern as markRead, applied to the acknowledge controller.
    OfflineSyncManager.getInstance()
        .getNotificationAcknowledgeController()
        .removeItem(new HaveAcknowledgedNotificationBean(id));
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    if (PatchProxy.proxy(new Object[] {dialog}, this, changeQuickRedirect, false, 13671,
            new Class[] {DialogInterface.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    super.onDismiss(dialog);
    // 交互操作后不回调
    if (leaveListener != null && !actionHandled) {
      leaveListener.onDismiss(dialog);
    }
  }

  public void setOnLeaveListener(DialogInterface.OnDismissListener listener) {
    this.leaveListener = listener;
  }

  @NonNull
  public List<NotificationBean> getNotificationList() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 13676, new Class[0], List.class);
    if (result.isSupported) {
      return (List<NotificationBean>) result.result;
    }
    // Never returns null: a missing list becomes an immutable empty list.
    return notificationList != null ? notificationList : Collections.emptyList();
  }

  /**
   * Shared by createArguments and readArguments, so both read and write the same entry.
   */
  private static final String KEY_BEANS = "notification_list";
}
