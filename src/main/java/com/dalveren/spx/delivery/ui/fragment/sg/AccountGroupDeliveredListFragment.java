/*
 * Shows the delivered account-group list and, in the managed environment, adds a banner for
 * offline order uploads, a no-network icon and a retry control. setupData gives the base list a
 * DeliveredAccountGroupPresenter that reports back to this fragment. initView binds the banner
 * views, wires the click handlers and a network observer, and sets the time filter to today.
 * onVisible registers a DeliveryUploadProgressManager with this fragment as its listener and
 * onInvisible unregisters it, so upload callbacks arrive only while the fragment is shown. Those
 * callbacks, the retry handler and the network observer share the hasNetwork and uploadingCount
 * fields.
 */
package com.dalveren.spx.delivery.ui.fragment.sg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.NetworkStatusManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;
import com.dalveren.spx.delivery.contract.sg.presenter.DeliveredAccountGroupPresenter;
import com.dalveren.spx.delivery.databinding.FragmentExpressAccountGroupListNewBinding;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.offline.DeliveryUploadProgressManager;
import com.dalveren.spx.delivery.ui.activity.DeliveryUploadingOrderActivity;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;
import com.dalveren.spx.ui.widget.PdaTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccountGroupDeliveredListFragment extends BaseAccountGroupListFragment  implements
        DeliveryUploadProgressManager.UploadProgressListener{
    /**
     * PatchProxy hook: every method first passes its arguments and a fixed method id to
     * PatchProxy.proxy with this field, and when the result reports isSupported the patched result
     * is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AccountGroupDeliveredListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7249, new Class[0],
                AccountGroupDeliveredListFragment.class);
        if (result.isSupported) {
            return (AccountGroupDeliveredListFragment) result.result;
        }
        return new AccountGroupDeliveredListFragment();
    }

    /**
     * The negated check runs the body only when no patch handled the call; the presenter is then
     * created and pointed back at this fragment.
     */
    @Override
    public void setupData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7250, new Class[0], void.class).isSupported) {
            presenter = new DeliveredAccountGroupPresenter();
            presenter.setListener(this);
        }
    }

    @Override
    public boolean hasTimeFilter(){
        return true;
    }

    @Override
    public boolean hasAccountFilter() {
        return true;
    }

    /**
     * Delivered lists report type 1, while the on-hold and retrieved fragments report 3 and 2.
     */
    @Override
    public int getListType() {
        return 1;
    }

    /**
     * Banner views are bound only in the managed environment and stay null elsewhere, which
     * onVisible relies on to decide whether to register for upload progress.
     */
    public RelativeLayout uploadingLayout;
    public TextView uploadingText;
    public TextView retryView;
    public PdaTextView refreshView;
    public ImageView networkErrorIcon;

    /**
     * Created lazily in onVisible, then unregistered and set to null in onInvisible, so the next
     * onVisible builds a fresh one.
     */
    public DeliveryUploadProgressManager offlineSyncController;
    /**
     * Starts true, so the no-network icon is hidden and retry is allowed until the network
     * observer reports otherwise.
     */
    public boolean hasNetwork = true;
    /**
     * Last count passed to updateUploadingBanner; it is -1 until the first update and is reused by
     * the retry handler to redraw the banner.
     */
    public int uploadingCount = -1;

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7257, new Class[0], void.class).isSupported) {
            return;
        }
        // Read once so the day start and day end used for the time filter come from the same
        // instant.
        long now = System.currentTimeMillis();
        if (AppEnvironment.isManagedEnv()) {
            uploadingLayout = createBinding().orderUploadingLayout;
            uploadingText = createBinding().tvOrderUploadingTip;
            retryView = createBinding().tvRetry;
            refreshView = createBinding().tvUploading;
            networkErrorIcon = createBinding().ivNoNetwork;
            uploadingLayout.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 7263, new Class[]{View.class},
                        void.class).isSupported) {
                    return;
                }
                DeliveryUploadingOrderActivity.start(view.getContext());
            });
            // With a network, retry first switches the UI to its in-progress state, then asks both
            // the return sync and the delivery scheduler to start a manual upload; offline it only
            // shows a toast.
            retryView.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7262,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (hasNetwork) {
                    onUploadingStatusChanged(true, uploadingCount, 0);
                    ReturnSyncManager.getInstance().triggerManualSync();
                    DeliveryScheduler.getInstance().dispatchStart(StartType.MANUAL, true);
                } else {
                    ToastUtils.showShortToast(DeliveryStringIds.net_error);
                }
            });
            updateNetworkIcon(hasNetwork);
            // Observed with the view lifecycle owner, so updates stop when the fragment's view is
            // destroyed.
            NetworkStatusManager.INSTANCE.getNetworkStatus().observe(getViewLifecycleOwner(), integer -> {
                if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 7261,
                        new Class[]{Integer.class}, void.class).isSupported) {
                    return;
                }
                // status 2 is treated as no network
                handleNetworkChanged(integer == 2 ? false : true);
            });
            if (AppEnvironment.isManagedEnv()) {
                // The delivered accounts list opens on today's range.
                accountSelection.setTimeRange(new TimeRange(CommonUtils.getDayStartSeconds(now), CommonUtils.getDayEndSeconds(now), true));
            }
        }
    }

    @Override
    public void onInvisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7253, new Class[0], void.class).isSupported) {
            return;
        }
        super.onInvisible();
        if (offlineSyncController != null) {
            offlineSyncController.unregister();
            offlineSyncController = null;
        }
    }

    @Override
    public void onVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7252, new Class[0], void.class).isSupported) {
            return;
        }
        super.onVisible();
        // Registers only when the banner views were bound, since the upload callbacks write to
        // them without null checks.
        if (AppEnvironment.isManagedEnv() && uploadingLayout != null) {
            if (offlineSyncController == null) {
                offlineSyncController = new DeliveryUploadProgressManager(true, this);
            }
            offlineSyncController.register();
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7251, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        initViews();
    }

    /**
     * The banner count comes from orderCount. With a network, progress hides retry and spins the
     * refresh view, while idle shows retry and stops spinning; without a network retry is hidden
     * and spinning stops either way, so isProgress=true with hasNetwork=false still leaves no
     * retry and no spinner.
     */
    @Override
    public void onUploadingStatusChanged(boolean isProgress, int orderCount, int waybillCount) {
        if (PatchProxy.proxy(new Object[]{new Byte(isProgress ? (byte) 1 : (byte) 0), new Integer(orderCount), new Integer(waybillCount)}, this, changeQuickRedirect, false, 7258,
                new Class[]{boolean.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        updateUploadingBanner(orderCount);
        if (hasNetwork) {
            if (isProgress) {
                retryView.setVisibility(View.GONE);
                refreshView.setRefreshing(true);
            } else {
                retryView.setVisibility(View.VISIBLE);
                refreshView.setRefreshing(false);
            }
        } else {
            retryView.setVisibility(View.GONE);
            refreshView.setRefreshing(false);
        }
    }

    /**
     * Refreshes the banner from uploadingCount, then acts on uploadStatus: 1 reveals the uploaded
     * orders in place, 4 reloads the account list, 0, 5 and 10 are only logged, and any other
     * value does nothing.
     */
    @Override
    public void onJobResult(@NonNull List<FleetOrderOfflineSyncBean> data, boolean error, int uploadingCount, int uploadDoneCount, int uploadStatus) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(error ? (byte) 1 : (byte) 0), new Integer(uploadingCount), new Integer(uploadDoneCount), new Integer(uploadStatus)}, this, changeQuickRedirect, false, 7259,
                new Class[]{List.class, boolean.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        updateUploadingBanner(uploadingCount);
        switch (uploadStatus) {
            case 1:
                markOrdersVisible(data);
                break;
            case 4:
                loadAccounts(true);
                break;
            case 0:
            case 5:
            case 10:
                Logger2.info("AccountGroupDeliveredListFragment", "onOrderUploadStatusChanged skip for uploadStatus " + uploadStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the tracking numbers of the given orders, finds the first account group for the
     * current driver, and makes visible each express row whose order id is in that set, notifying
     * the adapter per changed row. For example, with orders A and B and that group at index 2
     * holding a non-express entry at child 0 and express A at child 1, only child (2, 1) is made
     * visible and notified.
     */
    public final void markOrdersVisible(@NonNull List<FleetOrderOfflineSyncBean> orders) {
        if (PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 7260, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A set gives a constant-time lookup per row, and duplicate tracking numbers collapse into
        // one entry.
        Set<String> waybillNoSet = new HashSet<>();
        for (FleetOrderOfflineSyncBean order : orders) {
            waybillNoSet.add(order.getTrackingNumber());
        }
        List<AccountInfo> listDatas = expandableAdapter.accountGroups;
        // With no groups loaded there is nothing to update.
        if (StringCheckUtil.isCollectionEmpty(listDatas)) {
            return;
        }
        for (int i = 0; i < listDatas.size(); i++) {
            AccountInfo expressListBean = listDatas.get(i);
            if (expressListBean != null && expressListBean.isCurrentDriverGroup()) {
                List<ExpressDisplayEntity> list = expressListBean.getGroupingDisplayChildList();
                for (int j = 0; j < list.size(); j++) {
                    ExpressDisplayEntity expressListChildBean = list.get(j);
                    if (expressListChildBean instanceof ExpressDisplayBean) {
                        ExpressDisplayBean express = (ExpressDisplayBean) expressListChildBean;

                        if (waybillNoSet.contains(express.getOrderId())) {
                            express.setVisibility(View.VISIBLE);
                            expandableAdapter.notifyChildChanged(i, j);
                        }
                    }
                }
                // Stops after the first current-driver group, so later groups are never scanned.
                break;
            }
        }

    }

    public final void updateNetworkIcon(boolean hasNetwork) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasNetwork ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7254,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        networkErrorIcon.setVisibility(hasNetwork ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the count for later retries and shows the banner with the formatted count only when
     * it is positive; 3 shows the banner formatted with 3, while 0 or the initial -1 hides it.
     */
    public final void updateUploadingBanner(int uploadingCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(uploadingCount)}, this, changeQuickRedirect, false, 7255,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.uploadingCount = uploadingCount;
        if (uploadingCount > 0) {
            uploadingLayout.setVisibility(View.VISIBLE);
            uploadingText.setText(getString(DeliveryStringIds.lm_format_order_uploading, uploadingCount));
        } else {
            uploadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs every report but acts only on a real change, updating the flag and the icon; retry and
     * the spinner keep their state until the next upload callback.
     */
    public final void handleNetworkChanged(boolean networkAvail) {
        if (PatchProxy.proxy(new Object[]{new Byte(networkAvail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7256,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        Logger2.info("AccountGroupDeliveredListFragment", "handleNetworkChanged hasNetwork=" + networkAvail);
        if (hasNetwork != networkAvail) {
            hasNetwork = networkAvail;
            updateNetworkIcon(networkAvail);
        }
    }
}
