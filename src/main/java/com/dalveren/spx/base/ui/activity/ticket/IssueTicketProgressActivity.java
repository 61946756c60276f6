/*
 * Shows the operation history of one issue ticket as a paged list and lets the user reply to it,
 * resolve it or reopen it. The ticket arrives as an IssueTicketOrderBean intent extra, which
 * initData reads to fill the header, set up paging with TicketProgressAdapter, set the action
 * buttons, warn about operator hours and fetch the newest ticket record. BasePagingActivity pulls
 * pages through fetchPagingResp, where page 1 also runs the reopen check, and after a forced fetch
 * onSuccess takes the first item's operateType to decide which buttons show. Reply, resolve and
 * reopen all go through submitOperation, which uploads photos, sends operateTicket and reloads the
 * list on success. The fields operateType, canReopen, subType and orderBean are shared between the
 * network callbacks, updateActionButtons and the click handler, and each method first consults
 * PatchProxy before running its own body.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.issue.AddIssueRule;
import com.dalveren.spx.base.bean.issue.GetSingleTicketParams;
import com.dalveren.spx.base.bean.issue.IssueTicketAttachment;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.OperateTicketParams;
import com.dalveren.spx.base.bean.issue.ReadTicketOperateNoticeParams;
import com.dalveren.spx.base.bean.issue.SearchTicketParams;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.IssueTicketModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.ui.activity.ticket.adapter.TicketProgressAdapter;
import com.dalveren.spx.base.utils.ImageUploadUtils;
import com.dalveren.spx.base.utils.IssueTicketUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.popup.InputCodePopup;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.ui.activity.P2POrderDetailActivity;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * The IssueTicketBean type argument is what BasePagingActivity pages; fetchPagingResp and
 * onSuccess are the two paging hooks this class overrides.
 */
public class IssueTicketProgressActivity extends BasePagingActivity<IssueTicketBean> {

    /**
     * Shared by every PatchProxy.proxy call in this class; whenever a call reports isSupported,
     * the method returns at once, handing back the redirected result when it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIds.iv_back)
    public ImageView mIvBack;
    @BindView(ViewIds.tv_issue_ticket_number)
    public TextView mTvIssueTicketNumber;
    @BindView(ViewIds.tv_issue_order_number)
    public TextView mTvIssueOrderNumber;
    @BindView(ViewIds.tv_issue_ticket_type)
    public TextView mTvIssueTicketType;
    /**
     * The reopen button, whose label and visibility updateActionButtons sets, and whose click
     * either reopens the ticket or starts a new one depending on canReopen.
     */
    @BindView(ViewIds.btn_reopen)
    public PdaTextView mReOpen;
    /**
     * The reply button (btn_positive), shown only while operateType is not 5.
     */
    @BindView(ViewIds.btn_positive)
    public PdaTextView mReply;
    /**
     * The resolve button (btn_negative), shown and hidden together with the reply button.
     */
    @BindView(ViewIds.btn_negative)
    public PdaTextView mResolveButton;
    /**
     * Container of the action buttons, hidden by updateActionButtons only for a resolved,
     * reopenable ticket of subType 2.
     */
    @BindView(ViewIds.cl_btn)
    public View mclButton;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Filled only by updateTicketInfo, and only when the fetched ticket has a positive ctime.
     */
    @BindView(ViewIds.tv_issue_ticket_submit_time)
    public TextView mTvIssueSubmitTime;

    /**
     * Intent extra key; getStartIntent writes the bean under it and initData reads it back with
     * getSerializableExtra, so both must use this one constant.
     */
    private static final String ISSUE_TICKET_ORDER = "issue_ticket_order";
    /**
     * Copied from orderBean in initData and sent with every paging, reopen-check and latest-ticket
     * request; null until initData reaches it.
     */
    public String ticketNo;
    /**
     * Starts at 0, so until the first forced page arrives updateActionButtons shows reply and
     * resolve; onSuccess overwrites it with the first listed operation's type.
     */
    public int operateType;
    /**
     * A new popup is built and stored here on every showReplyDialog call.
     */
    public InputCodePopup replyDialog;
    /**
     * Taken from orderBean in initData and passed to the request params and the adapter; it also
     * gates the order-number tap and hides the buttons for a reopenable resolved ticket when it
     * equals 2.
     */
    public int subType;
    /**
     * Created in initData and used by submitOperation to upload reply photos before the operation
     * is sent.
     */
    public ImageUploadUtils uploader;
    /**
     * Built with the order's shipment id and an empty DeliveryOrderBean; submitOperation stores
     * the photos on it before each upload.
     */
    public IssueTicketModel issueTicketModel;
    /**
     * Only set to true, by the checkReopenable callback, when the reopen search returns at least
     * one ticket; while true, the reopen button starts a new ticket instead of reopening this one.
     */
    public AtomicBoolean canReopen = new AtomicBoolean(false);
    /**
     * Read from the intent in initData; when it is null initData stops early and the header,
     * paging and buttons are left as laid out.
     */
    public IssueTicketOrderBean orderBean;

