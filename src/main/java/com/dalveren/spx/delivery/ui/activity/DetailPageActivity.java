/*
 * Shows one delivery order on a detail page and routes the driver's actions on it: scanning,
 * choosing a recipient or on-hold reason, recording an unboxing video, collecting a COD payment,
 * opening issue tickets and transferring the parcel. The order reaches onDataLoaded, which stores
 * it in orderBean and then runs loadIssueTicket, bindOrderStatus and bindOrderInfo in that order.
 * bindOrderStatus sets the headers, buttons and contact rows from fromMode. bindOrderInfo then
 * fills the texts, payment section and tag list, and can override some of that, for example by
 * hiding actions or showing a failure header. Button taps go through onViewClicked to other
 * activities. Their results return through onActivityResult, the QR-code listener methods and
 * EventBus events. tagInfoList is shared: bindOrderInfo clears it first and initFlowLabels draws
 * it near the end, so every tag must be added between those two calls.
 */
package com.dalveren.spx.delivery.ui.activity;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.DiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.StringUtil;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.MarkerEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.event.TextEvent;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.event.issue.IssueNoticeEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.helper.track.ChatTrackHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NetworkStatusRecorder;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.RecordVideoActivity;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;
import com.dalveren.spx.base.ui.adapter.SpOperatingHoursAdapter;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.RecordVideoUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.ShadowDrawable;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.DeliveryOrderTagInfo;
import com.dalveren.spx.delivery.bean.LogEventReportBean;
import com.dalveren.spx.delivery.bean.order.CompleteDeliveryTaskParams;
import com.dalveren.spx.delivery.bean.order.NewTakeOrderParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.contract.ExtraVideoCallback;
import com.dalveren.spx.delivery.contract.OrderSelectionView;
import com.dalveren.spx.delivery.contract.presenter.SingleVideoPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.event.DismissLoadingEvent;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.adapter.DeliveryTagAdapter;
import com.dalveren.spx.delivery.ui.adapter.ReceiverRemarkTextAdapter;
import com.dalveren.spx.delivery.ui.fragment.DeliverySkuItemListFragment;
import com.dalveren.spx.delivery.ui.fragment.InterceptionDialogFragment;
import com.dalveren.spx.delivery.ui.fragment.ParcelTransferImportantNoticeDialogFragment;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ErrorCodeUtil;
import com.dalveren.spx.delivery.utils.ParcelTransferNoticeUtil;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.delivery.widget.PaymentSelectDialog;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields used here but not declared, such as fromMode, navigateMode, trackingNumber, primaryPhone
 * and the m-prefixed views, are inherited from BaseDetailPageActivity. The class is the
 * QrCodeListener for its own PaymentQrCodeRequester (onQrCodeResult, onQrCodeResultWithScene) and
 * the ExtraVideoCallback that receives video info in onExtraVideoInfo.
 */
public class DetailPageActivity extends BaseDetailPageActivity implements PaymentQrCodeRequester.QrCodeListener, ExtraVideoCallback {

    public static final String TAG = DetailPageActivity.class.getSimpleName();
    public GuideBubble guideBubble;
    /**
     * onCreate registers this activity as the requester's listener and onDestroy removes it, so
     * QR-code answers reach the page only while it exists.
     */
    public PaymentQrCodeRequester presenter = new PaymentQrCodeRequester();
    public SameAddressOrderInfo sameAddressOrderInfo;
    /**
     * Stays null until the first onDataLoaded and then holds the same object bindOrderStatus and
     * bindOrderInfo receive. Many click handlers dereference it directly, so they assume an order
     * has been loaded.
     */
    public DeliveryOrderBean orderBean;
    /**
     * The retry dialog built when a QR request returns no result. Before a new one is built the
     * old one is dismissed, and dismissLoading2 dismisses it and sets it to null.
     */
    public FluentDialog notifyDialog;
    public FluentDialog onHoldDialog;
    public PdaTextView pullRefreshView = null;
    /**
     * Points at the retry button of notifyDialog while a retried QR request runs, so setRefreshing
     * can disable it. It is cleared whenever that dialog goes away.
     */
    public PdaTextView retryRefreshView = null;
    /**
     * Holds the running POD-status lookup. loadPodStatus disposes it before starting a new one and
     * onDestroy disposes it, so at most one lookup writes to the status views.
     */
    public Disposable podDisposable;
    public PopupWindow videoPopup;
    /**
     * Attached to this activity in onCreate. bindVideoArea asks it for the order's video, and
     * onDestroy calls onSelectionStart on it.
     */
    public final OrderSelectionView videoPresenter = new SingleVideoPresenter();
    /**
     * The text handed to map navigation when the map icon is tapped. It is empty until
     * bindOrderInfo fills it from ExpressDisplayHelper.
     */
    public String mapAddress = "";
    public Disposable videoEntranceDisposable;
    public Disposable unreadDotDisposable;
    /**
     * Set at the start of bindPaymentInfo. bindCodAmountSection, bindExternalSellerAmount,
     * getOfflineConfirmMessageRes and the positive-button flows read it, so they see the method of
     * the last bound order.
     */
    public String paymentMethod;
    public String codAmountText;
    public String receiverName;
    public String address;
    public String transferId;

    /**
     * Collects the label chips for the order. bindOrderInfo clears it, helper methods append or
     * replace entries by item type, and initFlowLabels sorts and shows it. reloadOrder reuses it
     * without clearing, after removing the extra -1 entry.
     */
    public List<DeliveryOrderTagInfo> tagInfoList = new ArrayList<>();

    public ReceiverRemarkTextAdapter receiverRemarkAdapter;
    /**
     * Reset to false on every bindReceiverRemark and flipped by the expand listener, so the "view
     * all"/"collapse" label and the check box follow it.
     */
    public boolean receiverRemarkExpanded = false;
    /**
     * Unlike the remark flag, these two keep their value across rebinds, so a section the driver
     * opened stays open after a refresh.
     */
    public boolean skuExpanded = false;
    public boolean paymentExpanded = false;

    /**
     * Opens the page with only a tracking number: no prefetched order, no navigate mode and an
     * empty group name.
     */
    public static void startDetailPage(Context context, String trackingNumber, String from) {
        startDetailPageWithOrder(context, trackingNumber, from, null, null);
    }

    public static void startDetailPageWithOrder(Context context, String trackingNumber, String from, DeliveryOrderBean orderItemBean, @Nullable String navigateMode) {
        startDetailPageFull(context, trackingNumber, from, orderItemBean, null, navigateMode);
    }

    /**
     * The only entry that passes a group name. The other starters pass an empty string, or null
     * through startDetailPage, which goes via startDetailPageFull.
     */
    public static void startDetailPageWithGroup(Context context, String trackingNumber, String from, String groupName) {
        Intent intent = createIntent(context, trackingNumber, from, null, null, null, groupName);
        context.startActivity(intent);
    }

