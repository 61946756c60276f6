package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryLayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DeliveryViewIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.fragment.DeliveryGroupScanFragment;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding>
    implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String pageMode;
  public boolean isReturnFlow;
  public DialogFragment activeDialogFragment;
  public String currentCode;

  public String trackingNumber = "";
  public String receiverPhone = "";
  public int fromAndNavigateTo = 0;
  public TodoGroupingView smartSortPresenter;
  public DeliveryTaskView presenter;
  public List<String> trackingNumbers = new ArrayList<>();
  public String groupId;

  public FluentDialog confirmDialog2;
  public PdaTextView confirmButton2;
  public PdaTextView confirmButton;
  public PdaTextView deliveredButton = null;
  public PdaTextView bottomTipsText = null;
  public TextView groupScanHintView;
  public DeliveryGroupScanFragment groupScanFragment;
  public String groupName;
  public String scanMode;
  public int filterValue;

  /**
   * Sets up the group-detail scan panel: the fragment, the move-confirm button and the count hint.
   */
  @SuppressLint("AutoDispose")
  public final void setupGroupDetailView() {
    // When the patch redirect reports the call as handled, the body below is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5649, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    // Only the group_detail_scan mode builds the group panel. Other modes leave the layout
    // untouched.
    if ("group_detail_scan".equals(scanMode)) {
      getBinding().groupScanStub.inflate();
      getBinding().groupScanStub.setVisibility(View.VISIBLE);
      getBinding().groupScanLayout.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) getBinding().scanContentLayout.getLayoutParams();
      // The bottom margin leaves room for the group panel. For example, 313dp at density 3.0 is
      // about 939px.
      layoutParams.bottomMargin = ViewUtils.dp2px(this, 313.0F);
      layoutParams.addRule(RelativeLayout.ABOVE, DeliveryViewIds.replace_view);
      getBinding().scanContentLayout.setLayoutParams(layoutParams);
      groupScanFragment = DeliveryGroupScanFragment.newInstance();
      getSupportFragmentManager()
          .beginTransaction()
          .replace(DeliveryViewIds.fragment_container, groupScanFragment)
          .commit();
      filterValue = 0;
      groupScanFragment.setOnItemRemovedListener(
          (bean, index) -> {
            // The move button is disabled before the list changes, so a confirm cannot submit a
            // list that is still being updated.
            ScanActivity.getMoveConfirmButton(ScanActivity.this).setEnabled(false);
            ScanActivity.getTrackingNumbers(ScanActivity.this).remove(bean.getTrackingNumber());
            ScanActivity.getGroupScanFragment(ScanActivity.this)
                .setTrackingNumbers(ScanActivity.getTrackingNumbers(ScanActivity.this), false);

            // markOrderDone is deferred so it runs at subscribe time on the io scheduler, not on
            // the main thread. Errors are logged and turned into false, so the empty subscribe()
            // never receives an error.
            Single.defer(
                    () -> {
                      ScanActivity.getPresenter(ScanActivity.this).markOrderDone(bean);
                      return Single.just(true);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                    () -> {
                      // doFinally runs on the main thread after success or error. The move button
                      // comes back only while at least one tracking number remains, so removing
                      // the last order leaves it disabled.
                      if (ScanActivity.getTrackingNumbers(ScanActivity.this).size() != 0) {
                        ScanActivity.getMoveConfirmButton(ScanActivity.this).setEnabled(true);
                      }
                    })
                .onErrorReturn(
                    error -> {
                      LegacyLogUtils.logFatal(
                          "removeAndMergeSequenceList error: " + String.valueOf(error));
                      return false;
                    })
                .subscribe();

            ScanActivity activity = ScanActivity.this;
            // The hint is rebuilt from the updated list size. For example, with 3 orders, removing
            // one shows "2" followed by the move tips.
            SpannableString countHeader =
                ScanActivity.buildHighlightText(
                    activity, String.valueOf(ScanActivity.getTrackingNumbers(activity).size()));
            ScanActivity.getGroupScanHintView(ScanActivity.this).setText(countHeader);
            ScanActivity.getGroupScanHintView(ScanActivity.this)
                .append(
                    ScanActivity.this.getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
          });

      groupName = getIntent().getStringExtra("key_group_name");
      groupId = getIntent().getStringExtra("key_group_id");
      confirmButton2 = findViewById(DeliveryViewIds.tv_positive);
      confirmButton2.setText(
          getString(DeliveryStringIds.text_delivery_move_orders_into_folder_tips, groupName));
      // The button starts disabled. The removal handler above re-enables it only while the list is
      // non-empty.
      confirmButton2.setEnabled(false);
      confirmButton2.setOnClickListener(
          v -> {
            trackEvent("btn_lm_todo_list_group_detail_scan_confirm");
            Single.defer(
                    () -> {
                      // In offline mode the ids are only cached for the group. Otherwise they are
                      // submitted to the presenter. Both paths run on the io scheduler.
                      if (SmartSortManager.isOfflineModeEnabled()) {
                        smartSortPresenter.cacheOrderIds(trackingNumbers, groupId);
                      } else {
                        presenter.submitOrderIds(trackingNumbers, groupId, groupName);
                      }
                      return Single.just(true);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(
                    error -> {
                      // Upstream failures are handled here and mapped to false. The success branch
                      // then shows no toast and does not navigate, so the screen stays open.
                      ApiErrorHelper.handleThrowable(error, true);
                      return false;
                    })
                .subscribe(
                    success -> {
                      if (success) {
                        ToastUtils.showImageToast(
                            ContextCompat.getDrawable(this, DrawableRes2.ic_status_done),
                            ScanActivity.this.getString(
                                DeliveryStringIds.delivery_move_ordeers_successfully_tips,
                                trackingNumbers.size(),
                                groupName));
                        // finish() after opening the group detail removes this scan screen from
                        // the back stack.
                        GroupDetailListActivity.start(this, groupName, groupId, false);
                        finish();
                      }
                    },
                    error -> LegacyLogUtils.logFatal("removeAndMergeSequenceList error: " + error));
          });

      groupScanHintView = findViewById(DeliveryViewIds.tv_group_scan_hint);
      ImageView moveHintView = findViewById(DeliveryViewIds.iv_sp_order_tips);
      moveHintView.setOnClickListener(
          v -> {
            GuideBuilder builder = UserGuide.with(this);
            builder.setLabel("key_delivery_detail_scan_sp_order");
            BubbleConfig bubbleConfig = BubbleConfig.create();
            bubbleConfig.setLayout(DeliveryLayoutIds.layout_simple_black_bubble, DeliveryViewIds.popup_bubble);
            bubbleConfig.setDismissOnClickOutside(false);
            bubbleConfig.setAutoDismiss(true);
            bubbleConfig.setOnViewInflatedListener(new ScanGuideViewListener(this));
            bubbleConfig.setAnchorView(moveHintView, new BubbleOffset(0, 1), 0, 8);
            builder.addGuidePage(bubbleConfig);
            builder.alwaysShow(true);
            builder.show();
          });
      // The tip icon starts hidden, so its guide bubble can only be opened once it is made
      // visible.
      moveHintView.setVisibility(View.GONE);

      SpannableString countStr = buildHighlightedText(String.valueOf(trackingNumbers.size()));

      // SPAN_EXCLUSIVE_EXCLUSIVE keeps the medium typeface on the count only. The tips text
      // appended afterwards does not inherit it.
      countStr.setSpan(
          new TypefaceSpan("sans-serif-medium"), 0, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      groupScanHintView.setText(countStr);
      groupScanHintView.append(
          ScanActivity.this.getString(DeliveryStringIds.text_grouping_move_from_scan_tips));
    }
  }

  @Override
  public void setCameraEnabled(boolean enabled) {
    // The boolean is passed to the proxy boxed as a Byte, 1 or 0.
    if (PatchProxy.proxy(new Object[] {new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5719,
            new Class[] {boolean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    if (null != confirmButton) {
      if (enabled) {
        confirmButton.showLoading();
      } else {
        confirmButton.hideLoading();
      }
    }
  }

  /**
   * Binds one scanned order card. Status-specific controls are bound first, then the delivery
   * window, which is shown for every status.
   */
  public final void bindOrderItem(
      @NonNull View root, @NonNull DeliveryOrderBean bean, boolean fromFleetSet) {
    if (PatchProxy.proxy(
            new Object[] {root, bean, new Byte(fromFleetSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5692,
            new Class[] {View.class, DeliveryOrderBean.class, boolean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    bindOrderInfo(root, bean);
    // Only statuses 2 and 1 get extra bindings. Any other status shows just the order info and the
    // delivery window.
    switch (bean.getStatus()) {
      case 2:
        {
          bindOrderItemView(root, bean);

          deliveredButton = root.findViewById(DeliveryViewIds.btn_delivered);
          root
              .findViewById(DeliveryViewIds.btn_delivered)
              .setOnClickListener(
                  v -> {
                    // Online, the tap is treated as a scan of this order. Offline, open dialogs
                    // are dismissed before the offline confirmation is shown.
                    if (NetworkUtils2.isNetworkConnected(v.getContext())) {
                      onOrderScanned(bean.getTrackingNumber(), bean);
                    } else {
                      dismissDialogs();
                      showOfflineConfirmDialog(v, bean);
                    }
                  });
          break;
        }
      case 1:
        {
          bottomTipsText = root.findViewById(DeliveryViewIds.btn_confirm);
          bottomTipsText.setVisibility(View.VISIBLE);

          bottomTipsText.setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_confirm");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_confirm");
                }
                takeOrder(bean, fromFleetSet);
              });

          if (bean.isSpOrder()) {
            root.findViewById(DeliveryViewIds.tv_sp_tag).setVisibility(View.VISIBLE);
          }

          if (bean.isLockerOrder()) {
            root.findViewById(DeliveryViewIds.tv_locker_tag).setVisibility(View.VISIBLE);
          }

          // Fleet-set binding: SP and locker orders hide the delivered and target-group controls
          // and show a prompt instead.
          if (fromFleetSet) {
            if (bean.isSpOrder() || bean.isLockerOrder()) {
              root.findViewById(DeliveryViewIds.layout_delivered_button).setVisibility(View.GONE);
              root.findViewById(DeliveryViewIds.layout_select_target_group).setVisibility(View.GONE);
              root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.VISIBLE);
              TextView promptTextView = root.findViewById(DeliveryViewIds.tv_sp_order_prompt);

              int promptTextId;
              // Locker is checked first, so an order that is both locker and SP gets the locker
              // prompt. Delivery order type 2 picks the second SP text.
              if (bean.isLockerOrder()) {
                promptTextId = DeliveryStringIds.locker_group_scan_order_tips;
              } else if (bean.getDeliveryOrderType() == 2) {
                promptTextId = DeliveryStringIds.delivery_sp_group_scan_to_tips;
              } else {
                promptTextId = DeliveryStringIds.delivery_sp_group_scan_order_tips;
              }

              promptTextView.setText(promptTextId);
              root.findViewById(DeliveryViewIds.tv_sp_order_prompt).setVisibility(View.VISIBLE);

              bottomTipsText.setText(
                  getString(
                      bean.isLockerOrder()
                          ? DeliveryStringIds.locker_group_scan_confirm_scan
                          : DeliveryStringIds.delivery_sp_group_confirm_scan));
            } else if ("todo_group_visual".equals(scanMode)
                && !SmartSortManager.isOfflineModeEnabled()) {
              loadRecommendedGroup(root, bean);
            } else {
              bottomTipsText.setText(
                  getString(
                      DeliveryStringIds.text_grouping_move_at_orders_bottom_tips, groupName));
              root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.GONE);
            }
          } else {
            root.findViewById(DeliveryViewIds.ll_todo_btn_container).setVisibility(View.GONE);
          }
          break;
        }
    }

    TextView messageMap = root.findViewById(DeliveryViewIds.tv_delivery_window);

    // isEmpty covers both null and "", so a missing window hides the row.
    if (TextUtils.isEmpty(bean.getDeliveryWindow())) {
      messageMap.setVisibility(View.GONE);
    } else {
      messageMap.setVisibility(View.VISIBLE);
      messageMap.setText(bean.getDeliveryWindow());
    }
  }

  public final void dismissOrFinish() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5738, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    // For external scan tags only the confirm dialog is closed and the activity stays open. All
    // other page modes finish.
    if (AppEnvironment.isExternalScanTag(pageMode)) {
      if (confirmDialog2 != null && confirmDialog2.isShowing()) {
        confirmDialog2.dismiss();
      }
    } else {
      finish();
    }
  }

  /**
   * Fills the order header. Depending on status and number type, this is either the compact
   * tracking number or the full card with navigation, call and message actions.
   */
  public final void bindOrderInfo(@NonNull View view, @NonNull DeliveryOrderBean order) {
    if (PatchProxy.proxy(
            new Object[] {view, order}, this, changeQuickRedirect, false, 5691,
            new Class[] {View.class, DeliveryOrderBean.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    View scrollView = view.findViewById(DeliveryViewIds.scrollView);
    TextView trackingNumberView = view.findViewById(DeliveryViewIds.tv_single_order_id);

    String tracking_number = order.getTrackingNumber();
    String display_tracking_number = tracking_number;

    // RT/TO numbers with a positive quantity are shown with their count. A zero or negative
    // quantity shows the bare number.
    if (StringCheckUtil.isRtToNumber(tracking_number) && order.getQuantity() > 0) {
      display_tracking_number =
          getString(DeliveryStringIds.to_number_and_count, tracking_number, order.getQuantity());
    }

    // The compact single-line view is used only for status 1, non-RT/TO numbers, outside variant
    // A2. Every other case gets the full card with contact actions.
    if (order.getStatus() == 1
        && !StringCheckUtil.isRtToNumber(tracking_number)
        && !(AppEnvironment.isVariantA2())) {
      scrollView.setVisibility(View.GONE);
      trackingNumberView.setVisibility(View.VISIBLE);
      trackingNumberView.setText(display_tracking_number);
    } else {
      scrollView.setVisibility(View.VISIBLE);
      trackingNumberView.setVisibility(View.GONE);
      ((TextView) view.findViewById(DeliveryViewIds.txt_order_id)).setText(display_tracking_number);
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_name)).setText(order.getReceiverName());
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_phone)).setText(order.getReceiverPhone());
      ((TextView) view.findViewById(DeliveryViewIds.txt_buyer_addr))
          .setText(order.getReceiverFormatAddressCompat());
      View rl_detail = view.findViewById(DeliveryViewIds.iv_next);
      rl_detail.setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_detail");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_detail");
                }
                DetailPageActivity.startDetailPageWithOrder(
                        v.getContext(), order.getTrackingNumber(), null, order, null);
              });

      view.findViewById(DeliveryViewIds.iv_route)
          .setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_nav");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_nav");
                }
                MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(
                    v.getContext(), ExpressDisplayHelper.getOrderNavigationText(order));
              });

      TextView tvCallTag = view.findViewById(DeliveryViewIds.tv_call_tag);
      TextView tvDoorTag = view.findViewById(DeliveryViewIds.tv_door_tag);
      DeliveryInstructionUtil.bindContactTag(order.getDIContactType(), tvCallTag);
      DeliveryInstructionUtil.bindReceiveTag(order.getDIReceiveType(), tvDoorTag);

      // Only the phone icon reflects the hard block here. Whether a call proceeds is decided
      // inside guardCall, which wraps tracking and sharing.
      boolean doNotCall = DeliveryInstructionUtil.isHardBlockDoNotCall(order, null);
      ImageView ivPhone = view.findViewById(DeliveryViewIds.iv_phone);
      ivPhone.setImageResource(
          doNotCall ? DrawableRes2.ic_phone_disabled : DrawableRes2.ic_phone);
      view.findViewById(DeliveryViewIds.rl_phone)
          .setOnClickListener(
              v1 -> {
                DeliveryInstructionUtil.guardCall(v1.getContext(), order, () -> {
                  if ("group_detail_scan".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_detail_scan_new_order_phone");
                  } else if ("todo_group_visual".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_scan_new_order_phone");
                  }
                  ShareHelper.sharePhoneWithPermission(
                      ScanActivity.this,
                      order.getReceiverPhone(),
                      (target, content, type) -> {
                        // Nothing is recorded unless both fields hold text. They start as "" and
                        // are only filled when the full card is bound.
                        if (TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(trackingNumber)) {
                          return;
                        }
                        ContactRecordManager.getInstance()
                            .handleSingleCallMsgAction(
                                trackingNumber,
                                receiverPhone,
                                content,
                                "com.dalveren.fms.choose.message".equals(target));
                      });
                });
              });

      view.findViewById(DeliveryViewIds.rl_msg)
          .setOnClickListener(
              v -> {
                if ("group_detail_scan".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_detail_scan_new_order_message");
                } else if ("todo_group_visual".equals(scanMode)) {
                  trackEvent("btn_lm_todo_list_group_scan_new_order_message");
                } else {
                  trackEvent("click_message_in_check_order_info");
                }
                MessageNavigationUtil.openMessageForOrder(
                    view.getContext(), order, order.getReceiverPhone());
              });

      // These fields are overwritten on every bind. The call-record callback above reads them
      // rather than the order it was created for.
      receiverPhone = order.getReceiverPhone();
      trackingNumber = order.getTrackingNumber();
      ImageView ivPhoneDot = view.findViewById(DeliveryViewIds.iv_phone_dot);
      ImageView ivMsgDot = view.findViewById(DeliveryViewIds.iv_msg_dot);

      ChatAvailabilityUtil.bindStatusIcons(
          tracking_number, ivPhoneDot, ivMsgDot, receiverPhone, this, order);

      bindOrderExtraInfo(view, order);
    }
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5730, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    // The default back handling runs first. Only in the return flow is the save hint marked and a
    // CodeToggleEvent posted.
    super.onBackPressed();
    if (isReturnFlow) {
      CacheAccess.INSTANCE.markFleetOrderSaveHint();
      org.greenrobot.eventbus.c.c().l(new CodeToggleEvent(9, false));
    }
  }

}
