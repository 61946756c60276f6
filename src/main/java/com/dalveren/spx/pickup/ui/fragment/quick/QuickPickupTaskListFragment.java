/*
 * Shows one tab of a paged quick-pickup task list and, when hand-shake is enabled, a handover
 * panel plus a check-in popup. The tab type, scan mode and hand-shake flag go into the arguments
 * in newInstance, are read back in onCreate, and then steer initView, the server query in
 * loadPagingBean and the empty-list text. Each page response also feeds updateHandoverHeader,
 * which stores the handover task id that startHandover later reuses or creates. Check-in reminder
 * events from the EventBus show or hide the popup, and confirming it runs submitCheckIn. Nearly
 * every method first asks PatchProxy whether a replacement is supported and, if so, returns that
 * result instead of running its own body.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.helper.paging.PagingRequest;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.databinding.FragmentPickupGeneralListBinding;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.PickupCheckInView;
import com.dalveren.spx.pickup.bean.PagingTaskDetailResp;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskBean;
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskParams;
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.checkin.CheckInHelper;
import com.dalveren.spx.pickup.checkin.CheckInManager;
import com.dalveren.spx.pickup.checkin.CheckInReminderEvent;
import com.dalveren.spx.pickup.event.quick.QuickPickupNumsEntity;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupScanActivity;
import com.dalveren.spx.pickup.ui.adapter.quick.QuickPickupItemAdapter;
import com.dalveren.spx.pickup.ui.handshake.HandoverProcessActivity;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import org.greenrobot.eventbus.EventBus;

public class QuickPickupTaskListFragment
        extends BaseViewBindingPagingFragment<QuickPickupItemBean, FragmentPickupGeneralListBinding> {

    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in initView, so showEmptyText and the empty-view lookups only work after initView has
     * run.
     */
    public BaseQuickAdapter listAdapter;

    /**
     * The arguments are stored under the same three keys that onCreate reads, so a key renamed
     * here must also be renamed there.
     */
    public static QuickPickupTaskListFragment newInstance(int tabType, int scanMode, boolean handShakeEnabled) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{new Integer(tabType), new Integer(scanMode), new Byte(handShakeEnabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25302, new Class[]{int.class, int.class, boolean.class}, QuickPickupTaskListFragment.class);
        if (proxyResult.isSupported) {
            return (QuickPickupTaskListFragment) proxyResult.result;
        }
        QuickPickupTaskListFragment fragment = new QuickPickupTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("quick_pickup_tab_type", tabType);
        bundle.putInt("quick_pickup_scan_mode", scanMode);
        bundle.putBoolean("key_hand_shake", handShakeEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int tabType = 0;
    public int scanMode;
    public boolean handShakeEnabled;
    /**
     * Empty until either a page response carries a handover detail or createHandoverTask succeeds;
     * startHandover branches on whether it is empty.
     */
    public String handoverTaskId;
    /**
     * Only the create-handover request is held here so that onDestroy can dispose it.
     */
    public Disposable handoverDisposable;

    /**
     * Unix seconds sent as the query window. They stay null for tabs that never enter the window
     * branch in loadPagingBean.
     */
    public Long startTime = null;
    public Long endTime = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25303, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: tab 0, scan mode 0 and hand-shake off.
        if (getArguments() != null) {
            tabType = getArguments().getInt("quick_pickup_tab_type", 0);
            scanMode = getArguments().getInt("quick_pickup_scan_mode", 0);
            handShakeEnabled = getArguments().getBoolean("key_hand_shake", false);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listAdapter = new QuickPickupItemAdapter(tabType, scanMode);
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, listAdapter);
        // The scan button is hidden before savedBottomVisibility is read at the end of this
        // method, so that field records GONE.
        createBinding().btnScan.setVisibility(View.GONE);

        createBinding().offlineModeTextView.setVisibility(View.VISIBLE);
        // The adapter's empty view starts with its text hidden; onSuccess turns it back on only
        // for tabs that have a message.
        View currentEmptyView = listAdapter.getEmptyView();
        currentEmptyView.findViewById(ViewIdResources.tv_empty).setVisibility(View.GONE);
        if (tabType == 0) {
            createBinding().btnScan.setOnClickListener((view) -> {
                if (PatchProxy
                        .proxy(new Object[]{view}, this, changeQuickRedirect, false, 25324, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                QuickPickupScanActivity.startScan(getActivity());
            });

        }
        // The positive button starts handover only in hand-shake mode, and OnSingleClickListener
        // keeps a fast double tap from firing twice.
        if (handShakeEnabled) {
            (createBinding().btnPositive).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    handleHandoverClick(QuickPickupTaskListFragment.this);
                }
            });
        }
        // Snapshot that hideCheckInView restores after showCheckInView has forced the scan button
        // to GONE.
        savedBottomVisibility = createBinding().btnScan.getVisibility();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (isTodoTab()) {
            fetchQuickPickupNums();
        }
    }

    @Override
    public Single<Result<PagingBean<QuickPickupItemBean>>> loadPagingBean(int page, int pageSize, boolean isRefresh) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25309, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // && binds tighter than ||, so this reads (tab 2 without hand-shake) or tab 4. For a
        // server time of 90,000,000 ms the window is (90,000,000 − 86,400,000) / 1000 = 3,600 s up
        // to 90,000 s, meaning the last 24 hours.
        if (tabType == 2 && !handShakeEnabled || tabType == 4) {
            long currentTime = NetClient.getServerTime();
            startTime = TimeUnit.MILLISECONDS
                    .toSeconds(currentTime - TimeUnit.DAYS.toMillis(1));
            endTime = TimeUnit.MILLISECONDS.toSeconds(currentTime);
        }

        // The keyword argument is always empty, and tabType tells the server which list to return.
        return NetworkManager.getInstance().getShortTimeoutService()
                .getQuickPickupTaskList(page, pageSize, startTime, endTime, "", tabType)
                .doOnSuccess(result -> {
                    if (PatchProxy
                            .proxy(new Object[]{result}, this, changeQuickRedirect, false, 25322, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        // hasPickupTask is true only when the page holds at least one item.
                        updateHandoverHeader(result.data
                                .getHandoverDetail(), result.data.getList().size() <= 0 ? false : true);
                    }
                })
                .map((result) -> {
                    PatchProxyResult patchResult = PatchProxy
                            .proxy(new Object[]{result}, null, changeQuickRedirect, true, 25321, new Class[]{Result.class}, Result.class);
                    if (patchResult.isSupported) {
                        return (Result) patchResult.result;
                    }
                    // For a response that is not a strict success the list is null, while retcode
                    // and message are copied so the paging base can still see the failure.
                    List<QuickPickupItemBean> list = result.isStrictSuccess() ? result.data.getList() : null;
                    return new Result<>(PagingBean.fromList(list), result.retcode, result.message);
                });
    }

    /**
     * Does nothing unless hand-shake is enabled. A null detail leaves any earlier handoverTaskId
     * in place, so the continue state survives a page that has no detail.
     */
    public final void updateHandoverHeader(HandoverDetailBean handoverDetailBean, boolean hasPickupTask) {
        if (PatchProxy
                .proxy(new Object[]{handoverDetailBean, new Byte(hasPickupTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25307, new Class[]{HandoverDetailBean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (handShakeEnabled) {
            if (handoverDetailBean != null) {
                handoverTaskId = handoverDetailBean.getHandoverTaskId();
            }

            // The caller may be on a background thread from the network Single, so view changes
            // are posted to the UI thread. If the fragment is detached there is no activity and
            // the update is skipped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The panel stays visible while there are tasks to hand over or a handover
                        // is already open. When neither holds, the whole clBtn container is
                        // hidden.
                        if (hasPickupTask || !TextUtils
                                .isEmpty(handoverTaskId)) {
                            createBinding().clBtn
                                    .setVisibility(View.VISIBLE);
                            createBinding().btnPositive
                                    .setVisibility(View.VISIBLE);
                            createBinding().handoverLayout.setVisibility(View.VISIBLE);
                            // An open handover changes the label to continue and shows the
                            // handed-over and total counts. The counts are filled only when the
                            // detail is present, so an id left over from an earlier page keeps
                            // whatever counts were shown before.
                            if (!TextUtils.isEmpty(handoverTaskId)) {
                                createBinding().btnPositive.setText(PickupStringIds.continue_handover);
                                if (handoverDetailBean != null) {
                                createBinding().handoverOrderText.setText(getString(PickupStringIds.handover_order_number, handoverDetailBean.getHandoverQuantity()));
                                createBinding().totalOrderText.setText(getString(PickupStringIds.total_order_number, handoverDetailBean.getTotalQuantity()));
                                createBinding().handoverOrderText.setVisibility(View.VISIBLE);
                                createBinding().totalOrderText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // With no open handover the button starts a new one, and the count
                                // lines are hidden.
                                createBinding().btnPositive.setText(PickupStringIds.hand_over);
                                createBinding().handoverOrderText.setVisibility(View.GONE);
                                createBinding().totalOrderText.setVisibility(View.GONE);
                            }
                        } else {
                            createBinding().clBtn.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType,
            @NonNull PagingBean<QuickPickupItemBean> beans) {
        if (PatchProxy
                .proxy(new Object[]{pagingType, beans}, this, changeQuickRedirect, false, 25310, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(pagingType, beans);
        // Checks the accumulated list after the base class has merged the page. Tab 0 and tab 2
        // have their own empty messages, and other tabs show none here.
        if (beans.finalList.isEmpty()) {
            switch (tabType) {
                case 0:
                    showEmptyText(PickupStringIds.quick_pickup_task_empty);
                    break;
                case 2:
                    showEmptyText(PickupStringIds.quick_pickup_done_task_empty);
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequest(@NonNull PagingRequest pagingRequest, @NonNull PagingType pagingType) {
        if (PatchProxy
                .proxy(new Object[]{pagingRequest, pagingType}, this, changeQuickRedirect, false, 25311, new Class[]{PagingRequest.class, PagingType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a forced fetch, such as a pull-to-refresh, posts a QuickPickupNumsEntity with
        // needUpdate set, so listeners refresh their counts; ordinary load-more pages do not.
        if (pagingType.isForceFetch()) {
            QuickPickupNumsEntity numbs = new QuickPickupNumsEntity();
            numbs.setNeedUpdate(true);
            EventBus.getDefault().post(numbs);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        if (PatchProxy
                .proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 25312, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseEvent instanceof TabUpdateEvent) {
            int status = ((TabUpdateEvent) baseEvent).getArg();
            // Either event code 101 or arg 33 turns load-more back on for this list.
            if (((TabUpdateEvent) baseEvent).getEvent() == 101 || status == 33) {
                setLoadMoreEnabled(true);
            }
        } else if (baseEvent instanceof CheckInReminderEvent) {
            CheckInReminderEvent reminderEvent = (CheckInReminderEvent) baseEvent;
            if (isTodoTab() && !reminderEvent.isReminderEnabled()) {
                showCheckInView(reminderEvent.getMessageResId());
            } else {
                hideCheckInView();
            }
        }
    }

    /**
     * todo 标签页
     */
    public final boolean isTodoTab() {
        return tabType == 0;
    }

    public int savedBottomVisibility;

    /**
     * Undoes showCheckInView: hides the popup and puts the scan button back to the visibility
     * saved in initView.
     */
    public final void hideCheckInView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        createBinding().checkInPopup.setVisibility(View.GONE);
        createBinding().btnScan.setVisibility(savedBottomVisibility);
    }

    /**
     * The scan button is hidden while the popup is up. The confirm listener is set again on each
     * call, which replaces the one from an earlier call.
     */
    public final void showCheckInView(@StringRes int messageResId) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(messageResId)}, this, changeQuickRedirect, false, 25314, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        final PickupCheckInView checkInView = createBinding().checkInPopup;

        checkInView.setVisibility(View.VISIBLE);
        checkInView.setContent(messageResId);
        checkInView.setOnConfirmClickedListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25320, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            submitCheckIn();
        });
        createBinding().btnScan.setVisibility(View.GONE);
    }

    @SuppressLint("AutoDispose")
    public final void submitCheckIn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The spinner is turned off in doFinally, so it clears after success, error or disposal
        // alike.
        setLoadingVisible(true);
        addDisposable(CheckInManager.getInstance()
                .checkIn()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25319, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe((rst) -> {
                    if (PatchProxy
                            .proxy(new Object[]{rst}, this, changeQuickRedirect, false, 25318, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The popup closes and the success toast shows only on a strict success. Any
                    // other result leaves the popup open for another try, and thrown errors go to
                    // ApiErrorHelper.
                    if (rst.isStrictSuccess()) {
                        hideCheckInView();
                        CheckInHelper.showSuccessToast(getContext());
                    }
                }, ApiErrorHelper::showThrowable));
    }

    @SuppressLint("AutoDispose")
    public final void fetchQuickPickupNums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Subscribes to checkOut with no result or error handler, and the subscription is handed
        // to addDisposable.
        Disposable disposable = CheckInManager.getInstance()
                .checkOut()
                .subscribe();
        addDisposable(disposable);
    }

    /**
     * 空tab显示模块
     */
    public final void showEmptyText(@StringRes int stringId) {
        if (PatchProxy.proxy(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, 25308, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up the text view by ViewIds.tv_empty and skips quietly if the empty view has no
        // such child.
        View currentEmptyView = listAdapter.getEmptyView();
        TextView textView = currentEmptyView.findViewById(ViewIds.tv_empty);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(stringId);
        }
    }

    /**
     * Static entry that the hand-shake button listener calls to reach startHandover.
     */
    public static void handleHandoverClick(QuickPickupTaskListFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 25325, new Class[]{QuickPickupTaskListFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.startHandover();
    }

    @SuppressLint("AutoDispose")
    public final void startHandover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When no handover is open, a quick-pickup handover task is created first. Its id is
        // stored and the process screen opens with it. When an id already exists, that screen
        // opens straight away.
        if (TextUtils.isEmpty(handoverTaskId)) {
            setLoadingVisible(true);
            handoverDisposable = NetworkManager.getInstance().getShortTimeoutService().createHandoverTask(CreateHandoverTaskParams.createQuickPickupTask())
                    .compose(IoMainSchedulers.ioToMainTransformer()).doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25323, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    }).subscribe(new Consumer<Result<CreateHandoverTaskBean>>() {
                        @Override
                        public void accept(Result<CreateHandoverTaskBean> resultPagingBean) throws Exception {
                            if (resultPagingBean.isStrictSuccess()) {
                                handoverTaskId = resultPagingBean.data.getHandoverTaskId();
                                HandoverProcessActivity.launch(getActivity(), handoverTaskId, true);
                            } else {
                                // A response that is not a strict success is reported through
                                // ApiErrorHelper. handoverTaskId stays empty, so the next click
                                // tries the creation again.
                                ApiErrorHelper.reportResult(resultPagingBean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ApiErrorHelper.showThrowable(throwable);
                        }
                    });
        } else {
            HandoverProcessActivity.launch(getActivity(), handoverTaskId, true);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Only the handover request is disposed here. The check-in subscriptions went through
        // addDisposable instead.
        DisposableUtils.dispose(handoverDisposable);

    }

}
