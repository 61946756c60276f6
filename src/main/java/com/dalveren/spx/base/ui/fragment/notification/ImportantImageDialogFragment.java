/*
 * Shows a single important notification as a dialog with an image from its first attachment and a
 * button row chosen from the notification's flags. The base class reads the notification from the
 * arguments in onCreate. onCreateView then inflates the binding, and the base onViewCreated calls
 * initView, which loads the image and wires one of three button layouts. Positive buttons set
 * actionHandled before dismissing, so the base onDismiss skips the leave listener. The negative
 * buttons only dismiss, so closing through them still fires it.
 */
package com.dalveren.spx.base.ui.fragment.notification;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DimenRes;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.databinding.DialogImportantImageNotificationBinding;
import com.dalveren.spx.base.utils.UriNavigator;

import java.util.ArrayList;

public class ImportantImageDialogFragment extends ImportantNotificationDialogFragment {

  /**
   * Hook read by every PatchProxy.proxy call below; when a patch supports a method, its result is
   * returned and the body here is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set in onCreateView and read from initView onward; it is still null before the view is
   * inflated.
   */
  public DialogImportantImageNotificationBinding binding;

  /**
   * Returns the base type so callers can treat important dialogs alike. The list is packed by
   * createArguments and read back in the base onCreate, so with exactly one bean that bean becomes
   * notification.
   */
  public static ImportantNotificationDialogFragment newInstance(
      ArrayList<NotificationBean> notificationBeans) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {notificationBeans},
            null,
            changeQuickRedirect,
            true,
            13656,
            new Class[] {ArrayList.class},
            ImportantNotificationDialogFragment.class);
    if (result.isSupported) {
      return (ImportantNotificationDialogFragment) result.result;
    }
    ImportantImageDialogFragment fragment = new ImportantImageDialogFragment();
    fragment.setArguments(createArguments(notificationBeans));
    return fragment;
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13658, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    super.initView();
    // The memory cache is cleared only while a context is available. Together with skipMemoryCache
    // in loadImage, the image comes from disk or the network rather than from a bitmap held in
    // memory.
    if (getContext() != null) {
      Glide.get(getContext()).clearMemory();
    }
    // notification is null when several beans were passed, so nothing is loaded or wired in that
    // case.
    if (notification != null) {
      // Only the first attachment is shown; with no attachments the image view keeps whatever the
      // layout gave it.
      if (!notification.getAttachmentList().isEmpty()) {
        loadImage(
            notification.getAttachmentList().get(0).getLink(), binding.ivImageImg);
      }
      // Acknowledgement wins over a link: acknowledgeEnable true with one URL gets the acknowledge
      // buttons plus a view-detail hint, only a URL gets view-detail buttons, and neither gets a
      // single OK button.
      if (notification.isAcknowledgeEnable()) {
        showAcknowledgeButtons();
      } else if (hasUrlLink()) {
        showViewDetailButtons();
      } else {
        showOkButton();
      }
    }
  }

  public final void loadImage(@NonNull String url, @NonNull ImageView imageView) {
    if (PatchProxy.proxy(
            new Object[] {url, imageView},
            this,
            changeQuickRedirect,
            false,
            13659,
            new Class[] {String.class, ImageView.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Skips the memory cache but caches on disk, and dontAnimate makes the image or error icon
    // appear without a crossfade. The transform center-crops first, then rounds only the top-left
    // and top-right corners by space_4, leaving the bottom corners square.
    Glide.with(this).load(url).skipMemoryCache(true)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        .dontAnimate()
        .listener(
            new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(
                  @Nullable GlideException e,
                  Object model,
                  Target<Drawable> target,
                  boolean isFirstResource) {
                // A failure without an exception is not logged, but the error icon is still shown.
                if (e != null) {
                  Logger2.error("ImportantImageDialogFragment", "url:" + url + " onLoadFailed:", e);
                }
                imageView.setImageResource(DrawableRes2.ic_error_normal);
                // Returning true keeps Glide from replacing the error drawable set above.
                return true;
              }

              @Override
              public boolean onResourceReady(
                  Drawable resource,
                  Object model,
                  Target<Drawable> target,
                  DataSource dataSource,
                  boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into the view as usual.
                return false;
              }
            })
        .transform(
            new CenterCrop(),
            new GranularRoundedCorners(
                getResources().getDimensionPixelOffset(DimenRes.space_4),
                getResources().getDimensionPixelOffset(DimenRes.space_4),
                0,
                0))
        .into(imageView);
  }

  public final void showViewDetailButtons() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13661, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Assumes the URL list is non-empty, which initView ensures through hasUrlLink; the link is
    // captured once here, not read again on click.
    final String link = notification.getUrlList().get(0).getLink();
    binding.btnPositive.setText(StringResourceIds.important_notification_view_detail);
    binding.btnPositive.setOnClickListener(
        v -> {
          if (PatchProxy.proxy(
                  new Object[] {link, v},
                  this,
                  changeQuickRedirect,
                  false,
                  13665,
                  new Class[] {String.class, View.class},
                  Void.TYPE)
              .isSupported) {
            return;
          }
          // actionHandled is set even when the link is empty, so the leave listener is suppressed
          // although nothing is marked read.
          actionHandled = true;
          if (!TextUtils.isEmpty(link)) {
            markRead(notification.getId());
            // Navigation needs an attached activity; if none is attached, the notification is
            // still marked read and the dialog still closes.
            if (getActivity() != null) {
              UriNavigator.openUri(Uri.parse(link), getActivity());
            }
          }
          dismiss();
        });

    // Closing here leaves actionHandled false, so the base onDismiss forwards to the leave
    // listener.
    binding.btnNegative.setOnClickListener(
        v -> {
          if (PatchProxy.proxy(
                  new Object[] {v},
                  this,
                  changeQuickRedirect,
                  false,
                  13664,
                  new Class[] {View.class},
                  Void.TYPE)
              .isSupported) {
            return;
          }
          dismiss();
        });
  }

  public final void showOkButton() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13662, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Hiding the negative button and the divider leaves the positive button alone in the row.
    binding.btnNegative.setVisibility(View.GONE);
    binding.verticalDivider.setVisibility(View.GONE);
    binding.btnPositive.setText(StringResourceIds.ok);
    binding.btnPositive.setOnClickListener(
        v -> {
          if (PatchProxy.proxy(
                  new Object[] {v},
                  this,
                  changeQuickRedirect,
                  false,
                  13663,
                  new Class[] {View.class},
                  Void.TYPE)
              .isSupported) {
            return;
          }
          actionHandled = true;
          markRead(notification.getId());
          dismiss();
        });
  }

  public final void showAcknowledgeButtons() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13660, new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // A null or empty acknowledge text falls back to the generic acknowledge string.
    final String btnPositiveText =
        TextUtils.isEmpty(notification.getAcknowledgeText())
            ? getString(StringResourceIds.acknowledge)
            : notification.getAcknowledgeText();
    binding.btnPositive.setText(btnPositiveText);
    binding.btnPositive.setOnClickListener(
        v -> {
          if (PatchProxy.proxy(
                  new Object[] {v},
                  this,
                  changeQuickRedirect,
                  false,
                  13667,
                  new Class[] {View.class},
                  Void.TYPE)
              .isSupported) {
            return;
          }
          actionHandled = true;
          markAcknowledged(notification.getId());

          // With a link, marking read is left to the hint's view-detail click, so acknowledging
          // alone does not mark the notification read.
          if (!hasUrlLink()) {
            markRead(notification.getId());
          }
          dismiss();
        });
    binding.btnNegative.setOnClickListener(
        v -> {
          if (PatchProxy.proxy(
                  new Object[] {v},
                  this,
                  changeQuickRedirect,
                  false,
                  13666,
                  new Class[] {View.class},
                  Void.TYPE)
              .isSupported) {
            return;
          }
          dismiss();
        });

    // The hint is made visible before setupViewDetailLink checks its inputs, so it stays visible
    // even if no clickable text is set because the link is empty or no activity is attached.
    if (hasUrlLink()) {
      binding.tvHint.setVisibility(View.VISIBLE);
      setupViewDetailLink(
          notification.getUrlList().get(0).getLink(), binding.tvHint, notification.getId());
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {inflater, container, savedInstanceState},
            this,
            changeQuickRedirect,
            false,
            13657,
            new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class},
            View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Inflated without a parent; the binding must exist before onViewCreated runs initView.
    binding = DialogImportantImageNotificationBinding.inflate(inflater);
    return binding.getRoot();
  }
}