    /**
     * Builds the launch intent carrying the order bean under ISSUE_TICKET_ORDER, the key initData
     * reads.
     */
    public static Intent getStartIntent(Context context, IssueTicketOrderBean orderEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderEntity}, null,
            changeQuickRedirect, true, 13351, new Class[]{Context.class,
                IssueTicketOrderBean.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, IssueTicketProgressActivity.class);
        intent.putExtra(ISSUE_TICKET_ORDER, orderEntity);
        return intent;
    }

    /**
     * Launches the activity with the intent from getStartIntent.
     */
    public static void start(Context context, IssueTicketOrderBean orderEntity) {
        if (PatchProxy.proxy(new Object[]{context, orderEntity}, null,
                changeQuickRedirect, true, 13350, new Class[]{Context.class,
                    IssueTicketOrderBean.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        context.startActivity(getStartIntent(context, orderEntity));
    }

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 13352, new Class[]{Bundle.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_issue_ticket_progress);
        // Binding has to come before initData, which writes to the bound views and hands the list
        // views to initPaging.
        ButterKnife.bind(this);

        initData();
        // Paired with ThumbnailViewManager.unregister(this) in onDestroy.
        ThumbnailViewManager.getInstance().getThumbnailView(this);

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public Single<Result<PagingResp<IssueTicketBean>>> fetchPagingResp(int page, int limit,
        boolean isForceFetch) {
        // Called by the paging base for each page; page numbers start at 1, as the check below
        // assumes.
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[]{page, limit, new Byte(isForceFetch ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, 13361,
            new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // first request check canReopen
        if (page == 1) {
            // Runs as its own request alongside the page fetch; if its answer arrives after
            // onSuccess, its callback calls updateActionButtons again so the buttons still reflect
            // it.
            checkReopenable();
        }

        // No scheduler is applied to this request, unlike the others in this class; the returned
        // Single is left for the caller to subscribe to.
        IssueTicketParams issueTicketParams = GetSingleTicketParams
            .getTicketParams(page, limit, ticketNo, subType);
        return ServiceProvider.getInstance().getDriverService()
            .searchTickets(issueTicketParams);
    }

    /**
     * check current ticket should be reopen or not.
     */
    public final void checkReopenable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The module sent with the reopen search is 1 for delivery-function accounts and 4 for
        // every other account.
        int module;
        if (AccountManager.getInstance().isDeliveryFunction()) {
            module = 1;
        } else {
            module = 4;
        }
        // Reuses searchTickets with reopen-specific params built from ticketNo, 6, module and
        // subType; 6 is also the operate code the reopen dialog submits.
        IssueTicketParams issueTicketParams = GetSingleTicketParams
            .getReOpenTicketParams(ticketNo, 6, module, subType);
        ServiceProvider.getInstance().getDriverService()
            .searchTickets(issueTicketParams)
            .compose(IoMainSchedulers.ioToMainTransformer())
            .as(autoDispose())
            .subscribe(new Consumer<Result<PagingResp<IssueTicketBean>>>() {
                @Override
                public void accept(Result<PagingResp<IssueTicketBean>> result) throws Exception {
                    // Any non-empty list marks the ticket reopenable; an empty list, a failed
                    // result or an error leaves canReopen unchanged.
                    if (result != null && result.isStrictSuccess()) {
                        if (result.data.getList() != null && result.data.getList().size() > 0) {
                            // Goes through the static helpers because this runs inside an
                            // anonymous Consumer.
                            getCanReopen(IssueTicketProgressActivity.this).set(true);
                            refreshButtonsOnActivity(IssueTicketProgressActivity.this);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LegacyLogUtils.logDebug(throwable.toString());
                }
            });
    }

    /**
     * obtain the newest update for the current ticket.
     */
    public final void loadLatestTicket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13354, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }
        // Asks for page 1 with a limit of 1, so at most the newest ticket record comes back and
        // only that one is shown in the header.
        IssueTicketParams issueTicketParams = SearchTicketParams
            .createTicketParams(1, 1, ticketNo, subType);
        ServiceProvider.getInstance().getDriverService()
            .searchTickets(issueTicketParams)
            .compose(IoMainSchedulers.ioToMainTransformer())
            .as(autoDispose())
            .subscribe(new Consumer<Result<PagingResp<IssueTicketBean>>>() {
                @Override
                public void accept(Result<PagingResp<IssueTicketBean>> result) throws Exception {
                    if (result.isStrictSuccess()) {
                        if (result.data.getList() != null && result.data.getList().size() > 0) {
                            updateTicketInfoOnActivity(IssueTicketProgressActivity.this, result.data
                                .getList().get(0));
                        }
                    }
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LegacyLogUtils.logDebug(throwable.toString());
                }
            });
    }

    /**
     * init all the data and views.
     */
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing extra yields null and stops here, before any listener, adapter or request is
        // set up.
        orderBean = (IssueTicketOrderBean) getIntent().getSerializableExtra(ISSUE_TICKET_ORDER);
        if (orderBean == null) {
            return;
        }

        uploader = new ImageUploadUtils();
        DeliveryOrderBean deliveryBean = new DeliveryOrderBean();
        // The model is keyed by the order's shipment id, which submitOperation's uploads use.
        issueTicketModel = new IssueTicketModel(orderBean.getShipmentId(), deliveryBean);

        // The back arrow behaves like the system back key.
        mIvBack.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this,
                    changeQuickRedirect, false, 13372, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
                return;
            }
            onBackPressed();
        });
        ticketNo = orderBean.getTicketNo();
        boolean showOrderNumber = false;
        boolean showWayBillNumber = false;
        // The order number is shown only for function-type-three accounts and only if spxTn is
        // non-empty.
        if (AccountManager.getInstance().isFunctionTypeThree()) {
            showOrderNumber = !TextUtils.isEmpty(orderBean.getSpxTn());
        }
        // The waybill is shown for delivery-function accounts; if both flags are true, both write
        // the same TextView and the shipment id, set second, is what remains.
        if (AccountManager.getInstance().isDeliveryFunction()) {
            showWayBillNumber = !TextUtils.isEmpty(orderBean.getShipmentId());
        }
        boolean ticketNumberNeedShow = !TextUtils.isEmpty(orderBean.getTicketNo());
        boolean issueTypeNeedShow = !TextUtils.isEmpty(orderBean.getIssueType());
        // Must be read before initPaging, which passes it to the adapter.
        subType = orderBean.getSubType();
        if (ticketNumberNeedShow) {
            mTvIssueTicketNumber
                .setText(orderBean.getTicketNo(this));
        }
        if (showOrderNumber) {
            mTvIssueOrderNumber
                .setText(orderBean.getSpxTn());
        }
        if (showWayBillNumber) {
            mTvIssueOrderNumber
                .setText(orderBean.getShipmentId());
        }
        if (issueTypeNeedShow) {
            mTvIssueTicketType
                .setText(orderBean.getIssueType(this));
        }
        // Hands the list views and adapter to the paging base, which then drives fetchPagingResp
        // and onSuccess.
        initPaging(mSwipeRefreshLayout,
            mRecyclerView,
            new TicketProgressAdapter(subType));

        // At this point operateType is still 0, so reply and resolve are shown until the first
        // forced page says otherwise.
        updateActionButtons();
        // Needs orderBean, which is known to be non-null here because of the early return above.
        checkOperateTime();
        // Refreshes the header from the server, overwriting what was just set from the intent
        // where the server has values.
        loadLatestTicket();
    }

    /**
     * check if current operator time is available to perform operations on current ticket.
     */
    public final void checkOperateTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no rule JSON, no operator-hours hint is shown.
        if (TextUtils.isEmpty(orderBean.getRule())) {
            return;
        }
        // Any failure in this block, such as malformed JSON, a null hour list or a non-numeric
        // part, is logged and swallowed, so no hint appears.
        try {
            AddIssueRule addIssueRule = JsonUtils.fromJson(orderBean.getRule(), AddIssueRule.class);
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            // Minutes since midnight in the device's local time, e.g. 14:05 gives 14 * 60 + 5 =
            // 845.
            int currentTime = currentHour * 60 + currentMinute;
            List<String> outsideWindow = null;
            for (List<String> timeEntity : addIssueRule.getOperatorHours()) {
                // Each entry is expected to hold a start and an end string; entries with fewer
                // than two items are ignored.
                if (timeEntity.size() > 1) {
                    String[] startTime = timeEntity.get(0).split(":");
                    String[] endTime = timeEntity.get(1).split(":");

                    String startHour = null;
                    String startMinute = null;
                    String endHour = null;
                    String endMinute = null;
                    // "08:30".split(":") gives ["08", "30"]; a value without a colon gives one
                    // part, so its fields stay null and the window is skipped below.
                    if (startTime.length > 1) {
                        startHour = startTime[0];
                        startMinute = startTime[1];
                    }
                    if (endTime.length > 1) {
                        endHour = endTime[0];
                        endMinute = endTime[1];
                    }
                    if (TextUtils.isEmpty(startHour) ||
                        TextUtils.isEmpty(endHour) ||
                        TextUtils.isEmpty(startMinute) ||
                        TextUtils.isEmpty(endMinute)) {
                        continue;
                    }
                    // For "08:30" to "17:00" this gives 510 and 1020, and with the inclusive test
                    // below 845 is inside, as is exactly 17:00.
                    int firsStartTime = Integer.parseInt(startHour) * 60 + Integer
                        .parseInt(startMinute);
                    int firsEndTime = Integer.parseInt(endHour) * 60 + Integer.parseInt(endMinute);
                    // The hint names the first window that does not contain the current time, and
                    // it is shown once, only if no window contains the current time.
                    if (currentTime >= firsStartTime && currentTime <= firsEndTime) {
                        outsideWindow = null;
                        break;
                    }
                    if (outsideWindow == null) {
                        outsideWindow = timeEntity;
                    }
                }
            }
            // The hint shows the window's start and end strings as written in the rule, not the
            // parsed minutes.
            if (outsideWindow != null) {
                showTimeHintDialog(String
                        .format(getString(StringResourceIds.add_issue_ticket_time_hint),
                            outsideWindow.get(0), outsideWindow.get(1)),
                    null);
            }
        } catch (Exception e) {
            LegacyLogUtils.logVerbose("IssueTicketProgress", "showOperateTimeDialog error: ");
        }
    }

    /**
     * Asks for confirmation, then submits operate code 6 with no photos and no text.
     */
    public final void showReopenDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showConfirmDialog(StringResourceIds.confirm_reopen_ticket,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOperationOnActivity(IssueTicketProgressActivity.this,
                        StringResourceIds.ticket_reopen_success, 6, null,
                        null);
                }
            },
            StringResourceIds.reopen);
    }

    @OnClick({ViewIds.btn_reopen, ViewIds.btn_positive, ViewIds.btn_negative,
        ViewIds.tv_issue_order_number})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                false, 13358, new Class[]{View.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        int id = view.getId();
        // When canReopen is true, the tap opens AddIssueTicketActivity with the current orderBean
        // and closes this screen; otherwise it asks to reopen this ticket.
        if (id == ViewIds.btn_reopen) {
            if (canReopen.get()) {
                AddIssueTicketActivity.start(this,
                    orderBean);
                finish();
            } else {
                showReopenDialog();
            }
        } else if (id == ViewIds.btn_positive) {
            showReplyDialog();
        } else if (id == ViewIds.btn_negative) {
            showResolveDialog();
        } else if (id == ViewIds.tv_issue_order_number) {
            // The order-number tap does nothing unless IssueTicketUtils.isStatusActive accepts the
            // ticket's subType.
            if (!IssueTicketUtils.isStatusActive(subType)) {
                return;
            }
            // Function-type-three accounts open the P2P order detail, using the shipment id as the
            // order id; others open the delivery order detail through the router, and nothing
            // happens if no IDeliveryProvider is found.
            if (AccountManager.getInstance().isFunctionTypeThree()) {
                P2POrderEntity p2POrderEntity = new P2POrderEntity();
                p2POrderEntity.setOrderId(orderBean.getShipmentId());
                P2POrderDetailActivity.start(this, p2POrderEntity, false);
            } else {
                IDeliveryProvider provider = Router2
                    .getService(IDeliveryProvider.class);
                if (provider != null) {
                    provider.openOrderDetail(this, orderBean.getShipmentId(), null);
                }
            }
        }
    }

    public final void showReplyDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup's confirm callback submits operate code 7 with the typed text and any chosen
        // photos, which submitOperation uploads first.
        replyDialog = new InputCodePopup.InputCodePopupBuilder(
            this).withConfirmListener(
            new InputCodePopup.OnCodeConfirmListener() {
                @Override
                public void onConfirm(String content, ArrayList<ExtraPhotoInfoBean> extraPhotos) {
                    submitOperationOnActivity(IssueTicketProgressActivity.this,
                        StringResourceIds.ticket_add_reply_success, 7, extraPhotos, content);
                }
            });
        replyDialog.show3();
    }

    public final void showResolveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submits operate code 5, the same value updateActionButtons treats as a resolved ticket
        // once it comes back as the latest operation.
        showConfirmDialog(StringResourceIds.confirm_resolve_ticket,
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOperationOnActivity(IssueTicketProgressActivity.this,
                        StringResourceIds.ticket_result_resolve_desc, 5, null,
                        null);
                }
            }, StringResourceIds.resolve);
    }

    /**
     * Shared two-button dialog: the confirm button is bound through bindDismissClick to the
     * caller's listener, while cancel gets a null listener.
     */
    public final void showConfirmDialog(@StringRes int contentString, View.OnClickListener listener,
        int confirmString) {
        if (PatchProxy.proxy(new Object[]{contentString, listener, confirmString}, this,
                changeQuickRedirect, false, 13368,
                new Class[]{Integer.TYPE, View.OnClickListener.class, Integer.TYPE},
                Void.TYPE)
            .isSupported) {
            return;
        }
        new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
            .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
            .setTextResource(ViewIds.tv_message, contentString)
            .setTextResource(ViewIds.tv_confirm, confirmString)
            .bindDismissClick(ViewIds.tv_confirm, listener)
            .bindClickConfigurable(ViewIds.tv_cancel, null, true)
            .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
            .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
            .show();
    }

    /**
     * Single-button variant: cancel is hidden and the message is plain text rather than a
     * resource; checkOperateTime passes a null listener.
     */
    public final void showTimeHintDialog(String message, View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{message, listener}, this, changeQuickRedirect, false,
                13369, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setViewText(ViewIds.tv_message, message)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.got_it_second)
                .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                .bindDismissClick(ViewIds.tv_confirm, listener)
                .bindClickConfigurable(ViewIds.tv_cancel, null, true)
                .show();
    }

    public final void updateActionButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // operate type 5 is a resolved ticket
        if (operateType == 5) {
            mReOpen.setVisibility(View.VISIBLE);
            if (canReopen.get()) {
                if (subType == 2) {
                    mReOpen.setVisibility(View.GONE);
                    mclButton.setVisibility(View.GONE);
                } else {
                    mReOpen.setText(StringResourceIds.submit_new_ticket);
                }
            }
            // A resolved ticket never shows reply or resolve.
            mReply.setVisibility(View.GONE);
            mResolveButton.setVisibility(View.GONE);
        } else {
            // Any other operateType, including the initial 0, shows reply and resolve and hides
            // reopen.
            mReOpen.setVisibility(View.GONE);
            mReply.setVisibility(View.VISIBLE);
            mResolveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType,
        @NonNull PagingBean<IssueTicketBean> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect,
                false, 13359, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // The base class is called first so the list is updated before the buttons are derived
        // from it.
        super.onSuccess(pagingType, pagingBean);
        // After each forced refresh, update the buttons from the latest operation
        if (pagingType.isForceFetch()) {
            // Element 0 of finalList is taken as the latest operation; an empty list leaves
            // operateType and the buttons as they were, and load-more pages never change them.
            if (pagingBean.finalList.size() > 0) {
                operateType = pagingBean.finalList.get(0).getOperateType();
                updateActionButtons();
            }
        }
    }

    public final void updateTicketInfo(IssueTicketBean ticketBean) {
        if (PatchProxy.proxy(new Object[]{ticketBean}, this, changeQuickRedirect, false, 13360,
                new Class[]{IssueTicketBean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // ctime is in seconds and is multiplied by 1000L as a long, giving the milliseconds
        // FormatUtils expects without int overflow.
        if (ticketBean.getCtime() > 0) {
            mTvIssueSubmitTime.setText(
                    getString(StringResourceIds.ticket_submit_time,
                            FormatUtils.formatFullDateTime(ticketBean.getCtime() * 1000L)));
        }
        if (!TextUtils.isEmpty(ticketBean.getTicketNo())) {
            mTvIssueTicketNumber.setText(
                    getBaseContext().getString(StringResourceIds.ticket_id, ticketBean.getTicketNo()));
        }
        // The description language follows LanguageUtils.isEnglish; it is also written back to
        // orderBean, which onClick later hands to AddIssueTicketActivity.
        if (!TextUtils.isEmpty(ticketBean.getIssueDesc(LanguageUtils.isEnglish()))) {
            orderBean.setIssueDesc(ticketBean.getIssueDesc(LanguageUtils.isEnglish()));
            mTvIssueTicketType.setText(
                    getBaseContext().getString(StringResourceIds.ticket_issue_type,
                            ticketBean.getIssueDesc(LanguageUtils.isEnglish())));
        }
        // Unlike initData, the shipment id here is not gated on a delivery-function account, and
        // the else-if makes the order number win when both are present.
        if (ticketBean.getAdditional() != null) {
            boolean showOrderNumber = false;
            boolean showWayBillNumber = false;
            if (AccountManager.getInstance().isFunctionTypeThree()) {
                showOrderNumber = !TextUtils
                        .isEmpty(ticketBean.getAdditional().getOrderSn());
            }
            showWayBillNumber = !TextUtils
                    .isEmpty(ticketBean.getAdditional().getShipmentId());
            if (showOrderNumber) {
                orderBean.setSpxTn(ticketBean.getAdditional().getOrderSn());
                mTvIssueOrderNumber.setText(ticketBean.getAdditional().getOrderSn());
            } else if (showWayBillNumber) {
                // Writing the shipment id back means the order-number tap opens the value the
                // server just returned.
                orderBean.setShipmentId(ticketBean.getAdditional().getShipmentId());
                mTvIssueOrderNumber.setText(ticketBean.getAdditional().getShipmentId());
            }
        }
    }

    /**
     * submit follow up ticket operation.
     */
    public final void submitOperation(@StringRes int onOperateSuccess, int operate,
        ArrayList<ExtraPhotoInfoBean> extraPhotos, String content) {
        if (PatchProxy.proxy(new Object[]{onOperateSuccess, operate, extraPhotos, content}, this,
                changeQuickRedirect, false, 13362, new Class[]{Integer.TYPE, Integer.TYPE,
                    ArrayList.class, String.class}, Void.TYPE)
            .isSupported) {
            return;
        }

        // The loading indicator is hidden again in doFinally, which runs after success, after an
        // error and on disposal.
        setLoadingVisible(true);
        ArrayList<ExtraPhotoInfoBean> extraPhotoInfoBeans;
        // The photos are copied into a new list for the model; null becomes an empty list.
        if (extraPhotos == null) {
            extraPhotoInfoBeans = new ArrayList<>();
        } else {
            extraPhotoInfoBeans = new ArrayList<>(extraPhotos);
        }
        issueTicketModel.setExtraPhotos(extraPhotoInfoBeans);
        // A final alias so the lambda below can match each uploaded URL to its photo by index.
        final ArrayList<ExtraPhotoInfoBean> attachmentPhotos = extraPhotoInfoBeans;
        // Photos are uploaded first and the ticket operation is chained in flatMap on the io
        // scheduler; only the final result is moved to the main thread.
        uploader.uploadExtraPhotos(issueTicketModel)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(
                (Function<Result<UploadUrlInfo>, SingleSource<Result<Object>>>) result -> {
                    String attachment = null;
                    // The attachment stays null unless the upload succeeded with at least one URL;
                    // the operation is sent either way, just without an attachment.
                    if (result.isStrictSuccess() && result.data != null && result.data.getUrlList()
                        .size() > 0) {
                        List<IssueTicketAttachment> attachments = new ArrayList<>();
                        // URL i is paired with photo i's image path, and a null photo entry gets
                        // the filename "image.jpg".
                        for (int i = 0; i < result.data.getUrlList().size(); i++) {
                            IssueTicketAttachment attachmentBean = new IssueTicketAttachment();
                            attachmentBean.setUrl(result.data.getUrlList().get(i));
                            attachmentBean.setFilename(
                                attachmentPhotos.get(i) != null ? attachmentPhotos.get(i)
                                    .getImagePath() : "image.jpg");
                            attachments.add(attachmentBean);
                        }
                        // The attachment list is serialised to a JSON string before it goes into
                        // the operate params.
                        attachment = JsonUtils.toJson(attachments);
                    }
                    IssueTicketParams operateParams = OperateTicketParams
                        .operateTicket(orderBean.getTicketNo(), operate,
                            content, attachment);
                    return ServiceProvider.getInstance().getDriverService()
                        .operateTicket(operateParams);
                })
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this,
                        changeQuickRedirect, false, 13371, new Class[0], Void.TYPE)
                    .isSupported) {
                    return;
                }
                setLoadingVisible(false);
            })
            .as(autoDispose())
            .subscribe(new Consumer<Result<Object>>() {
                @Override
                public void accept(Result<Object> result) throws Exception {
                    // On success reloadPaging refetches from page 1, which repeats the reopen
                    // check and, through onSuccess, updates the buttons; other results go to
                    // ApiErrorHelper.
                    if (result.isStrictSuccess()) {
                        refreshAfterOperation(IssueTicketProgressActivity.this);
                        ToastUtils.showShortToast(onOperateSuccess);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or upload errors are logged under the screen's tag and then shown to
                    // the user by ApiErrorHelper.
                    LegacyLogUtils.logDebug("IssueTicketProgress",
                        throwable.toString());
                    ApiErrorHelper.showThrowable(throwable);
                }
            });
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Runs on every resume while the ticket is unread; only a successful call clears the flag
        // on the bean, so later resumes skip the request.
        if (orderBean != null && orderBean.isUnRead()) {
            IssueTicketParams params = ReadTicketOperateNoticeParams
                .readNotification(orderBean.getTicketNo(),
                    AccountManager.getInstance().getName());
            ServiceProvider.getInstance().getDriverService()
                .operateTicketNotice(params)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .as(autoDispose())
                .subscribe(new Consumer<Result<Object>>() {
                    @Override
                    public void accept(Result<Object> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            getOrderBean(IssueTicketProgressActivity.this).setUnRead(false);
                            // Posts IssueFlagEvent(true) on the default EventBus after the ticket
                            // is marked read.
                            EventBus.getDefault().post(new IssueFlagEvent(true));
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LegacyLogUtils.logFatal("read notification error");
                    }
                });
        }
        ActivityLifecycleManager.resumeEnd(this);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the registration made by getThumbnailView(this) in onCreate.
        ThumbnailViewManager.getInstance().unregister(this);
    }

    /**
     * update current ticket info like create time.
     */
    public static void updateTicketInfoOnActivity(IssueTicketProgressActivity activity,
        IssueTicketBean ticketBean) {
        // This and the static helpers below let the anonymous callbacks reach the instance;
        // getCanReopen and getOrderBean have no PatchProxy check.
        if (PatchProxy.proxy(new Object[]{activity, ticketBean}, null, changeQuickRedirect, true, 13373,
                new Class[]{IssueTicketProgressActivity.class, IssueTicketBean.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        activity.updateTicketInfo(ticketBean);
    }

    public static AtomicBoolean getCanReopen(IssueTicketProgressActivity activity) {
        return activity.canReopen;
    }

    public static void refreshButtonsOnActivity(IssueTicketProgressActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13374,
                new Class[]{IssueTicketProgressActivity.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        activity.updateActionButtons();
    }

    public static void refreshAfterOperation(IssueTicketProgressActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 13375,
                new Class[]{IssueTicketProgressActivity.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // Restarts paging from the first page, which triggers fetchPagingResp with page 1 and a
        // forced onSuccess.
        activity.reloadPaging();
    }

    public static IssueTicketOrderBean getOrderBean(IssueTicketProgressActivity activity) {
        return activity.orderBean;
    }

    public static void submitOperationOnActivity(IssueTicketProgressActivity activity,
        int onOperateSuccess, int operate, ArrayList<ExtraPhotoInfoBean> extraPhotos,
        String content) {
        if (PatchProxy.proxy(new Object[]{activity, onOperateSuccess, operate, extraPhotos, content}, null,
                changeQuickRedirect, true, 13376, new Class[]{IssueTicketProgressActivity.class,
                    Integer.TYPE, Integer.TYPE, ArrayList.class, String.class}, Void.TYPE)
            .isSupported) {
            return;
        }
        // Entry point for the dialog callbacks; the arguments go unchanged to submitOperation.
        activity.submitOperation(onOperateSuccess, operate, extraPhotos, content);
    }
}