    public static void startDetailPageFull(Context context, String trackingNumber, String from, DeliveryOrderBean orderItemBean, SameAddressOrderInfo sameAddressOrderInfo, String navigateMode) {
        Intent intent = createIntent(context, trackingNumber, from, orderItemBean, sameAddressOrderInfo, navigateMode, "");
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent and checks that a passed order matches the tracking number. If the
     * two differ only in letter case, the order's spelling wins. Example: "ab12" with an order for
     * "AB12" becomes "AB12" and the order is kept. An order for "XY9" fails the exact check and is
     * dropped, so the page gets no preloaded order. When either value is null, no check is made.
     */
    public static Intent createIntent(Context context, String trackingNumber, String from, DeliveryOrderBean orderItemBean, SameAddressOrderInfo sameAddressOrderInfo, String navigateMode, String groupName) {
        Intent intent = new Intent(context, DetailPageActivity.class);
        if (trackingNumber != null && orderItemBean != null) {
            if (trackingNumber.equalsIgnoreCase(orderItemBean.getTrackingNumber())) {
                trackingNumber = orderItemBean.getTrackingNumber();
            }
            if (!Objects.equals(trackingNumber, orderItemBean.getTrackingNumber())) {
                // the passed order does not belong to the tracking number
                LegacyLogUtils.logWarn("Inconsistent order, reset order to null!");
                orderItemBean = null;
            }
        }
        // Every extra is written even when null, so readers of this intent get null rather than a
        // missing key for the optional values.
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("from", from);
        intent.putExtra("navigate_mode", navigateMode);
        intent.putExtra("order_item_bean", orderItemBean);
        intent.putExtra("same_address_order_info", sameAddressOrderInfo);
        intent.putExtra("detail_page_group_name", groupName);
        return intent;
    }

    /**
     * Looks up issue tickets for this order when the ticket system is enabled, passing 1 as the
     * second argument to SearchTicketParams.getOrderParams. The request runs on an IO thread, the
     * answer arrives on the main thread, and autoDispose ties it to the activity's lifecycle.
     */
    public final void loadIssueTicket(@NonNull final DeliveryOrderBean orderItemBean) {
        if (!FeatureToggles.isTicketSystemEnabled()) {
            return;
        }
        IssueTicketParams params = SearchTicketParams.getOrderParams(orderItemBean.getTrackingNumber(), 1);
        ServiceProvider.getInstance().getDriverService().searchTickets(params)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .as(autoDispose())
                .subscribe(listResult -> {
                    // A result counts only if it is strictly successful and has at least one
                    // ticket. Only the first ticket is used.
                    if (listResult.isStrictSuccess() && listResult.data.getList().size() > 0) {
                        // The ticket is set on the orderBean field while the parameter is rebound.
                        // onDataLoaded passes the same object, so bindOrderStatus sees the
                        // ticket. An empty result leaves any earlier ticket in place.
                        orderBean.setTicketBean(listResult.data.getList().get(0));
                        bindOrderStatus(orderItemBean);
                        // bindOrderStatus has just made the action views visible again. For an
                        // order that now belongs to another driver they must be hidden a second
                        // time, in the same way bindOrderInfo hides them.
                        if (AccountManager.getInstance().isSupportTransfer() && isAssignedToOtherDriver()) {
                            hideActionViews();
                        }
                    }
                });
    }

    /**
     * Called from onActivityResult for request codes 1200, 1201 and 1300 with RESULT_OK and data.
     * It attaches the recorded video to the order's recipient and shows its thumbnail, length and
     * shooting time. Without a compressed-video extra or a loaded order it does nothing.
     */
    public final void handleVideoResult(int requestCode, @NonNull Intent data) {
        VideoCompressBean videoCompressBean = (VideoCompressBean) data.getSerializableExtra("key_compress_bean");
        if (videoCompressBean == null || orderBean == null) {
            return;
        }
        Logger2.info(TAG, requestCodeName(requestCode) + " video success, compressBean=" + videoCompressBean);
        // The bean starts with the tracking number, zero coordinates and zero for the last
        // argument. updateWithRecordResult then fills it from the compressed recording.
        ExtraVideoInfoBean videoInfoBean = new ExtraVideoInfoBean(trackingNumber, null, 0d, 0d, 0);
        videoInfoBean.updateWithRecordResult(videoCompressBean);
        if (orderBean.getRecipient() == null) {
            RecipientBean recipientBean = new RecipientBean();
            recipientBean.setVideoBean(videoInfoBean);
            orderBean.setRecipient(recipientBean);
        } else {
            // The new local recording replaces the old video bean, but the old bean's S3 URL is
            // copied over so the reference to the uploaded file is kept.
            if (orderBean.getRecipient().getVideoBean() != null) {
                videoInfoBean.setVideoS3Url(orderBean.getRecipient().getVideoBean().getVideoS3Url());
            }
            orderBean.getRecipient().setVideoBean(videoInfoBean);
        }
        // The flag is true only for 1200, the first take. A reshoot (1201) or an edit (1300)
        // passes false.
        SingleVideoPresenter.updateLocalVideo(videoCompressBean, requestCode == 1200);
        // From now on the positive button and the unbox buttons lead straight to the recipient or
        // video flow instead of the scan screen.
        navigateMode = "navigate_to_next_page";
        // Only the first take needs to replace the unbox choice with the recorded-video area.
        // After a reshoot or edit that area is already showing.
        if (requestCode == 1200) {
            containerUnboxChoice.setVisibility(View.GONE);
            containerNoUnboxing.setVisibility(View.GONE);
            mRlRecordedVideo.setVisibility(View.VISIBLE);
        }
        mIvVideoPlay.setVisibility(View.VISIBLE);
        mIvVideoEditMore.setVisibility(View.VISIBLE);
        mPbRecordedVideo.setVisibility(View.GONE);
        ImageLoaderUtils.loadUrl(this, videoCompressBean.getFirstFramePath(), mIvRecordedVideo);
        long recordTime = videoCompressBean.getTotalVideoTime();
        long mediaHeight = videoCompressBean.getShootingTime();
        mTvRecordedVideoLength.setText("(" + FormatUtils.formatDurationMinSec(recordTime) + ")");
        mTvRecordedVideoShootingTime.setText(FormatUtils.formatDate(mediaHeight, "MM-dd-yyyy HH:mm"));
        // The play listener captures this result's bean, so each new result rebinds playback to
        // the newest files. Playback starts with request code 1300, so a result from the player
        // returns here as an edit.
        mLlPlayVideoArea.setOnClickListener((v) -> {
            trackEvent("VIDEO_EPOD_ENTRANCE_CLICK");
            VideoPlayerActivity.startWithLocalFilesForResult(this, videoInfoBean.getVideoDownloadPath(), videoInfoBean.getVideoDownloadDuration(),
                    videoInfoBean.getVideoRecordedPath(), videoInfoBean.getVideoRecordedDuration(), orderBean.getTrackingNumber(),
                    1300, videoInfoBean.getVideoFirstFramePath());
        });
    }

    /**
     * Hides every control that acts on the order: the button container (if present in the layout),
     * map, copy, the first title icon and both unbox containers. It is called whenever the order
     * is assigned to another driver, and after any rebind that shows them again.
     */
    public final void hideActionViews() {
        View containerButton = findViewById(ViewIds.containerButton);
        if (containerButton != null) {
            containerButton.setVisibility(View.GONE);
        }
        mIvMap.setVisibility(View.GONE);
        mIvCopyOrderId.setVisibility(View.GONE);
        mCommonTitle.getFirstRightIcon().setVisibility(View.GONE);
        containerUnboxChoice.setVisibility(View.GONE);
        containerNoUnboxing.setVisibility(View.GONE);
    }

    public final void dismissVideoPopup() {
        if (videoPopup != null && videoPopup.isShowing()) {
            videoPopup.dismiss();
        }
    }

    /**
     * Decides from fromMode which headers, buttons and contact rows are shown, then applies that
     * in one pass. Any mode not listed, such as "to_do", falls into the last branch and gets the
     * full set of actions. Example: "on_hold" on a locker order shows the on-hold header and the
     * redelivery button, hides the negative button, and hides the issue-ticket icon because
     * showIssueTicket is false for lockers.
     */
    public void bindOrderStatus(@NonNull DeliveryOrderBean orderItemBean) {
        boolean isOnHold = false;
        boolean isDelivered = false;
        boolean canTransfer = false;
        boolean hidePositive = false;
        boolean showButtonContainer = false;
        boolean showConfirmPickup = false;
        boolean isPhoneVisible = false;
        boolean isMsgVisible = false;
        boolean isRedelivery = false;
        boolean showIssueTicket = false;

        if ("on_hold".equals(fromMode)) {
            isOnHold = true;
            showButtonContainer = true;
            isPhoneVisible = true;
            isMsgVisible = true;
            isRedelivery = true;
            showIssueTicket = !orderItemBean.isLockerOrder();
            // The positive button is hidden for exception orders and when the on-hold reason has a
            // description in OnHoldModel22. That is the same lookup getOnHoldReasonText tries
            // first.
            hidePositive = orderItemBean.isExceptionOrder()
                    || ConfigManager.getInstance().getOnHoldModel22().getDescriptionByCode(orderItemBean.getOnHoldReason()) != null;
        } else if ("delivered".equals(fromMode)) {
            isDelivered = true;
            // Delivered orders keep messaging if the chat-status check passes or the order is a
            // locker order. The phone row stays only for lockers.
            isMsgVisible = FeatureToggles.isRequiredCountValid(orderItemBean.getChatStatus()) || orderItemBean.isLockerOrder();
            isPhoneVisible = orderItemBean.isLockerOrder();
        } else if ("retrieved".equals(fromMode)) {
            isDelivered = true;
            isPhoneVisible = true;
            isMsgVisible = true;
        } else if ("pending".equals(fromMode)) {
            isPhoneVisible = true;
            isMsgVisible = true;
            showConfirmPickup = true;
        } else if ("incomplete_transfer".equals(fromMode) || "ticket_notification".equals(fromMode)) {
            isPhoneVisible = true;
            isMsgVisible = true;
        } else if ("complete_transfer".equals(fromMode)) {
            // In "complete_transfer" the order's own status picks the flags. Status 1 sets the
            // same flags as "pending", 2 the same as the default branch, 3 the same as "on_hold"
            // and 4 the same as "delivered". Any other status leaves every flag false.
            if (orderItemBean != null) {
                switch (orderItemBean.getStatus()) {
                    case 1:
                        isPhoneVisible = true;
                        isMsgVisible = true;
                        showConfirmPickup = true;
                        break;
                    case 2:
                        canTransfer = TransferOrderUtils.canTransferOrder();
                        showButtonContainer = true;
                        isPhoneVisible = true;
                        isMsgVisible = true;
                        showIssueTicket = true;
                        break;
                    case 3:
                        isOnHold = true;
                        showButtonContainer = true;
                        isPhoneVisible = true;
                        isMsgVisible = true;
                        isRedelivery = true;
                        showIssueTicket = true;
                        break;
                    case 4:
                        isDelivered = true;
                        break;
                    default:
                        break;
                }
            }
        } else {
            canTransfer = TransferOrderUtils.canTransferOrder();
            showButtonContainer = true;
            isPhoneVisible = true;
            isMsgVisible = true;
            showIssueTicket = true;
        }
        // From here the computed flags are applied. The header text uses getStatusTitle even when
        // the header is hidden.
        mTvOnHoldHeader.setVisibility(isOnHold ? View.VISIBLE : View.GONE);
        mTvDeliveredHeader.setVisibility(isDelivered ? View.VISIBLE : View.GONE);
        mTvDeliveredHeader.setText(getStatusTitle(orderItemBean, fromMode));

        mLlBtnUpdateStatus.setVisibility(showButtonContainer ? View.VISIBLE : View.GONE);
        // Redelivery replaces the pair of buttons with a single "redelivery" button. Otherwise the
        // negative button shows and the positive one reads "delivered".
        mTvNegative.setVisibility(isRedelivery ? View.GONE : View.VISIBLE);
        mTvPositive.setText(isRedelivery ? DeliveryStringIds.redelivery : DeliveryStringIds.delivered);
        mTvPositive.setVisibility(hidePositive ? View.GONE : View.VISIBLE);
        mBtnConfirmPickup.setVisibility(showConfirmPickup ? View.VISIBLE : View.GONE);

        // The map icon has no flag of its own and follows the phone row's visibility.
        mIvMap.setVisibility(isPhoneVisible ? View.VISIBLE : View.GONE);

        mRvPhone.setVisibility(isPhoneVisible ? View.VISIBLE : View.GONE);
        // The do-not-call check also looks at same-address orders. Only the icon changes here;
        // guardCallWithList decides at tap time.
        boolean rejectPhone = DeliveryInstructionUtil.isHardBlockDoNotCall(orderItemBean, sameAddressOrderInfo != null ? sameAddressOrderInfo.getList() : null);
        mIvPhone.setImageResource(rejectPhone ? DrawableRes2.ic_phone_disabled : DrawableRes2.ic_phone);
        mRlAlternativeOtherPhone.setVisibility(isPhoneVisible ? View.VISIBLE : View.GONE);
        mRlMsg.setVisibility(isMsgVisible ? View.VISIBLE : View.GONE);

        // The alternative-phone message row shows only when messaging is visible and the
        // chat-status check fails. With chat enabled, messages go through the main message row
        // only.
        mRlAlternativeMsg.setVisibility(isMsgVisible && !FeatureToggles.isRequiredCountValid(orderItemBean.getChatStatus()) ? View.VISIBLE : View.GONE);

        // The reason text is computed for every order but shown only in on-hold states.
        // bindFailedReason and bindPodStatus may later write to the same view.
        String onHoldReason = getOnHoldReasonText(orderItemBean);
        if (isOnHold && !TextUtils.isEmpty(onHoldReason)) {
            mTvOnholdReason.setVisibility(View.VISIBLE);
            mTvOnholdReason.setText(onHoldReason);
        } else {
            mTvOnholdReason.setVisibility(View.GONE);
        }

        mTvOrderId.setText(trackingNumber);
        mIvCopyOrderId.setVisibility(View.VISIBLE);
        mIvCopyOrderId.setOnClickListener(v -> {
            CommonUtils.copyTextToClipboard(v.getContext(), trackingNumber, getString(DeliveryStringIds.copy_successfully));
        });

        // The ticket icon and its one-time guide bubble need both the global ticket switch and a
        // mode that allows tickets.
        showIssueTicketGuide(FeatureToggles.isTicketSystemEnabled() && showIssueTicket);

        // The transfer permission is checked again here, so both the mode and TransferOrderUtils
        // must allow it before setupTransferButton shows the icon.
        setupTransferButton(canTransfer && TransferOrderUtils.canTransferOrder());
        bindTransferringOrder(orderItemBean);
        loadPodStatus(orderItemBean);

        // Pull-to-refresh is enabled only for "to_do" orders in offline mode. A refresh forces a
        // server load (argument true) and rebinds through onDataLoaded on success. doFinally stops
        // the spinner whether the load succeeds, fails or throws.
        if ("to_do".equals(fromMode) && FeatureToggles.isDeliveryOfflineModeEnabled()) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadOrderFromServer(true)
                            .compose(IoMainSchedulers.ioToMainTransformer())
                            .doFinally(() -> mSwipeRefreshLayout.setRefreshing(false))
                            .as(DetailPageActivity.this.autoDispose())
                            .subscribe(new Consumer<Result<DeliveryOrderBean>>() {
                                @Override
                                public void accept(Result<DeliveryOrderBean> result) throws Exception {
                                    if (result.isStrictSuccess()) {
                                        onDataLoaded(result.data);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ApiErrorHelper.showThrowable(throwable);
                                }
                            });
                }
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // One listener serves both "unbox and take video" and "switch to unbox". If navigateMode
        // already says "navigate_to_next_page", recording starts at once. Otherwise the scan
        // screen opens with request code 1000, and onActivityResult starts recording when that
        // scan returns RESULT_OK. The tracking event separates the two buttons as "direct" and
        // "switch".
        ThrottledClickListener throttledOnClickListener = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if ("navigate_to_next_page".equals(navigateMode)) {
                    startVideoRecord(false);
                } else {
                    ScanActivity.startScanForOrderResult(DetailPageActivity.this, trackingNumber, orderBean, "detail_page", 1000);
                }
                if (v.getId() == ViewIds.tvUnboxAndTakeVideo) {
                    BizTracker.logFirebaseEvent("lm_take_video", "direct", 1, 1, -1L);
                } else {
                    BizTracker.logFirebaseEvent("lm_take_video", "switch", 1, 1, -1L);
                }
            }
        };
        tvUnboxAndTakeVideo.setOnClickListener(throttledOnClickListener);
        tvSwitchToUnbox.setOnClickListener(throttledOnClickListener);
        // Rejecting unboxing swaps the choice container for the "no unboxing" one and records the
        // rejection against the order's video bean. That bean may be null when the order has no
        // recipient yet.
        tvReceiverRejectUnbox.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                containerUnboxChoice.setVisibility(View.GONE);
                containerNoUnboxing.setVisibility(View.VISIBLE);
                ExtraVideoInfoBean videoBean = orderItemBean.getRecipient() != null ? orderItemBean.getRecipient().getVideoBean() : null;
                SingleVideoPresenter.markHasRejectUnbox(trackingNumber, videoBean);
                BizTracker.logFirebaseEvent("lm_reject_unbox", null, 1, 1, -1L);
            }
        });
        mCommonTitle.setOnBackClickListener(view -> onBackPressed());

        // Each bind of an on-hold order whose OTP is locked shows the blocking dialog again.
        if (isOnHoldOtpLocked()) {
            showOtpLockedDialog();
        }
    }

    /**
     * Hides the label row when the list is null or empty. Otherwise it appends a type -1 entry
     * with text "..." and sorts by DeliveryOrderTagInfo's natural order before handing the list to
     * a new adapter. The list passed in is changed in place, which is why reloadOrder removes the
     * -1 entry before calling this again.
     */
    public final void initFlowLabels(@NonNull List<DeliveryOrderTagInfo> tagInfoList) {
        if (StringCheckUtil.isEmpty(tagInfoList)) {
            Logger2.debug(TAG, "initFlowLabelViewData tag data is null.");
            mTagDivider.setVisibility(View.GONE);
            mLabelLayout.setVisibility(View.GONE);
            return;
        }
        tagInfoList.add(new DeliveryOrderTagInfo(-1, "..."));
        Collections.sort(tagInfoList);
        mTagDivider.setVisibility(View.VISIBLE);
        mLabelLayout.setVisibility(View.VISIBLE);
        DeliveryTagAdapter adapter = new DeliveryTagAdapter(this, tagInfoList);
        mLabelLayout.setAdapter(adapter);
        Logger2.debug(TAG, "initFlowLabelViewData tag data = " + tagInfoList);
    }

    /**
     * Receives video info for the order. A non-null bean is attached to the recipient the same way
     * handleVideoResult does it, keeping the old S3 URL. Three display cases follow: a valid video
     * with cameraFlag shows the recorded area; cameraFlag with an invalid video shows the unbox
     * choice, or the "no unboxing" view if unboxing was rejected; anything else shows the unbox
     * choice.
     */
    @Override
    public void onExtraVideoInfo(ExtraVideoInfoBean videoBean, DeliveryOrderBean ticketBean, boolean cameraFlag) {
        if (videoBean != null) {
            // The tracking number is written onto the incoming bean before it is stored, so the
            // recipient's video always carries this page's number.
            videoBean.setTrackingNumber(trackingNumber);
            if (orderBean.getRecipient() == null) {
                RecipientBean recipientBean = new RecipientBean();
                recipientBean.setVideoBean(videoBean);
                orderBean.setRecipient(recipientBean);
            } else {
                if (orderBean.getRecipient().getVideoBean() != null) {
                    videoBean.setVideoS3Url(orderBean.getRecipient().getVideoBean().getVideoS3Url());
                }
                orderBean.getRecipient().setVideoBean(videoBean);
            }
        }
        if (cameraFlag && videoBean != null && videoBean.isVideoValid()) {
            // As in handleVideoResult, a valid video sends the next positive-button tap straight
            // to the recipient flow.
            navigateMode = "navigate_to_next_page";
            mRlRecordedVideo.setVisibility(View.VISIBLE);
            mPbRecordedVideo.setVisibility(View.GONE);
            containerUnboxChoice.setVisibility(View.GONE);
            containerNoUnboxing.setVisibility(View.GONE);
            mIvVideoEditMore.setVisibility(View.VISIBLE);
            String videoPath = videoBean.getVideoFirstFramePath();
            long mediaHeight = videoBean.getRecordTime();
            long recordTime = videoBean.getVideoTotalDuration();
            // The first frame may be a local file or a remote path, and loadVideoThumbnail chooses
            // how to load it.
            loadVideoThumbnail(videoPath);
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mTvRecordedVideoLength.setText("(" + FormatUtils.formatDurationMinSec(recordTime) + ")");
            mTvRecordedVideoShootingTime.setText(FormatUtils.formatDate(mediaHeight, "MM-dd-yyyy HH:mm"));
            mLlPlayVideoArea.setOnClickListener((v) -> {
                trackEvent("VIDEO_EPOD_ENTRANCE_CLICK");
                VideoPlayerActivity.startWithLocalFilesForResult(this, videoBean.getVideoDownloadPath(), videoBean.getVideoDownloadDuration(),
                        videoBean.getVideoRecordedPath(), videoBean.getVideoRecordedDuration(), orderBean.getTrackingNumber()
                        , 1300, videoBean.getVideoFirstFramePath());
            });
        } else if (cameraFlag && videoBean != null) {
            mRlRecordedVideo.setVisibility(View.GONE);
            if (videoBean.hasRejectUnbox()) {
                containerUnboxChoice.setVisibility(View.GONE);
                containerNoUnboxing.setVisibility(View.VISIBLE);
            } else {
                containerUnboxChoice.setVisibility(View.VISIBLE);
                containerNoUnboxing.setVisibility(View.GONE);
            }
        } else {
            mRlRecordedVideo.setVisibility(View.GONE);
            containerUnboxChoice.setVisibility(View.VISIBLE);
            containerNoUnboxing.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the operate-time and loading-time tracking events, but only for to-do orders. Offline
     * mode uses separate event names. endLoadingTrace and trackOperateTime make the same offline
     * choice, so each start is paired with the matching end.
     */
    public final void startLoadingTrace() {
        if (!isToDoStatus()) return;

        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            BizTracker.startEvent("lm_offline_detail_page_operate_time");
            BizTracker.startEvent("lm_offline_detail_page_loading_time");
        } else {
            BizTracker.startEvent("lm_detail_page_operate_time");
            BizTracker.startEvent("lm_detail_page_loading_time");
        }
    }

    /**
     * Shows the receiver-remark section unless the tracking number fails ReceiverRemarkHelper's
     * check, the order is a failed result, or it is not a normal order. The section appears when
     * the feature is on or remarks already exist. Add/edit controls appear only when the feature
     * is on and the order is not assigned to another driver. Example: 3 remarks show the list
     * without "view all"; 7 remarks also show "view all" because the count is above 5.
     */
    public final void bindReceiverRemark(@NonNull DeliveryOrderBean orderBean) {
        if (!ReceiverRemarkHelper.isValidTrackingNumber(orderBean.getTrackingNumber()) || orderBean.isFailResult() || !ReceiverRemarkHelper.isNormalOrder(orderBean)) {
            mClReceiverRemark.setVisibility(View.GONE);
            return;
        }

        boolean shouldShow = ConfigManager.getInstance().isReceiverRemarkEnabled();
        boolean canTransfer = AccountManager.getInstance().isSupportTransfer();
        boolean isAssignToOtherDriver = canTransfer && isAssignedToOtherDriver();
        boolean hasRemark = orderBean.getReceiverRemarkCount() > 0;
        boolean needShowMore = orderBean.getReceiverRemarkCount() > 5;
        if (!shouldShow && !hasRemark) {
            mClReceiverRemark.setVisibility(View.GONE);
            return;
        }
        // Every bind starts collapsed, so the label below always begins as "view all".
        receiverRemarkExpanded = false;
        mClReceiverRemark.setVisibility(View.VISIBLE);
        mTvReceiverRemarkOperation.setVisibility(shouldShow && !isAssignToOtherDriver ? View.VISIBLE : View.GONE);
        mIvReceiverRemarkOperation.setVisibility(shouldShow && !isAssignToOtherDriver ? View.VISIBLE : View.GONE);

        // add or edit receiver remark
        View.OnClickListener toEditReceiverRemarkListener = v -> BuyerRemarkActivity.launch(this, orderBean.getTrackingNumber(), !hasRemark);

        // expand or collapse the remark list
        View.OnClickListener expandListener = v -> {
            // The flag, label text, adapter expansion and check box are changed together so the
            // four stay in step.
            receiverRemarkExpanded = !receiverRemarkExpanded;
            mTvReceiverShowOperation.setText(receiverRemarkExpanded ? DeliveryStringIds.collapse : DeliveryStringIds.view_all);
            if (receiverRemarkAdapter != null) {
                receiverRemarkAdapter.toggleExpanded();
            }
            mCbReceiverShowOperation.setChecked(receiverRemarkExpanded);
        };
        mTvReceiverRemarkOperation.setText(hasRemark ? DeliveryStringIds.edit : DeliveryStringIds.add_new);
        mRvReceiverRemark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        mTvReceiverShowOperation.setText(receiverRemarkExpanded ? DeliveryStringIds.collapse : DeliveryStringIds.view_all);
        mTvReceiverShowOperation.setVisibility(needShowMore ? View.VISIBLE : View.GONE);
        mCbReceiverShowOperation.setVisibility(needShowMore ? View.VISIBLE : View.GONE);
        // A new adapter is built only when there are remarks. With none, the list view is hidden
        // instead.
        if (hasRemark) {
            receiverRemarkAdapter = new ReceiverRemarkTextAdapter(orderBean.getReceiverRemarkInfo().convertToReceiverRemarkInfo());
            mRvReceiverRemark.setAdapter(receiverRemarkAdapter);
        }
        mTvReceiverRemarkOperation.setOnClickListener(toEditReceiverRemarkListener);
        mIvReceiverRemarkOperation.setOnClickListener(toEditReceiverRemarkListener);
        mLlReceiverShowOperation.setOnClickListener(expandListener);
    }

    /**
     * Shows the recorded-video area with a progress bar for "to_do" and "to_do_recommend" orders,
     * or when navigating to the next page, provided the order's video flag is set. Until the video
     * data arrives, a tap on the area only shows a "loading" toast. Both unbox containers are
     * hidden in every case, and onExtraVideoInfo decides later which one to show.
     */
    public final void bindVideoArea(DeliveryOrderBean orderItemBean) {
        boolean show = (("to_do".equalsIgnoreCase(fromMode)
                || "to_do_recommend".equalsIgnoreCase(fromMode)
                || "navigate_to_next_page".equals(navigateMode))
                && orderItemBean.isShowVideoFlag());
        if (show) {
            containerUnboxChoice.setVisibility(View.GONE);
            containerNoUnboxing.setVisibility(View.GONE);
            mRlRecordedVideo.setVisibility(View.VISIBLE);
            mPbRecordedVideo.setVisibility(View.VISIBLE);
            mLlPlayVideoArea.setOnClickListener((v) -> {
                ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_loading_notice), getString(DeliveryStringIds.title_video_loading));
            });
            videoPresenter.showSelectedOrder(orderItemBean);
        } else {
            containerUnboxChoice.setVisibility(View.GONE);
            containerNoUnboxing.setVisibility(View.GONE);
            mRlRecordedVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the next screen after a confirmed delivery: the payment-option dialog for COD orders
     * when payment options are enabled and the order is not a return, the return flow for returns,
     * and recipient-type selection for everything else. It first reports a custom SLA event whose
     * code is 0 when the order has a positive total shipping fee and -1 otherwise.
     */
    public final void bindOrderStatusFromIntent(String trackingNumber, DeliveryOrderBean orderItemBean, String paymentMethod) {
        boolean isReturnOrder = orderItemBean != null && orderItemBean.isReturnOrder();
        if (orderItemBean != null) {
            SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/payment_amount", 200, 0L,
                    orderItemBean.getTotalShippingFee() > 0.0 ? 0 : -1, null);
        }
        if (DeliveryOrderUtils.isCodPaymentMethod(orderItemBean.getPaymentMethod()) && FeatureSwitchUtil.isPaymentOptionEnabled() && !isReturnOrder) {
            showPaymentOptionDialog(trackingNumber, orderItemBean, paymentMethod);
        } else if (isReturnOrder) {
            ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, orderItemBean);
        } else {
            SelectRecipientNewTypeActivity.start(this, trackingNumber, paymentMethod, orderItemBean);
        }
    }

    /**
     * Fills every order text and section, gathers the tags and draws them. It runs right after
     * bindOrderStatus, so its hiding of action views for another driver's order, and
     * bindFailedReason's header changes, take precedence.
     */
    public final void bindOrderInfo(@NonNull DeliveryOrderBean orderItemBean) {
        // Each bind collects tags from scratch. Without this clear, every refresh would add the
        // same chips again.
        tagInfoList.clear();
        bindVideoArea(orderItemBean);
        // Locker orders show the locker's address. Other orders use the formatted receiver
        // address.
        if (orderItemBean.isLockerOrder()) {
            address = orderItemBean.getLockerAddress();
        } else {
            address = orderItemBean.getReceiverFormatAddressCompat();
        }

        receiverName = orderItemBean.getReceiverName();
        primaryPhone = orderItemBean.getReceiverPhone();
        alternativePhone = orderItemBean.getBuyerAlternativeContact();
        mapAddress = ExpressDisplayHelper.getOrderNavigationText(orderItemBean);

        mTvBuyerInfoLabel.setText(orderItemBean.isReturnOrder() ? DeliveryStringIds.connect_information : DeliveryStringIds.receiver_information);
        mTvStationName.setText(orderItemBean.getStationName());

        DiffManager.getInstance().get(DeliveryListConfig.class).setupLayout(mRlStationName);

        mTvAddress.setText(address);
        mTvReceiverName.setText(receiverName);
        String primaryPhoneDisplay = getString(DeliveryStringIds.telephone_prefix) + " " + primaryPhone;
        mTvReceiverPhone.setText(primaryPhoneDisplay);
        // The recommended address is shown only in regions that support it, and never for locker
        // orders, return orders or pending orders.
        if (!orderItemBean.isLockerOrder() && isRecommendAddressEnabled() && !orderItemBean.isReturnOrder()) {
            mRlRecommendAddress.setVisibility(View.VISIBLE);
            mTvRecommendAddress.setText(orderItemBean.getBuyerRecommendAddress());
        } else {
            mRlRecommendAddress.setVisibility(View.GONE);
        }

        // Locker orders show the locker as receiver info
        if (orderItemBean.isLockerOrder()) {
            mBuyerInfoLayout.setVisibility(View.GONE);
            mTvLockerReceiverInfoName.setText(orderItemBean.getLockerName());
            mLockerReceiverInfoLayout.setVisibility(View.VISIBLE);
            mRlStationName.setVisibility(View.GONE);
        }

        SpOperatingHoursAdapter.bindSpOperatingHours(this,
                orderItemBean.getTodaySpOpenHours(), orderItemBean.getNextWeekSpOpenHours(), mLlSpOperatingHours, mTvSpOperatingHours, mIvSpOperatingHours);

        // payment info
        bindPaymentInfo(orderItemBean);

        // The SKU list appears only when the config enables it and the SKU name string is not
        // empty. Names are split on commas, so "a,b,c" gives a count of 3 and a container sized
        // for three rows. The fragment is swapped into place before it receives its items. The
        // saved skuExpanded state is applied again after every bind.
        if (DiffManager.getInstance().get(DeliveryListConfig.class).isShowWeight() && !TextUtils.isEmpty(orderItemBean.getSkuNameList())) {
            String[] skuNames = null;
            try {
                skuNames = orderItemBean.getSkuNameList().split(",");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (skuNames != null && skuNames.length != 0) {
                mLlGroupSku.setVisibility(View.VISIBLE);
                mTvSkuCount.setText(String.valueOf(skuNames.length));
                DeliverySkuItemListFragment fragment = new DeliverySkuItemListFragment();
                getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_sku_container, fragment).commit();
                fragment.setSkuItems(Arrays.asList(skuNames));
                adjustSkuContainerHeight(skuNames.length);
                setSkuExpanded(skuExpanded);
                // The assignment inside the call flips the stored flag and passes the new value in
                // one step.
                findViewById(ViewIds.cl_group_sku_count).setOnClickListener(v -> setSkuExpanded(skuExpanded = !skuExpanded));
            }
        } else {
            mLlGroupSku.setVisibility(View.GONE);
        }

        // Only the value 1 adds the receptionist tag (type 5). SP orders remove it again further
        // down.
        if (orderItemBean.getAllowLeaveAtReceptionist() == 1) {
            tagInfoList.add(new DeliveryOrderTagInfo(5, getString(DeliveryStringIds.tag_receptionist)));
        }
        if (!TextUtils.isEmpty(orderItemBean.getDeliveryInstruction())) {
            mTvDeliveryInstruction.setVisibility(View.VISIBLE);
            mTvDeliveryInstruction.setText(getString(DeliveryStringIds.lm_delivery_instruction) + " : " + orderItemBean.getDeliveryInstruction());
        } else {
            mTvDeliveryInstruction.setVisibility(View.GONE);
        }
        bindReceiverRemark(orderItemBean);

        // A complete_transfer order with status 3 is styled like on_hold. The orderBean field is
        // used here; it holds the same object as the parameter after onDataLoaded.
        if ("on_hold".equals(fromMode) || ("complete_transfer".equals(fromMode) && orderBean.getStatus() == 3)) {
            mTvTimeContainer.setVisibility(View.GONE);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_onhold_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_onhold);
            bindExpediteTag(orderItemBean);
            // In the on-hold state a locker order shows its on-hold time. Other orders get the
            // failure reason, which bindFailedReason shows only when the order is a failed result.
            if (orderItemBean.isLockerOrder()) {
                bindOnHoldTime(orderItemBean);
            } else {
                bindFailedReason(orderItemBean, false);
            }
            mTvOnholdReason.setOnClickListener(v -> OnHoldOrDeliveredRemarkActivity.startWithOrder(v.getContext(), orderItemBean, "on_hold"));
        } else if ("delivered".equals(fromMode)) {
            bindDeliveredOrRetrievedTime(orderItemBean, false);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_delivered_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_delivered);
            // Whether adding POD is disabled is read once, at bind time, and captured by the click
            // listener.
            boolean disableAddPod = isAddPodDisabled();
            bindFailedReason(orderItemBean, true);
            mTvPodStatus.setOnClickListener(v -> OnHoldOrDeliveredRemarkActivity.startWithOrderAndPodFlag(v.getContext(), orderItemBean, "delivered", disableAddPod));
        } else if ("retrieved".equals(fromMode)) {
            bindDeliveredOrRetrievedTime(orderItemBean, true);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_delivered_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_delivered);
        } else if (!"pending".equals(fromMode)) {
            bindExpediteTag(orderItemBean);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_normal_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_normal);
        } else {
            mTvTimeContainer.setVisibility(View.GONE);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_normal_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_normal);
        }
        // This must follow the time-row handling above, because bindRescheduleTime reads the time
        // row's visibility to pick its text colour.
        bindRescheduleTime(orderItemBean);
        // The alternative phone row is only shown here. It is never hidden when the number is
        // empty.
        if (!TextUtils.isEmpty(alternativePhone)) {
            mRlAlternativePhone.setVisibility(View.VISIBLE);
            String alternativePhoneDisplay = getString(DeliveryStringIds.telephone_prefix) + " " + alternativePhone;
            mTvAlternativePhone.setText(alternativePhoneDisplay);
        }

        // With external sellers, the forward-shipping and return-fee tags (types 10 and 8) are
        // added when those fees apply.
        if (DiffManager.getInstance().get(SellerPolicy.class).supportExternalSeller()) {
            if (orderItemBean.isForwardShippingFeeValid()) {
                tagInfoList.add(new DeliveryOrderTagInfo(10, getString(DeliveryStringIds.tag_asf)));
            }
            if (orderItemBean.isReturnFeeNeedPay()) {
                tagInfoList.add(new DeliveryOrderTagInfo(8, getString(DeliveryStringIds.tag_rsf)));
            }
        }
        // SP orders add their own tag (type 2) and then remove every entry of types 5, 9, 10 and
        // 11 collected so far, including tags added earlier by bindPaymentInfo. The order-amount
        // block is hidden as well. Tags added after this loop, such as the locker, return and
        // instruction tags, are not filtered. Example: a list of [5, 11, 12] becomes [12, 2].
        if (orderItemBean.isSpOrder()) {
            tagInfoList.add(new DeliveryOrderTagInfo(2, getString(DeliveryStringIds.tag_sp)));
            Iterator<DeliveryOrderTagInfo> iterator = tagInfoList.listIterator();
            while (iterator.hasNext()) {
                DeliveryOrderTagInfo item = iterator.next();
                if (item == null) {
                    continue;
                }
                switch (item.getItemType()) {
                    case 5:
                    case 9:
                    case 10:
                    case 11:
                        iterator.remove();
                        break;
                    default:
                        break;
                }
            }

            mLlOrderAmount.setVisibility(View.GONE);
        }
        if (orderItemBean.isLockerOrder()) {
            tagInfoList.add(new DeliveryOrderTagInfo(1, getString(DeliveryStringIds.tag_locker)));
        }
        if (orderItemBean.isReturnOrder()) {
            tagInfoList.add(new DeliveryOrderTagInfo(3, getString(DeliveryStringIds.tag_return)));
        }
        // Contact and drop-off instruction tags (types 7 and 6) are added only for status 2 or 3,
        // and only when the lookup returns text.
        boolean isShower = (orderItemBean.getStatus() == 2) || (orderItemBean.getStatus() == 3);
        if (isShower) {
            String doNotCallStatus = DeliveryInstructionUtil.getContactTypeText(orderItemBean.getDIContactType());
            String dropOffRule = DeliveryInstructionUtil.getReceiveTypeText(orderItemBean.getDIReceiveType());
            if (!TextUtils.isEmpty(doNotCallStatus)) {
                tagInfoList.add(new DeliveryOrderTagInfo(7, doNotCallStatus));
            }
            if (!TextUtils.isEmpty(dropOffRule)) {
                tagInfoList.add(new DeliveryOrderTagInfo(6, dropOffRule));
            }
        }

        // Unread markers are worked out in the background and may appear after the rest of the
        // page is drawn.
        loadUnreadDots(orderItemBean.getOrderId(), primaryPhone, alternativePhone, orderItemBean);
        initFlowLabels(tagInfoList);

        if (TextUtils.isEmpty(orderItemBean.getDeliveryWindow())) {
            mTvDeliveryWindow.setVisibility(View.GONE);
        } else {
            mTvDeliveryWindow.setVisibility(View.VISIBLE);
            mTvDeliveryWindow.setText(orderItemBean.getDeliveryWindow());
        }

        // An order that now belongs to another driver loses its action views and shows who it was
        // transferred to. Otherwise the transferred-info row is hidden.
        if (AccountManager.getInstance().isSupportTransfer() && isAssignedToOtherDriver()) {
            hideActionViews();
            showTransferredInfo(true);
        } else {
            showTransferredInfo(false);
        }
    }

    /**
     * True only in "on_hold" mode when the order in the launch intent, not the loaded orderBean,
     * has a non-empty OTP code and the intent's "disable_add_pod" extra is true. bindOrderStatus
     * uses it to show the locked dialog, and onBackPressed uses it to leave for the list.
     */
    public final boolean isOnHoldOtpLocked() {
        DeliveryOrderBean orderItemBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        boolean disableAddPod = getIntent().getBooleanExtra("disable_add_pod", false);
        return "on_hold".equals(fromMode) &&
                orderItemBean != null && !TextUtils.isEmpty(orderItemBean.getOtpCode()) && disableAddPod;
    }

    /**
     * The reshoot entry closes the popup and asks for confirmation. Confirming records again with
     * reshoot=true, so the result returns with request code 1201.
     */
    public final void bindReshootDialog(View popView, ExtraVideoInfoBean videoBean) {
        TextView reShoot = popView.findViewById(ViewIds.tv_reshoot_video);
        reShoot.setOnClickListener((view) -> {
            dismissVideoPopup();
            FluentDialog fluentDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setText(ViewIds.tv_message, DeliveryStringIds.lm_msg_reshoot_reminder)
                    .setText(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                    .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                    .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                    .setVisibility(ViewIds.tv_title, View.GONE)
                    .setTextColor(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setClickListener(ViewIds.tv_confirm, (v -> {
                        startVideoRecord(true);
                    }))
                    .setClickListener(ViewIds.tv_cancel, null);
            fluentDialog.show();
        });
    }

    /**
     * False when no order is loaded or its order id is empty. Otherwise the order's driver id is
     * compared with the current user's uid string through Objects.equals. Example: driver "123"
     * and uid "123" give false; a null driver id with a non-null uid gives true.
     */
    public final boolean isAssignedToOtherDriver() {
        if (orderBean == null || StringUtil.isEmpty(orderBean.getOrderId())) {
            return false;
        }

        return !Objects.equals(orderBean.getDriverId(), AccountManager.getInstance().getUidString());
    }

    /**
     * Ends the operate-time event started in startLoadingTrace, tagged with the action ("positive"
     * or "negative"). Nothing happens for orders outside the to-do status.
     */
    public final void trackOperateTime(String action) {
        if (!isToDoStatus()) return;

        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            BizTracker.endEvent("lm_offline_detail_page_operate_time", action);
        } else {
            BizTracker.endEvent("lm_detail_page_operate_time", action);
        }
    }

    /**
     * Does nothing when the layout lacks the transferred-info view. The account is looked up from
     * the loaded order's status and driver id before the show flag is checked, so this requires
     * orderBean to be set. A tap on the row calls the new driver's phone.
     */
    public final void showTransferredInfo(boolean show) {
        View tvTransferredInfo = findViewById(ViewIds.cl_transferred_info);
        if (tvTransferredInfo == null) {
            return;
        }

        AccountInfo accountInfo = DriverAccountManager.getInstance().findAccountInfoByType(orderBean.getStatus(), orderBean.getDriverId());
        if (!show || accountInfo == null) {
            tvTransferredInfo.setVisibility(View.GONE);
        } else {
            tvTransferredInfo.setVisibility(View.VISIBLE);
            TextView tvName = findViewById(ViewIds.tv_transferred_info);
            tvName.setText(getString(DeliveryStringIds.transferred_to_x, accountInfo.getDriverName()));
            tvTransferredInfo.setOnClickListener(v -> {
                AppContextHolder.callPhone(this, accountInfo.getDriverPhone());
            });
        }
    }

    /**
     * Changes only the name of the first entry with the same item type. If none matches, the tag
     * is appended. Example: with a type-11 "COD" entry present, passing type 11 "Mutual check"
     * renames that entry and the list size stays the same. This is how the COD and mutual-check
     * tags avoid duplicates when the payment section is bound again.
     */
    public final void replaceOrAddTagInfo(@NonNull List<DeliveryOrderTagInfo> tagInfoList, DeliveryOrderTagInfo tagInfo) {
        boolean hasDataFlag = false;
        for (DeliveryOrderTagInfo item : tagInfoList) {
            if (item.getItemType() == tagInfo.getItemType()) {
                hasDataFlag = true;
                item.setTagName(tagInfo.getTagName());
                Logger2.debug(TAG, "replaceOrAddTagInfo new tag name = " + item.getTagName());
                break;
            }
        }
        if (!hasDataFlag) {
            tagInfoList.add(tagInfo);
            Logger2.debug(TAG, "replaceOrAddTagInfo add new tag " + tagInfo);
        }
    }

    /**
     * Hides loading first. On failure it opens the no-permission payment page. The amount is the
     * total shipping fee in regions that use it and the COD amount elsewhere, with the flag set to
     * true and a fixed collection option. A successful result whose transaction status is not 3
     * opens the payment page with request code 1100. A null result or status 3 only hides the
     * loading.
     */
    @Override
    public void onQrCodeResult(boolean success, @Nullable QrCodeBean qrCodeResult) {
        setLoadingVisible(false);
        if (!success) {
            CodPaymentActivity.startNoPermissionPayment(this, AppEnvironment.isTotalShippingFeeRegion() ? orderBean.getTotalShippingFee() : orderBean.getCodAmount(), true, orderBean, null, PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());
        } else if (qrCodeResult != null && qrCodeResult.getTransactionStatus() != 3) {
            CodPaymentActivity.startPaymentForResult(this, 1100, orderBean.getTrackingNumber(),
                    qrCodeResult, PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());
        }
    }

    /**
     * Stops the loading-time event. onDataLoaded calls it, so the measured time ends when the
     * first data arrives. The event names match startLoadingTrace.
     */
    public final void endLoadingTrace() {
        if (!isToDoStatus()) return;

        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            BizTracker.stopEvent("lm_offline_detail_page_loading_time", true);
        } else {
            BizTracker.stopEvent("lm_detail_page_loading_time", true);
        }
    }

    /**
     * skipCache stays true until onDataLoaded clears it.
     */
    @Override
    public void dismissLoading() {
        // Called from onMessageEvent for several event types and from onActivityResult after a
        // payment result. The superclass runs first and the flag is set afterwards.
        super.dismissLoading();
        skipCache = true;
    }

    /**
     * Reports that the video entrance was used, sending the last known location, device id,
     * network type, station id and server time converted from milliseconds to seconds. Any earlier
     * report still running is disposed first. The result is ignored and errors are only logged.
     */
    public final void reportVideoEntranceEvent() {
        LogEventReportBean request = new LogEventReportBean(orderBean.getTrackingNumber(),
                "6.9.9",
                LocationUtils.getLastLatitude(),
                LocationUtils.getLastLongitude(), 1, "",
                CommonUtils.getDeviceId(),
                NetworkStatusRecorder.getNetworkType(),
                AccountManager.getInstance().getStationId(), NetClient.getServerTime() / 1000L);
        DisposableUtils.dispose(videoEntranceDisposable);
        videoEntranceDisposable = NetworkServices.getInstance().getDeliveryService().reportLogEvent(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                }, (e) -> {
                    LegacyLogUtils.logError("report video entrance event error: ", e);
                });
    }

    /**
     * Used only to label log lines: 1201 "reshoot", 1200 "take", 1300 "edit". Any other code is
     * logged as "requestCode=" with its number.
     */
    public final String requestCodeName(int requestCode) {
        switch (requestCode) {
            case 1201:
                return "reshoot";
            case 1200:
                return "take";
            case 1300:
                return "edit";
            default:
                return "requestCode=" + requestCode;
        }
    }

    /**
     * After the superclass runs, nothing more is done if the activity is finishing. Otherwise it
     * closes the on-hold dialog if showing and the QR retry dialog. retryRefreshView is cleared
     * with the retry dialog because it points at that dialog's button.
     */
    @Override
    public void dismissLoading2() {
        super.dismissLoading2();
        if (isFinishing()) {
            return;
        }
        if (onHoldDialog != null && onHoldDialog.isShowing()) {
            onHoldDialog.dismiss();
            onHoldDialog = null;
        }
        if (notifyDialog != null) {
            notifyDialog.dismiss();
            notifyDialog = null;
            retryRefreshView = null;
        }
    }

    /**
     * When expandable, the tip is shown and a tap on the amount header flips paymentExpanded and
     * shows or hides the payment detail. When not, only the tip is hidden.
     */
    public final void setOrderAmountExpandable(boolean canExpand) {
        if (canExpand) {
            mDetailExpandTip.setVisibility(View.VISIBLE);
            mRlOrderTotalAmountHeader.setOnClickListener(v -> {
                setPaymentDetailExpanded(paymentExpanded = !paymentExpanded);
            });
        } else {
            mDetailExpandTip.setVisibility(View.GONE);
        }
    }

    /**
     * Null before the first onDataLoaded.
     */
    @Override
    @Nullable
    public DeliveryOrderBean getOrderBean() {
        return orderBean;
    }

    /**
     * The stored time is in seconds and is multiplied by 1000 before formatting with the pattern
     * from DeliveryListConfig.getTitle(). A locker retrieval uses the retrieve time and its own
     * label. Otherwise returns and deliveries get different labels. A time of 0 or less hides the
     * row.
     */
    public final void bindDeliveredOrRetrievedTime(DeliveryOrderBean orderItemBean, boolean isLockerRetrieved) {
        long deliveredTime;
        if (isLockerRetrieved) {
            deliveredTime = orderItemBean.getRetrieveTime();
        } else {
            deliveredTime = orderItemBean.getDeliveredTime();
        }
        if (deliveredTime > 0) {
            mTvTimeContainer.setVisibility(View.VISIBLE);
            String deliveredTimeText = (isLockerRetrieved ? getString(DeliveryStringIds.locker_retrieved_time) :
                    getString(orderItemBean.isReturnOrder() ? DeliveryStringIds.returned_time : DeliveryStringIds.delivered_time)) + " : "
                    + FormatUtils.formatDate(deliveredTime * 1000L, DiffManager.getInstance().get(DeliveryListConfig.class).getTitle());
            mTvTimeContainer.setText(deliveredTimeText);
            mTvTimeContainer.setTextSize(14f);
            mTvTimeContainer.setTextColor(getResources().getColor(ColorRes2.slate_gray));
        } else {
            mTvTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the prioritize tag (type 12) with no duplicate check. It is safe only because
     * bindOrderInfo calls it at most once after clearing the list.
     */
    public final void bindExpediteTag(@NonNull DeliveryOrderBean orderItemBean) {
        if (orderItemBean.getDeliveryOrderTag().isExpedite()) {
            tagInfoList.add(new DeliveryOrderTagInfo(12, getString(DeliveryStringIds.tag_prioritize)));
        }
    }

    /**
     * A local first frame is loaded with the memory and disk caches off, so a reshoot that writes
     * a new frame to the same path shows the new image. A path with no local file is treated as
     * relative and prefixed with the image host.
     */
    public final void loadVideoThumbnail(String videoFirstFramePath) {
        if (ImageFileUtil.fileExists(videoFirstFramePath)) {
            ImageLoaderUtils.loadFile(this, new File(videoFirstFramePath),
                    RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop(), mIvRecordedVideo);
        } else {
            Glide.with(this).load(EnvManager.getImageHost() + videoFirstFramePath).apply(new RequestOptions().centerCrop()).into(mIvRecordedVideo);
        }
    }

    /**
     * Same layout and style as the delivered-time row, using the on-hold time in seconds. A value
     * of 0 or less hides the row.
     */
    public final void bindOnHoldTime(@NonNull DeliveryOrderBean orderItemBean) {
        long onHoldTime = orderItemBean.getOnHoldTime();
        if (onHoldTime > 0) {
            mTvTimeContainer.setVisibility(View.VISIBLE);
            String onHoldTimeText = getString(DeliveryStringIds.on_hold_time) + " : "
                    + FormatUtils.formatDate(onHoldTime * 1000L, DiffManager.getInstance().get(DeliveryListConfig.class).getTitle());
            mTvTimeContainer.setText(onHoldTimeText);
            mTvTimeContainer.setTextSize(14f);
            mTvTimeContainer.setTextColor(getResources().getColor(ColorRes2.slate_gray));
        } else {
            mTvTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * For status 2 or 3 with a reschedule text, the reschedule row is shown. Status 2 also adds
     * the reschedule tag (type 4). Otherwise the row is hidden, and a time row that is already
     * visible in a mode other than delivered, retrieved or on_hold is restyled with the
     * notification colour.
     */
    public final void bindRescheduleTime(DeliveryOrderBean orderItemBean) {
        int status = orderItemBean.getStatus();
        String rescheduleTime = DeliveryOrderUtils.getRescheduleTimeText(orderItemBean);
        if ((status == 2 || status == 3) && !TextUtils.isEmpty(rescheduleTime)) {
            mTvRescheduleTimeContainer.setVisibility(View.VISIBLE);
            if (status == 2) {
                tagInfoList.add(new DeliveryOrderTagInfo(4, getString(DeliveryStringIds.tag_reschedule)));
            }
            String rescheduleTimeText = getString(DeliveryStringIds.reschedule_time) + " : " + rescheduleTime;
            mTvRescheduleTimeContainer.setText(rescheduleTimeText);

        } else {
            mTvRescheduleTimeContainer.setVisibility(View.GONE);
            if (mTvTimeContainer.getVisibility() == View.VISIBLE && !"delivered".equals(fromMode) &&
                    !"retrieved".equals(fromMode) && !"on_hold".equals(fromMode)) {
                mTvTimeContainer.setTextSize(14f);
                mTvTimeContainer.setTextColor(getResources().getColor(ColorRes2.notification_title_color));
            }
        }
    }

    /**
     * Returns true and shows only the reload area when the COD is collected, the reload feature is
     * on, the collection method is neither 1 nor 2, and there is no transaction info. Example:
     * collected, method 3, no transaction gives true, and the caller returns early, skipping the
     * rest of the amount section. With method 1 it returns false and nothing changes here.
     */
    public final boolean bindShopeePayReload(boolean hasTransactionInfo, boolean isCodCollected, int collectionMethod) {

        boolean isReload = false;
        boolean isShopeePayPaymentOption = collectionMethod == 1 || collectionMethod == 2;
        if (isCodCollected && FeatureSwitchUtil.isShopeePayReloadEnabled() && !isShopeePayPaymentOption && !hasTransactionInfo) {
            // shopee pay reload area
            mClReload.setVisibility(View.VISIBLE);
            mLlShopeePayDetail.setVisibility(View.GONE);
            mRlOrderTotalAmountHeader.setVisibility(View.GONE);
            mLlPaymentDetail.setVisibility(View.VISIBLE);
            isReload = true;
        }
        return isReload;
    }

    /**
     * Each button is disabled while its request runs, so repeated taps cannot start a second
     * payment request. Views that were never set are skipped.
     */
    public final void setRefreshing(boolean refreshing) {
        if (pullRefreshView != null) {
            pullRefreshView.setRefreshing(refreshing);
            pullRefreshView.setEnabled(!refreshing);
        }
        if (retryRefreshView != null) {
            retryRefreshView.setRefreshing(refreshing);
            retryRefreshView.setEnabled(!refreshing);
        }
    }

    /**
     * Builds the payment options and pre-selects the one matching the stored payment type. On
     * confirm with a selection, the order is first checked as still collectable by this driver,
     * then the chosen type is saved. Supported types request a payment QR code. Others go to
     * recipient selection, passing this method's from argument. The dialog closes on confirm even
     * when nothing was selected.
     */
    public final void showPaymentOptionDialog(String trackingNumber, DeliveryOrderBean orderItemBean, String from) {
        List<PaymentOptionBean> paymentOptionList = DeliveryOrderUtils.buildPaymentOptions(this);
        int localSelectedPosition = PaymentStatusUtil.getPaymentMethodType();
        final PaymentOptionAdapter adapter = new PaymentOptionAdapter(paymentOptionList, DeliveryOrderUtils.indexOfPaymentOption(paymentOptionList, localSelectedPosition));
        PaymentSelectDialog selectDialog = PaymentSelectDialog.create(this, adapter);
        selectDialog.setTitleText(getString(DeliveryStringIds.payment_select_payment_collection));
        selectDialog.setConfirmText(getString(DeliveryStringIds.confirm));
        selectDialog.bindOrder(this, orderItemBean);
        selectDialog.setConfirmListener(v -> {
            PaymentOptionBean selectedPaymentOption = adapter.getCheckedModel();
            if (selectedPaymentOption != null) {
                checkOrderBeforeCollectCod(trackingNumber, () -> {
                    int type = selectedPaymentOption.getPaymentOption();
                    PaymentStatusUtil.notifyPaymentStatus(type);
                    if (PaymentStatusUtil.isSupportedPaymentMethod(type)) {
                        submitCodPayment(trackingNumber, type);
                    } else {
                        SelectRecipientNewTypeActivity.start(this, trackingNumber, from, orderItemBean);
                    }
                });
            }
            selectDialog.dismiss();
        });
        selectDialog.show();
    }

    /**
     * The "COD amount changed" notice appears only when the config shows status, the order has
     * status 2 and its COD amount changed. The new amount is formatted into the message.
     */
    public final void bindCodChanged(@NonNull DeliveryOrderBean orderBean) {
        if (!DiffManager.getInstance().get(DeliveryListConfig.class).isShowStatus() || orderBean.getStatus() != 2 || !orderBean.isCodAmountChange()) {
            mLlCodChanged.setVisibility(View.GONE);
            return;
        }
        mLlCodChanged.setVisibility(View.VISIBLE);
        String amount = FormatUtils.formatDecimalAmount(orderBean.getCodAmount(), false);
        mTvCodChange.setText(getString(DeliveryStringIds.notice_cod_amount_has_been_change, amount));
    }

    /**
     * Shown when takeOrder fails with the "delivery not complete" code. Confirming completes the
     * assignment task, which on success calls takeOrder again.
     */
    public final void showDeliveryNotCompleteDialog(String trackingNumber) {
        FluentDialog confirmDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setViewVisibility(ViewIds.tv_title, View.GONE)
                .setText(ViewIds.tv_message, DeliveryStringIds.delivery_at_not_complete)
                .setTextColor(ViewIds.tv_message, ColorRes2.dialog_title_color)
                .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                .setText(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                .setClickListener(ViewIds.tv_cancel, null);
        confirmDialog.setVisibility(ViewIds.divider_button, View.VISIBLE);
        confirmDialog.setClickListener(ViewIds.tv_confirm, v -> {
            confirmDialog.dismiss();
            completeDeliveryTask(trackingNumber);
        });
        confirmDialog.show();
    }

    /**
     * Clears skipCache, stores the order in both orderBean and the inherited order field, and
     * copies the page's group name into the order if it has none. The ticket search starts before
     * the binds but answers later, at which point it calls bindOrderStatus again. bindOrderStatus
     * must run before bindOrderInfo, because bindOrderInfo overrides some of the visibility it
     * sets.
     */
    @Override
    public void onDataLoaded(@NonNull DeliveryOrderBean orderItemBean) {
        skipCache = false;
        this.orderBean = orderItemBean;
        order = orderItemBean;
        if (!TextUtils.isEmpty(detailPageGroupName) && TextUtils.isEmpty(orderBean.getReportGroupName())) {
            orderBean.setReportGroupName(detailPageGroupName);
        }
        // The "update_view" span is a child of the page span and covers only the two synchronous
        // binds. The page span's delayed finish is requested here and again from onShowContent.
        Span span = CachingTracer.getCurrent().buildSpan("update_view").asChildOf(this.getPageSpan()).start();

        endLoadingTrace();

        loadIssueTicket(orderItemBean);
        bindOrderStatus(orderItemBean);
        bindOrderInfo(orderItemBean);
        span.finish();
        finishPageSpanDelayed();
    }

    /**
     * With show set and an order loaded, it shows the ticket icon and, once only, a guide bubble
     * pointing at it. Whether the bubble was shown is stored in CacheAccess. If the order already
     * has a ticket, the icon changes to "progress" and gets a red dot when unread notices exist.
     * The tap opens the add page when the ticket's last operate type is 0 and the progress page
     * otherwise. Without show, the icon is hidden.
     */
    public final void showIssueTicketGuide(boolean show) {
        if (show && orderBean != null) {
            if (!CacheAccess.AppSettings.isLmTicketGuideShown()) {
                GuideBuilder guideBuilder = UserGuide.with(this);
                guideBuilder.setKey("KEY_LM_TICKET_GUIDE_FLAGS_SHOWN");
                BubbleConfig bubbleConfig = BubbleConfig.create();
                bubbleConfig.setLayout(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                bubbleConfig.setCloseId(ViewIds.iv_close);
                bubbleConfig.setAutoDismiss(true);
                bubbleConfig.setViewListener(new BubbleViewListener() {
                    @Override
                    public void onViewCreated(View view, GuideBubble bubble) {
                        ((TextView) view.findViewById(ViewIds.tv_msg)).setText(getString(DeliveryStringIds.hint_submit_ticket));
                        ((ImageView) view.findViewById(ViewIds.iv_close)).setImageResource(DrawableRes2.ic_guide_close_24);
                        view.findViewById(ViewIds.iv_close).setOnClickListener(v -> {
                            CacheAccess.AppSettings.markLmTicketGuideShown();
                            bubble.dismiss();
                        });
                    }
                });
                bubbleConfig.addHighlight(mCommonTitle.getFirstRightIcon(), new BubbleOffset(0, 2), 0, 8);
                guideBuilder.addBubble(bubbleConfig);
                guideBubble = guideBuilder.show();
            }
            mCommonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_add_issue_ticket);
            mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
            // Built once per bind with the order's basic fields. The ticket-specific fields are
            // copied in when the icon is tapped, so they reflect the ticket at that moment.
            IssueTicketOrderBean ticketOrderBean = new IssueTicketOrderBean(orderBean.getTrackingNumber(), orderBean.getReceiverName(),
                    orderBean.getReceiverAddress());
            if (orderBean.getTicketBean() != null) {
                mCommonTitle.setFirstRedDot(orderBean.getTicketBean().getUnreadNoticeCount() > 0);
                mCommonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_add_ticket_progress);
                mCommonTitle.setFirstRightIconListener(v -> {
                    ticketOrderBean.setUnRead(orderBean.getTicketBean().getUnRead());
                    ticketOrderBean.setTicketNo(orderBean.getTicketBean().getTicketNo());
                    ticketOrderBean.setIssueDesc(orderBean.getTicketBean().getIssueDesc(LanguageUtils.isEnglish()));
                    ticketOrderBean.setCtime(orderBean.getTicketBean().getCtime());
                    dismissIssueTicketGuide();
                    if (orderBean.getTicketBean().getLastOperateType() == 0) {
                        AddIssueTicketActivity.start(v.getContext(), ticketOrderBean);
                    } else {
                        IssueTicketProgressActivity.start(v.getContext(), ticketOrderBean);
                    }
                });
            } else {
                mCommonTitle.setFirstRightIconListener(v -> {
                    dismissIssueTicketGuide();
                    AddIssueTicketActivity.start(v.getContext(), ticketOrderBean);
                });
            }
        } else {
            mCommonTitle.getFirstRightIcon().setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled by back or by a touch outside it, so only its confirm button
     * closes it.
     */
    public final void showOtpLockedDialog() {
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setText(ViewIds.tv_title, DeliveryStringIds.base_order_on_hold)
                .setText(ViewIds.tv_message, DeliveryStringIds.otp_error_over_5_times_hint)
                .setText(ViewIds.tv_confirm, DeliveryStringIds.ok)
                .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                .setClickListener(ViewIds.tv_confirm, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the view with the given amount text, or hides it when show is false.
     */
    public final void bindAmountRow(@NonNull TextView view, boolean show, String amount) {
        if (!show) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(amount);
    }

    /**
     * Needs a region that supports recommended addresses, and never applies to pending orders.
     */
    public final boolean isRecommendAddressEnabled() {
        return AppEnvironment.isRecommendAddressRegion() && !"pending".equals(fromMode);
    }

    /**
     * Does nothing when show is false, so an icon shown by an earlier bind is left as it is.
     * Otherwise it shows a grey-tinted transfer icon. A tap builds a single-order TransferOrder
     * from the loaded order and opens the add-transfer page, after an important-notice dialog when
     * ParcelTransferNoticeUtil asks for one.
     */
    public final void setupTransferButton(boolean show) {
        if (!show) {
            return;
        }
        Drawable drawable = ViewUtils.tintDrawable(this, DrawableRes2.deliver_ic_add_parcel_transfer, Color.parseColor("#999999"));
        mCommonTitle.secondRightIcon.setImageDrawable(drawable);
        mCommonTitle.secondRightIcon.setVisibility(View.VISIBLE);
        mCommonTitle.setSecondRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("lm_order_info_tran_parcel");
                TransferOrder transferOrder = new TransferOrder(orderBean.getTrackingNumber(), orderBean.getReceiverAddress(), false);
                if (ParcelTransferNoticeUtil.shouldShowImportantNotice(DetailPageActivity.this)) {
                    ParcelTransferImportantNoticeDialogFragment fragment = ParcelTransferImportantNoticeDialogFragment.newInstance();
                    fragment.setConfirmListener(view -> AddTransferParcelActivity.launchWithOrders(DetailPageActivity.this,
                            Collections.singletonList(transferOrder)));
                    fragment.show(getSupportFragmentManager(), "ParcelTransferImportantNoticeDialogFragment");
                } else {
                    AddTransferParcelActivity.launchWithOrders(DetailPageActivity.this, Collections.singletonList(transferOrder));
                }
            }
        });
    }

    /**
     * The "transferring" tag is hidden unless the feature toggle is on and the order is
     * transferring, and it is always hidden in the two transfer modes. The click listener reads
     * transferId when tapped, so it opens the most recently bound transfer.
     */
    public final void bindTransferringOrder(DeliveryOrderBean orderItemBean) {
        mTvTransferringOrder.setVisibility(!FeatureToggles.isTransferringTagEnabled() || !orderItemBean.isTransferringOrder()
                || "incomplete_transfer".equals(fromMode) || "complete_transfer".equals(fromMode) ? View.GONE : View.VISIBLE);
        transferId = orderItemBean != null ? orderItemBean.getTransferId() : "";
        mTvTransferringOrder.setOnClickListener(v -> TransferDetailSupportAssignActivity.startWithTransferId(this, transferId));
    }

    /**
     * Like onDataLoaded, this asks for the page span to be finished after a delay.
     */
    @Override
    public void onShowContent() {
        super.onShowContent();

        finishPageSpanDelayed();
    }

    /**
     * With no order loaded, nothing happens. Otherwise it tracks and reports the entrance, then
     * opens the recorder with 1201 for a reshoot or 1200 for a first take, whose results come back
     * through handleVideoResult. When RecordVideoUtil reports too little space, a one-button
     * notice is shown instead.
     */
    public final void startVideoRecord(boolean reshoot) {
        if (orderBean == null) {
            return;
        }
        trackEvent("video_epod_start_shoot_entrance_click");
        reportVideoEntranceEvent();
        if (RecordVideoUtil.hasEnoughSpace()) {
            RecordVideoActivity.startRecordWithTrackingNumber(this, trackingNumber, reshoot ? 1201 : 1200);
        } else {
            FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setText(ViewIds.tv_message, DeliveryStringIds.hint_video_enough_space)
                    .setText(ViewIds.tv_confirm, DeliveryStringIds.ok)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setVisibility(ViewIds.tv_title, View.GONE)
                    .setTextColor(ViewIds.tv_message, ColorRes2.notification_title_color)
                    .setClickListener(ViewIds.tv_confirm, null);
            dialog.show();
        }
    }

    /**
     * Turns on loading and disables the refresh buttons before requesting a QR code for this
     * single order. The QrCodeListener callbacks turn them off again.
     */
    public final void submitCodPayment(String trackingNumber, int collectionMethod) {
        setLoadingVisible(true);
        setRefreshing(true);
        ArrayList<String> trackingNumbers = new ArrayList<>();
        trackingNumbers.add(trackingNumber);
        presenter.requestPayQrCodes(trackingNumbers, collectionMethod);
    }

    /**
     * Does nothing for failed results, because bindFailedReason owns the POD row then. Outside
     * "delivered" and "on_hold" the POD row is hidden. Otherwise the status is worked out on an IO
     * thread and passed to bindPodStatus on the main thread. The previous lookup is disposed
     * first.
     */
    @SuppressLint("AutoDispose")
    public final void loadPodStatus(@NonNull DeliveryOrderBean orderItemBean) {
        if (orderItemBean.isFailResult()) {
            return;
        }
        if (!"delivered".equals(fromMode) && !"on_hold".equals(fromMode)) {
            mTvPodStatus.setVisibility(View.GONE);
            return;
        }
        DisposableUtils.dispose(podDisposable);
        // 0: pending upload, 1: uploading, 2: uploaded
        podDisposable = Single.fromCallable(() -> {
            // The proof type is 14 for delivered SP orders, 2 for other delivered orders and 3 for
            // on-hold orders. Together with the tracking number and recipient sequence it forms
            // the upload job id.
            int proofType = "delivered".equals(fromMode) ? (orderItemBean.isSpOrder() ? 14 : 2) : 3;
            int sequence = (int) orderItemBean.getRecipientSequence();
            String jobKey = ProofJob.buildJobId(trackingNumber, proofType, sequence);
            boolean hasJob = ProofScheduler.getInstance().findUpload(jobKey) != null;
            // In regions that check uploads, a pending job or an uploading order status gives 1,
            // otherwise 2. Elsewhere a job whose order status is still uploading gives 0, a job
            // alone gives 1, and no job gives 2. Example: in another region, a job that exists
            // while the order status is still uploading shows "pending upload".
            if (AppEnvironment.isPodUploadCheckRegion()) {
                if (hasJob || LastMileRepository.getInstance().isOrderStatusUploading(trackingNumber)) {
                    return 1;
                }
            } else if (hasJob) {
                if (LastMileRepository.getInstance().isOrderStatusUploading(trackingNumber)) {
                    return 0;
                }
                return 1;
            }
            return 2;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::bindPodStatus);
    }

    /**
     * Before collecting COD, it asks the server for this tracking number under the "cod_check"
     * scene. A successful answer with at least one order runs onSuccess. A failed or empty answer
     * shows a "driver not match" toast and stops. A network error is logged and onSuccess still
     * runs. Loading and refreshing are switched off in every case.
     */
    public final void checkOrderBeforeCollectCod(@NonNull String trackingNumber, @NonNull Runnable onSuccess) {
        setLoadingVisible(true);
        setRefreshing(true);
        addDisposables(
                NetworkServices.getInstance().getDeliveryService().getOrderDetailList(null, "cod_check",
                                null, trackingNumber, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(expressListResp -> {
                            setLoadingVisible(false);
                            setRefreshing(false);
                            if (!expressListResp.isStrictSuccess() || expressListResp.data.getDoList().isEmpty()) {
                                ToastUtils.showShortToast(DeliveryStringIds.lm_msg_driver_not_match_before_collection);
                            } else {
                                onSuccess.run();
                            }
                        }, throwable -> {
                            Logger2.warn(TAG, "checkOrderBeforeCollectCOD error: ", throwable);
                            setLoadingVisible(false);
                            setRefreshing(false);
                            onSuccess.run();
                        })
        );
    }

    /**
     * Binds the COD block for orders without external sellers. The negative button is disabled
     * once the COD has been collected. The block shows only for COD payment methods or when the
     * COD amount changed. The reload check can return early, which skips the transaction rows, the
     * COD tag, the change notice and the expand setting.
     */
    public final void bindCodAmountSection(@NonNull DeliveryOrderBean orderBean) {
        mRlOrderAmountDetail.setVisibility(View.GONE);
        final boolean isCodCollected = orderBean.isCodCollected();
        boolean isTicketSubmit = orderBean.isTicketSubmit();
        mTvNegative.setEnabled(!isCodCollected);
        if (!DeliveryOrderUtils.isCodPaymentMethod(paymentMethod) && !orderBean.isCodAmountChange()) {
            mLlOrderAmount.setVisibility(View.GONE);
        } else {
            codAmountText = FormatUtils.formatAmount(orderBean.getCodAmount());
            mLlOrderAmount.setVisibility(View.VISIBLE);
            mTvOrderAmountType.setText(DeliveryStringIds.cod_amount);
            mTvOrderTotalAmount.setText(codAmountText);
            // Collection Method
            if (!TextUtils.isEmpty(PaymentStatusUtil.getPaymentMethodName(this, orderBean.getCollectionMethod()))) {
                mRlCollectionMethod.setVisibility(View.VISIBLE);
                mTvCollectionMethod.setText(PaymentStatusUtil.getPaymentMethodName(this, orderBean.getCollectionMethod()));
            } else {
                mRlCollectionMethod.setVisibility(View.GONE);
            }
            // Settlement Method
            if (!TextUtils.isEmpty(PaymentStatusUtil.getPaymentMethodName(this, orderBean.getSettlementMethod()))) {
                mRlSettlementMethod.setVisibility(View.VISIBLE);
                mTvSettlementMethod.setText(PaymentStatusUtil.getPaymentMethodName(this, orderBean.getSettlementMethod()));
            } else {
                mRlSettlementMethod.setVisibility(View.GONE);
            }

            if (bindShopeePayReload(orderBean.hasTransactionInfo(), isCodCollected, orderBean.getCollectionMethod())) {
                return;
            }
            mClReload.setVisibility(View.GONE);
            mLlShopeePayDetail.setVisibility(View.VISIBLE);
            mRlOrderTotalAmountHeader.setVisibility(View.VISIBLE);
            // Without a collected COD and a transaction id, the driver may switch payment, but
            // only in delivered mode, outside regions that hide it, with the feature on and no
            // ticket submitted. With both, the transaction id and time rows are shown instead.
            if (!isCodCollected || TextUtils.isEmpty(orderBean.getCollectTransactionId())) {
                if (!AppEnvironment.isSwitchPayHiddenRegion() && !isCodCollected && FeatureSwitchUtil.isSwitchShopeePayEnabled() && !isTicketSubmit) {
                    if ("delivered".equals(fromMode)) {
                        mTvSwitchShopeePay.setVisibility(View.VISIBLE);
                        mTvSwitchShopeePay.setOnClickListener(v -> presenter.requestPayQrCode(trackingNumber, 3));
                    } else {
                        mTvSwitchShopeePay.setVisibility(View.GONE);
                    }
                } else {
                    mTvSwitchShopeePay.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(orderBean.getCollectTransactionId())) {
                    mRlTransactionId.setVisibility(View.VISIBLE);
                    mTvTransactionId.setText(orderBean.getCollectTransactionId());
                    mRlTransactionTime.setVisibility(View.VISIBLE);
                    long transactionTimestamp = orderBean.getCollectTransactionTime();
                    // The transaction time is in seconds and is formatted with a fixed US-locale
                    // pattern. A value of 0 or less leaves the text empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm MM-dd-yyyy", Locale.US);
                    String timeFormatString = transactionTimestamp > 0 ? sdf.format(new Date(
                            transactionTimestamp * 1000L)) : "";
                    mTvTransactionTime.setText(timeFormatString);

                }
                mTvSwitchShopeePay.setVisibility(View.GONE);
            }
            // Orders with a status from 2 to 4 get the COD tag (type 11). In mutual-check regions
            // with the video flag set, the tag text reads "mutual check" instead of "COD".
            // replaceOrAddTagInfo keeps it to a single entry.
            if (isCodStatus(orderBean.getStatus())) {
                int tagResId = DeliveryStringIds.tag_cod;
                if (AppEnvironment.isMutualCheckRegion() && orderBean.isShowVideoFlag()) {
                    tagResId = DeliveryStringIds.tag_id_mutual_check;
                }
                replaceOrAddTagInfo(tagInfoList, new DeliveryOrderTagInfo(11, getString(tagResId)));
            }
            bindCodChanged(orderBean);
        }
        // The detail can be expanded once the COD is collected or the order is in delivered mode.
        setOrderAmountExpandable(isCodCollected || "delivered".equals(fromMode));
    }

    /**
     * The guide is marked as shown even if the bubble was never displayed, so a tap on the ticket
     * icon always stops it from appearing later.
     */
    public final void dismissIssueTicketGuide() {
        CacheAccess.AppSettings.markLmTicketGuideShown();
        if (guideBubble != null) {
            guideBubble.dismiss();
        }
    }

    /**
     * Works out four unread markers on an IO thread and shows them on the main thread. The list
     * order is: phone dot, message dot, alternative phone dot, alternative message dot. The two
     * alternative dots are updated only when an alternative phone exists. Any earlier lookup is
     * disposed first, and autoDispose ends this one with the lifecycle.
     */
    public void loadUnreadDots(String orderId, String primaryPhone, String alternativePhone,
                               DeliveryOrderBean orderBean) {
        DisposableUtils.dispose(unreadDotDisposable);
        unreadDotDisposable = Single.defer(() -> {
                    boolean msg = ChatAvailabilityUtil.hasChatPermission(orderId, primaryPhone, orderBean, true);
                    boolean phone = ChatAvailabilityUtil.hasMessagePermission(orderId, primaryPhone, orderBean);
                    // The alternative message marker applies only when the chat-status check
                    // fails, matching the rule that shows that row in bindOrderStatus.
                    boolean alternativeMsgUnread = !FeatureToggles.isRequiredCountValid(orderBean.getChatStatus()) && ChatAvailabilityUtil.isFlagged(orderId, alternativePhone);
                    boolean alternativePhoneUnread = ChatAvailabilityUtil.hasMessagePermission(orderId, alternativePhone, orderBean);
                    List<Boolean> result = Arrays.asList(phone, msg, alternativePhoneUnread, alternativeMsgUnread);
                    return Single.just(new Result<>(result));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        mIvPhoneDot.setVisibility(result.data.get(0) ? View.VISIBLE : View.GONE);
                        mIvMsgDot.setVisibility(result.data.get(1) ? View.VISIBLE : View.GONE);
                        if (!TextUtils.isEmpty(alternativePhone)) {
                            mIvAlternativePhoneDot.setVisibility(result.data.get(2) ? View.VISIBLE : View.GONE);
                            mIvAlternativeMsgDot.setVisibility(result.data.get(3) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * 1100 with RESULT_OK and data, a finished payment page, dismisses loading. 1000 with
     * RESULT_OK, the scan started before recording, opens the video recorder. 1200, 1201 and 1300
     * with RESULT_OK and data go to handleVideoResult. Other results are left to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK && data != null) {
            dismissLoading();
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            startVideoRecord(false);
        } else if (resultCode == Activity.RESULT_OK && data != null && (requestCode == 1200 ||
                requestCode == 1300 ||
                requestCode == 1201)) {
            handleVideoResult(requestCode, data);
        }
    }

    /**
     * The superclass handles back first. For an on-hold order with a locked OTP, the page then
     * also opens the order list, posts IntPairEvent(4, 0) and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isOnHoldOtpLocked()) {
            ExpressListActivity.startExpressList(this);
            EventBus.getDefault().post(new IntPairEvent(4, 0));
            finish();
        }
    }


    /**
     * The lifecycle markers wrap the whole setup. The QR listener and video view are attached
     * before any data can arrive, and the EventBus registration here is undone in onDestroy. The
     * same-address list is read from the intent because the do-not-call checks use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setStatusBarColor(ColorRes2.detail_page_status_bar_color_normal);
        presenter.setQrListener(this);
        videoPresenter.attachSelectionView(this);
        startLoadingTrace();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        sameAddressOrderInfo = (SameAddressOrderInfo) intent.getSerializableExtra("same_address_order_info");
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Removes the QR listener, notifies the video presenter, unregisters from EventBus and
     * disposes the POD and unread-marker lookups, so no late callback updates views of a destroyed
     * page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.setQrListener(null);
        if (videoPresenter != null) {
            videoPresenter.onSelectionStart();
        }
        EventBus.getDefault().unregister(this);
        DisposableUtils.dispose(podDisposable);
        DisposableUtils.dispose(unreadDotDisposable);
    }

    /**
     * Runs on the main thread. Most events simply dismiss loading, which also sets skipCache. A
     * TabUpdateEvent counts only when its code is 102; takeOrder posts 101, so its own event does
     * not trigger this. DismissLoadingEvent closes only the dialog and leaves skipCache unchanged.
     * A TextEvent counts only when its text equals this page's tracking number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent baseEvent) {
        if (baseEvent instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) baseEvent;
            if (tabUpdateEvent.getEvent() == 102) {
                dismissLoading();
            }
        } else if (baseEvent instanceof DismissLoadingEvent) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else if (baseEvent instanceof IssueFlagEvent) {
            dismissLoading();
        } else if (baseEvent instanceof IssueNoticeEvent) {
            dismissLoading();
        } else if (baseEvent instanceof TextEvent) {
            TextEvent textEvent = (TextEvent) baseEvent;
            if (textEvent.getText().equals(trackingNumber)) {
                dismissLoading();
            }
        } else if (baseEvent instanceof MarkerEvent) {
            dismissLoading();
        }
    }

    /**
     * Only the same-address info is taken from the new intent, and only when it is present.
     * Otherwise the earlier list is kept.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            SameAddressOrderInfo info = (SameAddressOrderInfo) intent.getSerializableExtra("same_address_order_info");
            if (info != null) {
                sameAddressOrderInfo = info;
            }
        }
    }

    /**
     * When request code 4100 comes back with its first permission granted, the primary phone is
     * shared again with the same choiceCallback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 4100) {
            ShareHelper.sharePhoneWithPermission(this, primaryPhone, choiceCallback);
        }
    }

    /**
     * Returning to the page checks the POD status again, because uploads may have moved on while
     * it was hidden. && binds tighter than ||, so the null check on orderBean covers only the
     * on-hold-reason half.
     */
    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        if (mTvPodStatus.getVisibility() == View.VISIBLE || orderBean != null && mTvOnholdReason.getVisibility() == View.VISIBLE) {
            loadPodStatus(orderBean);
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Sends each tapped view to its flow by id. Ids not handled here go to the superclass.
     */
    @Override
    public void onViewClicked(View view) {
        String iconType = "detail_page";
        if (view.getId() == ViewIds.iv_map) {
            LegacyLogUtils.logInfo(TAG, "map");
            MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(view.getContext(), mapAddress);
            trackEvent("order_navigate");
            TrackerEvents.trackStopMapNavigate();
        } else if (view.getId() == ViewIds.tv_positive) {
            LegacyLogUtils.logInfo(TAG, "update");
            trackOperateTime("positive");

            if ("navigate_to_next_page".equalsIgnoreCase(navigateMode) ||
                    "mode_redelivery_without_scan".equalsIgnoreCase(navigateMode)) {
                if (NetworkUtils2.isNetworkConnected(this) &&
                        "navigate_to_next_page".equalsIgnoreCase(navigateMode)) {
                    bindOrderStatusFromIntent(trackingNumber, this.orderBean, paymentMethod);
                } else if ("mode_redelivery_without_scan".equalsIgnoreCase(navigateMode)) {
                    redeliverOnHoldOrder(trackingNumber, this.orderBean.isLockerOrder());
                } else {
                    dismissLoading2();
                    FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                            .setText(ViewIds.tv_title, getOfflineConfirmTitleRes())
                            .setText(ViewIds.tv_msg2, getOfflineConfirmMessageRes())
                            .setClickListener(ViewIds.iv_close, null);
                    dialog.setClickListener(ViewIds.btn_confirm, v -> {
                        if (orderBean.isReturnOrder()) {
                            ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, orderBean);
                        } else {
                            SelectRecipientNewTypeActivity.start(this, trackingNumber, paymentMethod, orderBean);
                        }
                    });
                    dialog.show();
                }
            } else {
                // On-hold orders, including "complete_transfer" orders with status 3, open the
                // scanner with the "on_hold" icon type.
                if ("on_hold".equalsIgnoreCase(fromMode) ||
                        ("complete_transfer".equals(fromMode) && orderBean.getStatus() == 3)) {
                    iconType = "on_hold";
                }
                if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isConnected() && !"on_hold".equalsIgnoreCase(fromMode)) {
                    dismissLoading2();
                    FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                            .setText(ViewIds.tv_title, getOfflineConfirmTitleRes())
                            .setText(ViewIds.tv_msg2, getOfflineConfirmMessageRes())
                            .setClickListener(ViewIds.iv_close, null);
                    // Copied into a final variable so the dialog's lambda can capture it.
                    String finalIconType = iconType;
                    dialog.setClickListener(ViewIds.btn_confirm, v -> ScanActivity.startScanWithOrder(DetailPageActivity.this, trackingNumber, orderBean, finalIconType, 1));
                    dialog.show();
                } else {
                    ScanActivity.startScanWithOrder(DetailPageActivity.this, trackingNumber, orderBean, iconType, 1);
                }
            }
        } else if (view.getId() == ViewIds.tv_negative) {
            trackOperateTime("negative");

            if ("navigate_to_next_page".equalsIgnoreCase(navigateMode)) {
                if (orderBean.isReturnOrder()) {
                    ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, orderBean);
                } else {
                    SelectOnHoldReasonActivity.start(this, trackingNumber, orderBean, null);
                }
            } else {
                if ("on_hold".equalsIgnoreCase(fromMode)) {
                    iconType = "on_hold";
                }
                if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isConnected()) {
                    dismissLoading2();
                    FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                            .setText(ViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                            .setText(ViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                            .setClickListener(ViewIds.iv_close, null);
                    String finalIconType1 = iconType;
                    dialog.setClickListener(ViewIds.btn_confirm, v -> ScanActivity.startScanWithOrder(DetailPageActivity.this, trackingNumber, orderBean, finalIconType1, 2));
                    dialog.show();
                } else {
                    ScanActivity.startScanWithOrder(DetailPageActivity.this, trackingNumber, orderBean, iconType, 2);
                }

            }
        } else if (view.getId() == ViewIds.btn_confirm) {
            setLoadingVisible(true);
            takeOrder(trackingNumber);
        } else if (view.getId() == ViewIds.rl_phone) {
            // guardCallWithList checks the do-not-call rules, including same-address orders, and
            // runs the lambda only when the call may go ahead. selectedPhone is set before sharing
            // so the chosen number is known afterwards.
            DeliveryInstructionUtil.guardCallWithList(this, orderBean, sameAddressOrderInfo != null ? sameAddressOrderInfo.getList() : null, () -> {
                trackEvent("order_call");
                selectedPhone = primaryPhone;
                ShareHelper.sharePhoneWithPermission(this, primaryPhone, choiceCallback);
            });

        } else if (view.getId() == ViewIds.rl_msg) {
            // Chat clicks are tracked only when the chat-status check passes. The message screen
            // opens either way.
            if (orderBean != null) {
                trackEvent("order_msg");
                MessageNavigationUtil.openMessageForOrder(this, orderBean, primaryPhone);
                if (FeatureToggles.isRequiredCountValid(orderBean.getChatStatus())) {
                    ChatTrackHelper.trackClickDetailPageChat(Collections.singletonList(orderBean.getShipmentId()));
                }
            }
        } else if (view.getId() == ViewIds.iv_feedback) {
            if (orderBean != null) {
                trackEvent("order_edit_address");
                CorrectAddressActivity.startWithOrder(this, orderBean);
            }
        } else if (view.getId() == ViewIds.tv_switch_to_shopee_pay) {
            presenter.requestPayQrCode(trackingNumber, 3);
        } else if (view.getId() == ViewIds.iv_video_edit_more) {
            View popView = LayoutInflater.from(this).inflate(LayoutIds.delivery_order_video_popup_window, null);
            // -2 is the platform's WRAP_CONTENT for both width and height. The true argument makes
            // the popup focusable.
            videoPopup = new PopupWindow(popView, -2, -2, true);
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = popView.getMeasuredWidth();
            int[] location = new int[2];
            mIvVideoEditMore.getLocationOnScreen(location);
            videoPopup.showAtLocation(mIvVideoEditMore, Gravity.NO_GRAVITY,
                    (location[0] + view.getWidth() - width) + ViewUtils.dp2px(4f),
                    location[1] - popView.getMeasuredHeight() - ViewUtils.dp2px(4f));
            videoPopup.setOutsideTouchable(true);
            ShadowDrawable.applyShadowBackground(popView, Color.parseColor("#FFFFFFFF"),
                    ViewUtils.dp2px(this, 4f), Color.parseColor("#40000000"), ViewUtils.dp2px(this, 4f),
                    0, 0);
            if (orderBean.getRecipient() != null) {
                setupEditVideoPopup(popView, orderBean.getRecipient().getVideoBean());
                bindReshootDialog(popView, orderBean.getRecipient().getVideoBean());
            }
        } else if (view.getId() == ViewIds.cl_reload) {
            reloadOrder();
        } else {
            super.onViewClicked(view);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Switches off loading and refreshing first. On failure it opens the no-permission payment
     * page with the flag set to false and the requested collection method. A null result shows a
     * single retry dialog: cash opens recipient selection, and retry repeats the request while
     * disabling its own button. Transaction status 3 shows "already paid" and goes to recipient
     * selection. Any other status opens the payment page with the QR code.
     */
    @Override
    public void onQrCodeResultWithScene(boolean success, QrCodeBean qrCodeResult, int collectionMethod) {
        setLoadingVisible(false);
        setRefreshing(false);

        if (!success) {
            CodPaymentActivity.startNoPermissionPayment(this, AppEnvironment.isTotalShippingFeeRegion() ? orderBean.getTotalShippingFee() : orderBean.getCodAmount(), false, orderBean, null, collectionMethod);
            return;
        }

        if (qrCodeResult == null) {
            // The previous dialog is closed first, so repeated failures leave only one dialog on
            // screen.
            if (notifyDialog != null) {
                notifyDialog.dismiss();
                retryRefreshView = null;
            }

            notifyDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                    .setText(ViewIds.tv_title, DeliveryStringIds.title_notification)
                    .setText(ViewIds.tv_message, DeliveryStringIds.shopee_pay_api_error_hint)
                    .setText(ViewIds.tv_cancel, DeliveryStringIds.pay_by_cash)
                    .setText(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
                    .setViewVisibility(ViewIds.iv_close, View.VISIBLE)
                    .setClickListener(ViewIds.tv_cancel, v -> SelectRecipientNewTypeActivity.start(this, orderBean.getTrackingNumber(), orderBean.getPaymentMethod(), orderBean))
                    .setClickListener(ViewIds.tv_confirm, v -> {
                        retryRefreshView = (PdaTextView) v;
                        submitCodPayment(orderBean.getTrackingNumber(), collectionMethod);
                    })
                    .setClickListener(ViewIds.iv_close, v -> {
                        notifyDialog.dismiss();
                    });
            notifyDialog.show();
        } else if (qrCodeResult.getTransactionStatus() == 3) {
            ToastUtils.showShortToast(DeliveryStringIds.already_paid_hint);
            SelectRecipientNewTypeActivity.start(this, orderBean.getTrackingNumber(), orderBean.getPaymentMethod(), orderBean);
        } else {
            CodPaymentActivity.startPaymentWithQrCode(this, orderBean, qrCodeResult, null, collectionMethod);
        }
    }

    /**
     * Completes the assignment task and, on success, calls takeOrder, which keeps the loading
     * indicator until its own doFinally. A failed result or an error reports the problem and hides
     * loading here.
     */
    public final void completeDeliveryTask(String trackingNumber) {
        setLoadingVisible(true);
        addDisposables(NetworkServices.getInstance().getDeliveryService()
                .completeAssignmentTask(new CompleteDeliveryTaskParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        takeOrder(trackingNumber);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        setLoadingVisible(false);
                    }
                }, throwable -> {
                    LegacyLogUtils.logError("complete task error: ", throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    setLoadingVisible(false);
                }));
    }

    /**
     * Between 1 and 4 SKUs, the container is sized to fit exactly: count times the row height plus
     * 8dp. Example: 3 SKUs with 56px rows give 168px plus 8dp. More than 4, or 0, uses the fixed
     * maximum height.
     */
    public final void adjustSkuContainerHeight(int skuSize) {
        ViewGroup.LayoutParams layoutParams = mFragmentSkuContainer.getLayoutParams();
        if (skuSize > 0 && skuSize <= 4) {
            layoutParams.height = (int) (skuSize * getResources().getDimension(DimenRes.group_detail_page_order_item_height) +
                    ViewUtils.dp2px(this, 8f));
        } else {
            layoutParams.height = (int) getResources().getDimension(DimenRes.detail_page_sku_frame_layout_max_height);
        }
        mFragmentSkuContainer.setLayoutParams(layoutParams);
    }

    /**
     * Uses the intent's "disable_add_pod" extra, defaulting to the config's isShowEmpty value. A
     * transfer-enabled account viewing an order assigned to another driver is always disabled.
     */
    public final boolean isAddPodDisabled() {
        Intent intent = getIntent();
        boolean disableAddPod = intent.getBooleanExtra("disable_add_pod", DiffManager.getInstance().get(DeliveryListConfig.class).isShowEmpty());
        if (AccountManager.getInstance().isSupportTransfer() && isAssignedToOtherDriver()) {
            disableAddPod = true;
        }
        return disableAddPod;
    }

    /**
     * Only for failed results. For deliveries the header reads "delivery failed" and the POD row
     * shows the reason. For on-hold orders the on-hold header and reason row do the same. Both get
     * the failure background and status bar colour, lose the button container and hide the time
     * row, which overrides what bindOrderStatus set. loadPodStatus returns early for failed
     * results, so this text stays.
     */
    public final void bindFailedReason(@NonNull DeliveryOrderBean orderItemBean, boolean isDelivered) {
        if (!orderItemBean.isFailResult()) {
            return;
        }
        String failedReason = getString(DeliveryStringIds.failed_reason) + ": " + orderItemBean.getFailReason();
        int color = ContextCompat.getColor(this, ColorRes2.colorError);
        if (isDelivered) {
            mTvDeliveredHeader.setText(DeliveryStringIds.delivery_failed);
            mTvDeliveredHeader.setTextColor(color);
            mTvPodStatus.setVisibility(View.VISIBLE);
            mTvPodStatus.setText(failedReason);
            mTvPodStatus.setTextColor(color);
        } else {
            mTvOnHoldHeader.setText(DeliveryStringIds.onhold_failed);
            mTvOnHoldHeader.setTextColor(color);
            mTvOnholdReason.setVisibility(View.VISIBLE);
            mTvOnholdReason.setText(failedReason);
            mTvOnholdReason.setTextColor(color);
        }
        mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_delivered_fail_gradient);
        setStatusBarColor(ColorRes2.detail_page_status_bar_color_failed);
        mContainerButton.setVisibility(View.GONE);
        mTvTimeContainer.setVisibility(View.GONE);
    }

    /**
     * With no video bean there is nothing to edit, so the entry is left unwired. Otherwise editing
     * reopens the recorder with the existing files under request code 1300, whose result comes
     * back as an "edit".
     */
    public final void setupEditVideoPopup(View popView, ExtraVideoInfoBean videoBean) {
        if (videoBean == null) {
            return;
        }
        TextView editVideo = popView.findViewById(ViewIds.tv_edit_video);
        editVideo.setOnClickListener((v) -> {
            dismissVideoPopup();
            RecordVideoActivity.startRecordWithFiles(
                    this,
                    videoBean.getVideoDownloadPath(),
                    videoBean.getVideoDownloadDuration(),
                    videoBean.getVideoRecordedPath(),
                    videoBean.getVideoRecordedDuration(),
                    orderBean.getTrackingNumber(),
                    1300,
                    videoBean.getVideoFirstFramePath());
        });
    }

    /**
     * paymentMethod is set first because both amount binders and the offline messages read it.
     * External-seller orders use the multi-fee layout and others the COD layout. A mutual-check
     * tag (type 9) is added or renamed last. reloadOrder calls this again, which is why tags are
     * replaced rather than appended.
     */
    public final void bindPaymentInfo(@NonNull DeliveryOrderBean orderItemBean) {
        paymentMethod = orderItemBean.getPaymentMethod();
        mTvSwitchShopeePay.setText(FeatureSwitchUtil.isQrph() ? DeliveryStringIds.cod_switch_qrph : DeliveryStringIds.cod_switch_shopee_pay);
        if (DiffManager.getInstance().get(SellerPolicy.class).supportExternalSeller()) {
            bindExternalSellerAmount(orderItemBean);
        } else {
            bindCodAmountSection(orderItemBean);
        }
        String text = DeliveryOrderUtils.getMutualCheckTag(this, orderItemBean.isShowVideoFlag());
        if (!TextUtils.isEmpty(text)) {
            replaceOrAddTagInfo(tagInfoList, new DeliveryOrderTagInfo(9, text));
        }
    }

    public final void setPaymentDetailExpanded(boolean isExpand) {
        mDetailExpandTip.setChecked(isExpand);
        mLlPaymentDetail.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the amount block when ((any fee applies or the method is COD) and the total shipping
     * fee is positive), or when the COD amount changed. Example: only an ASF fee with a total of 0
     * and no change hides the block and enables the negative button. Collection counts if either
     * the COD or the ASF was collected.
     */
    public final void bindExternalSellerAmount(@NonNull DeliveryOrderBean orderItemBean) {
        boolean canExpand = true;
        boolean hasFee = orderItemBean.isForwardShippingFeeValid() || orderItemBean.isReturnFeeNeedPay();
        boolean isCod = DeliveryOrderUtils.isCodPaymentMethod(paymentMethod);
        boolean codAmountChange = orderItemBean.isCodAmountChange();
        if ((hasFee || isCod) && orderBean.getTotalShippingFee() > 0 || codAmountChange) {
            boolean isCodCollected = orderItemBean.isCodCollected() || orderItemBean.isAsfCollected();
            mTvNegative.setEnabled(!isCodCollected);
            boolean hasCodFee = (orderBean.getCodAmount() > 0 && !orderItemBean.isReturnOrder());
            boolean hasAsfFee = orderBean.getForwardShippingFee() > 0;
            boolean hasRsfFee = orderBean.getReturnFee() > 0;
            // More than one positive fee shows a "payment amount" header with one detail row per
            // fee. Example: COD 10 and ASF 5 show both rows. With a single fee the header names
            // it, checking COD first, then ASF, then RSF.
            boolean moreThanOneFee = (hasCodFee && hasAsfFee) || (hasAsfFee && hasRsfFee)
                    || (hasCodFee && hasRsfFee);
            mLlOrderAmount.setVisibility(View.VISIBLE);
            boolean hasDetail;
            if (moreThanOneFee) {
                mTvOrderAmountType.setText(DeliveryStringIds.payment_amount);
                mRlOrderAmountDetail.setVisibility(View.VISIBLE);
                bindAmountRow(mTvOrderCodAmount, hasCodFee, orderItemBean.getDetailCodAmount(this));
                bindAmountRow(mTvOrderAsfAmount, hasAsfFee, orderItemBean.getDetailAsfAmount(this));
                bindAmountRow(mTvOrderRsfAmount, hasRsfFee, orderItemBean.getDetailRsfAmount(this));
                hasDetail = true;
            } else {
                if (hasCodFee) {
                    mTvOrderAmountType.setText(DeliveryStringIds.cod_amount);
                } else if (hasAsfFee) {
                    mTvOrderAmountType.setText(DeliveryStringIds.asf_amount);
                } else {
                    mTvOrderAmountType.setText(DeliveryStringIds.rsf_amount);
                }
                hasDetail = false;
            }

            // This total is replaced below by the formatted total shipping fee when a collected
            // transaction exists.
            mTvOrderTotalAmount.setText(orderItemBean.getTotalAmount());
            // Collection Method
            if (!TextUtils.isEmpty(PaymentStatusUtil.getPaymentMethodName(this, orderItemBean.getCollectionMethod()))) {
                mRlCollectionMethod.setVisibility(View.VISIBLE);
                mTvCollectionMethod.setText(PaymentStatusUtil.getPaymentMethodName(this, orderItemBean.getCollectionMethod()));
                hasDetail = true;
            } else {
                mRlCollectionMethod.setVisibility(View.GONE);
            }
            // Settlement Method
            if (!TextUtils.isEmpty(PaymentStatusUtil.getPaymentMethodName(this, orderItemBean.getSettlementMethod()))) {
                mRlSettlementMethod.setVisibility(View.VISIBLE);
                mTvSettlementMethod.setText(PaymentStatusUtil.getPaymentMethodName(this, orderItemBean.getSettlementMethod()));
                hasDetail = true;
            } else {
                mRlSettlementMethod.setVisibility(View.GONE);
            }

            // As in the COD layout, a true reload check returns early. The expand setting, change
            // notice and COD tag are then not applied.
            if (bindShopeePayReload(orderItemBean.hasTransactionInfo(), isCodCollected, orderItemBean.getCollectionMethod())) {
                return;
            }
            mClReload.setVisibility(View.GONE);
            mLlShopeePayDetail.setVisibility(View.VISIBLE);
            mRlOrderTotalAmountHeader.setVisibility(View.VISIBLE);
            // A collected payment with a transaction id shows the id, the time (seconds formatted
            // with a fixed US pattern) and the shipping total. Otherwise a switch-payment button
            // appears for uncollected delivered orders when allowed, and in the remaining case the
            // block can expand only if it has detail rows.
            if (isCodCollected && !TextUtils.isEmpty(orderItemBean.getCollectTransactionId())) {
                if (!TextUtils.isEmpty(orderItemBean.getCollectTransactionId())) {
                    mTvOrderTotalAmount.setText(FormatUtils.formatAmount(orderBean.getTotalShippingFee()));
                    mRlTransactionId.setVisibility(View.VISIBLE);
                    mTvTransactionId.setText(orderItemBean.getCollectTransactionId());
                    mRlTransactionTime.setVisibility(View.VISIBLE);
                    long transactionTimestamp = orderItemBean.getCollectTransactionTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm MM-dd-yyyy", Locale.US);
                    String timeFormatString = transactionTimestamp > 0 ? sdf.format(new Date(
                            transactionTimestamp * 1000L)) : "";
                    mTvTransactionTime.setText(timeFormatString);
                    mTvSwitchShopeePay.setVisibility(View.GONE);
                } else {
                    canExpand = hasDetail;
                }
            } else if (!isCodCollected && !AppEnvironment.isExternalSwitchPayHiddenRegion() && FeatureSwitchUtil.isSwitchShopeePayEnabled() && "delivered".equals(fromMode)) {
                mTvSwitchShopeePay.setVisibility(View.VISIBLE);
                mTvSwitchShopeePay.setOnClickListener(v -> presenter.requestPayQrCode(trackingNumber, 3));
            } else {
                mTvSwitchShopeePay.setVisibility(View.GONE);
                canExpand = hasDetail;
            }
            setOrderAmountExpandable(canExpand);

            bindCodChanged(orderItemBean);
        } else {
            mLlOrderAmount.setVisibility(View.GONE);
            mTvNegative.setEnabled(true);
        }
        // The COD tag depends only on the payment method and a status from 2 to 4, so it is added
        // even when the amount block is hidden.
        if (DeliveryOrderUtils.isCodPaymentMethod(paymentMethod) && isCodStatus(orderItemBean.getStatus())) {
            replaceOrAddTagInfo(tagInfoList, new DeliveryOrderTagInfo(11, getString(DeliveryStringIds.tag_cod)));
        }
    }

    /**
     * The divider is made INVISIBLE rather than GONE, so it keeps its space when collapsed. The
     * container itself is removed from the layout.
     */
    public final void setSkuExpanded(boolean expand) {
        mSkuDivider.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
        mFragmentSkuContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
        mCbSkuExpend.setChecked(expand);
    }

    /**
     * In delivered mode, with the delivered header showing and a non-locker order, status 0 shows
     * "pending upload" and 1 shows "uploading", each with an upload icon. Any other value shows a
     * details label with only the arrow. In on-hold mode the same two statuses replace the reason
     * text, and other values leave it as it was. In all other cases the POD row is hidden.
     */
    public final void bindPodStatus(int status) {
        if ("delivered".equals(fromMode)
                && mTvDeliveredHeader.getVisibility() == View.VISIBLE && !orderBean
                .isLockerOrder()) {
            switch (status) {
                case 0:
                    mTvPodStatus.setVisibility(View.VISIBLE);
                    mTvPodStatus.setText(DeliveryStringIds.lm_pod_status_pending_upload);
                    mTvPodStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_uploading, 0,
                            DrawableRes2.ic_arrow_right_18, 0);
                    break;
                case 1:
                    mTvPodStatus.setVisibility(View.VISIBLE);
                    mTvPodStatus.setText(DeliveryStringIds.lm_pod_status_uploading);
                    mTvPodStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_uploading, 0,
                            DrawableRes2.ic_arrow_right_18, 0);
                    break;
                default:
                    mTvPodStatus.setVisibility(View.VISIBLE);
                    mTvPodStatus.setText(getString(orderBean.isReturnOrder() ? DeliveryStringIds.rts_title_return_details : DeliveryStringIds.delivery_detail));
                    mTvPodStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes2.ic_arrow_right_18, 0);
                    break;
            }
        } else if ("on_hold".equals(fromMode)
                && mTvOnHoldHeader.getVisibility() == View.VISIBLE && !orderBean
                .isLockerOrder()) {
            switch (status) {
                case 0:
                    mTvOnholdReason.setVisibility(View.VISIBLE);
                    mTvOnholdReason.setText(DeliveryStringIds.delivery_return_poo_status_pending_upload);
                    break;
                case 1:
                    mTvOnholdReason.setVisibility(View.VISIBLE);
                    mTvOnholdReason.setText(DeliveryStringIds.delivery_return_poo_status_uploading);
                    break;
                default:
                    break;
            }
        } else {
            mTvPodStatus.setVisibility(View.GONE);
        }
    }

    /**
     * "retrieved" always uses the locker title. Otherwise returns and deliveries get their own
     * titles.
     */
    public final String getStatusTitle(DeliveryOrderBean bean, String status) {
        if ("retrieved".equals(status)) {
            return getString(DeliveryStringIds.locker_retrieved_tab_title);
        }

        return getString(bean.isReturnOrder() ? DeliveryStringIds.returned : DeliveryStringIds.delivered);
    }

    /**
     * Takes the order. doFinally hides loading whatever the outcome. On strict success it updates
     * the recommended sort, notifies the lists through EventBus and shows a toast. It finishes at
     * once, or after the interception dialog closes when the server sends prompts. The "delivery
     * not complete" error code leads to the completion dialog. Other errors are reported, and a
     * thrown error shows an "update failed" toast.
     */
    public final void takeOrder(String trackingNumber) {
        addDisposables(
                NetworkServices.getInstance().getDeliveryService().takeOrder(new NewTakeOrderParams(trackingNumber, DeliveryOrderUtils.getOrderTypeCode(trackingNumber)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            setLoadingVisible(false);
                        })
                        .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                RecommendSortOrderManager.getInstance().handleOrderChanged(trackingNumber, null, false, true);
                                EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                                EventBus.getDefault().post(new DefaultIntEvent());
                                ToastUtils.showShortToast(DeliveryStringIds.update_success);
                                if (!result.data.getPromptParamList().isEmpty()) {
                                    final BaseDialogFragment dialog = InterceptionDialogFragment.Companion.newInstanceFromPrompts(result.data.getPromptParamList());
                                    dialog.setOnDismissListener(dialog1 -> {
                                        finish();
                                    });
                                    dialog.show(getSupportFragmentManager(), null);

                                } else {
                                    finish();
                                }
                            } else {
                                if (ErrorCodeUtil.isDeliveryNotComplete(result.retcode)) {
                                    showDeliveryNotCompleteDialog(trackingNumber);
                                } else {
                                    ApiErrorHelper.reportResult(result);
                                }
                            }
                        }, throwable -> {
                            LegacyLogUtils.logWarn("updateToAssigned error: " + throwable);
                            ToastUtils.showShortToast(DeliveryStringIds.update_fail);
                        })
        );
    }

    /**
     * A COD payment method wins over return, so a returned COD order still gets the COD offline
     * message. Non-return, non-COD orders get the plain delivery message.
     */
    public final int getOfflineConfirmMessageRes() {
        int messageRes = DeliveryStringIds.lm_msg_confirm_delivery_offline;
        if (DeliveryOrderUtils.isCodPaymentMethod(paymentMethod)) {
            messageRes = DeliveryStringIds.lm_msg_confirm_cod_delivery_offline;
        } else if (orderBean != null && orderBean.isReturnOrder()) {
            messageRes = DeliveryStringIds.return_msg_confirm_return_offline;
        }
        return messageRes;
    }

    /**
     * Return orders get their own offline title. All others, including when no order is loaded,
     * get the delivery title.
     */
    public final int getOfflineConfirmTitleRes() {
        return (orderBean != null && orderBean.isReturnOrder()) ? DeliveryStringIds.return_title_return_offline : DeliveryStringIds.lm_title_delivery_offline;
    }

    /**
     * A code found in OnHoldModel22 returns the "exception order" text wrapped around its
     * description. Otherwise locker orders look up OnHoldModel14 and others OnHoldModel0. Return
     * orders use OnHoldModel8 instead, even for lockers. The result can be null, and the caller's
     * isEmpty check treats that as no reason.
     */
    public final String getOnHoldReasonText(DeliveryOrderBean orderBean) {
        String onHoldLevelOneReason = ConfigManager.getInstance().getOnHoldModel22().getDescriptionByCode(orderBean.getOnHoldReason());
        if (onHoldLevelOneReason != null) {
            return getString(DeliveryStringIds.detail_page_exception_order_onhold_reason, onHoldLevelOneReason);
        }
        String failReason = orderBean.isLockerOrder() ?
                ConfigManager.getInstance().getOnHoldModel14().getDescriptionByCode(orderBean.getOnHoldReason()) :
                ConfigManager.getInstance().getOnHoldModel0().getDescriptionByCode(orderBean.getOnHoldReason());
        return orderBean.isReturnOrder() ?
                ConfigManager.getInstance().getOnHoldModel8().getDescriptionByCode(orderBean.getOnHoldReason()) :
                failReason;
    }

    /**
     * Syncs the loaded order through LastMileRepository while loading is shown, and doFinally
     * hides it in every case. On strict success the payment section and tags are rebuilt from the
     * orderBean field, not from the result's data. Failures are reported.
     */
    public final void reloadOrder() {
        setLoadingVisible(true);
        LastMileRepository.getInstance().syncDeliveryOrder(orderBean)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(new Consumer<Result<DeliveryOrderBean>>() {
                    @Override
                    public void accept(Result<DeliveryOrderBean> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            // The "..." entry that initFlowLabels adds is removed before drawing
                            // again, otherwise every reload would add another one.
                            Iterator<DeliveryOrderTagInfo> iterator = tagInfoList.iterator();
                            while (iterator.hasNext()) {
                                DeliveryOrderTagInfo item = iterator.next();
                                if (item != null && item.getItemType() == -1) {
                                    iterator.remove();
                                }
                            }
                            bindPaymentInfo(orderBean);
                            initFlowLabels(tagInfoList);
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.error(throwable.toString());
                        ApiErrorHelper.showThrowable(throwable);
                    }
                });
    }

    /**
     * True for statuses 2, 3 and 4 only. For example, status 1 gets no COD tag.
     */
    public final boolean isCodStatus(int status) {
        return status == 2 ||
                status == 3 ||
                status == 4;
    }

    /**
     * Only wraps the superclass call with the lifecycle timing markers.
     */
    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    /**
     * Only wraps the superclass call with the lifecycle timing markers.
     */
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * The fixed page name for this activity.
     */
    @Override
    public String getPageName() {
        return "order_page";
    }
}
