/*
 * Shows the handover orders of one pickup task for one order status as a single list, and can add
 * a next button that starts a handover through the presenter. newInstance stores the arguments,
 * and onCreate reads them back under the same keys. initView wires the paging helper, which calls
 * loadPagingBean and then onSuccess. The presenter is attached in initView and detached in
 * onDestroyView, and between those calls it reports back through the HandShakeView callbacks. On
 * success the fragment either shows an on-hold dialog or opens the status-updated screen.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.databinding.BaseFragmentGeneralListBinding;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.handover.HandoverListBean;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.event.HandShakeTaskCountEvent;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.handshake.HandShakeStatusUpdatedActivity;
import com.dalveren.spx.pickup.utils.HandoverDialogHelper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class GeneralHandShakeOrderFragment extends BaseViewBindingPagingFragment<HandoverListBean, BaseFragmentGeneralListBinding> implements HandShakeView {
    // Robust hot-patch hook; a loaded patch may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are filled from the fragment arguments in onCreate and keep Java defaults until
     * then.
     */
    public String pickupTaskId;
    public int orderStatus;
    public boolean quickPickup;
    public int handoverGranularity;
    public boolean nextBtn;

    /**
     * This presenter handles the handover confirmation and calls back into this fragment while it
     * is attached.
     */
    public final PickupTaskUpdatePresenter presenter = new PickupTaskUpdatePresenter();

    public static GeneralHandShakeOrderFragment newInstance(String pickupTaskId, int orderStatus, boolean quickPickup, int handoverGranularity, boolean nextBtn) {
        // When a loaded patch handles the call, its result is returned instead of building a new
        // fragment. Booleans are passed to the proxy as Byte values, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupTaskId, new Integer(orderStatus), new Byte(quickPickup ? (byte) 1 : (byte) 0), new Integer(handoverGranularity), new Byte(nextBtn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24935, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, GeneralHandShakeOrderFragment.class);
        if (!result.isSupported) {
            GeneralHandShakeOrderFragment instance = new GeneralHandShakeOrderFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones read in onCreate, or the values arrive as null, 0 or
            // false.
            bundle.putString("pickup_task_id", pickupTaskId);
            bundle.putInt("order_status", orderStatus);
            bundle.putInt("handoverGranularity", handoverGranularity);
            bundle.putBoolean("quick_pickup", quickPickup);
            bundle.putBoolean("next_btn", nextBtn);
            instance.setArguments(bundle);
            return instance;
        } else {
            return (GeneralHandShakeOrderFragment) result.result;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24936, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // This assumes the fragment came from newInstance; with no arguments set,
            // getArguments() returns null and these reads throw.
            pickupTaskId = getArguments().getString("pickup_task_id");
            orderStatus = getArguments().getInt("order_status");
            quickPickup = getArguments().getBoolean("quick_pickup");
            handoverGranularity = getArguments().getInt("handoverGranularity");
            nextBtn = getArguments().getBoolean("next_btn");
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24937, new Class[0], Void.TYPE).isSupported) {
            OrderAdapter adapter = new OrderAdapter();
            // The paging helper drives refresh and load, calling loadPagingBean and delivering
            // results to onSuccess.
            initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
            if (nextBtn) {
                getBinding().tvPositive.setVisibility(View.VISIBLE);
                getBinding().tvPositive.setText(PickupStringIds.next);
                // Clearing the compound drawables removes any icon the shared layout puts on the
                // button, leaving only the next text.
                getBinding().tvPositive.setCompoundDrawables(null, null, null, null);
                getBinding().tvPositive.setOnClickListener(view -> {
                            if (!PatchProxy.proxy(new Object[]{view}, GeneralHandShakeOrderFragment.this, changeQuickRedirect, false, 24943, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // The model is built at click time, so it uses the proof rule
                                // current at that moment rather than one captured at setup.
                                HandShakeHandoverModel model = new HandShakeHandoverModel(pickupTaskId, HandoverProofHelper.instance().getProofRule(),
                                        quickPickup, handoverGranularity);
                                // If the fragment is detached there is no activity, and the click
                                // does nothing.
                                if (getActivity() != null) {
                                    HandoverDialogHelper.confirmHandover(getActivity(), model, presenter);
                                }
                            }

                        }
                );
            }
            // The presenter is attached after the views are set up, so its callbacks can use the
            // binding.
            presenter.attachView(this);
        }
    }

    @Override
    public Single<Result<PagingBean<HandoverListBean>>> loadPagingBean(int limit, int offset, boolean intialized) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(limit), new Integer(offset), new Byte(intialized ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24939, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (!result.isSupported) {
            // The status is sent as a decimal string; for example 3 becomes "3".
            String statusStr = Integer.toString(orderStatus);
            // limit, offset and intialized are not used, so each load fetches the whole list for
            // the task and status.
            return NetworkManager.getInstance().getShortTimeoutService().getHandoverListByTaskId(pickupTaskId, statusStr)
                    .map(new Function<Result<CommonListInfo<HandoverListBean>>, Result<PagingBean<HandoverListBean>>>() {
                        @Override
                        public Result<PagingBean<HandoverListBean>> apply(Result<CommonListInfo<HandoverListBean>> commonListInfoResult) throws Exception {
                            // Only a strict success is turned into a page of data. Any other
                            // response becomes a Result with null data that keeps the server
                            // retcode and message.
                            if (commonListInfoResult.isStrictSuccess()) {
                                return new Result<>(PagingBean.fromList(commonListInfoResult.data.getList()));
                            }
                            return new Result<>(null, commonListInfoResult.retcode, commonListInfoResult.message);
                        }
                    });
        }
        return (Single) result.result;
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<HandoverListBean> data) {
        if (!PatchProxy.proxy(new Object[]{type, data}, this, changeQuickRedirect, false, 24940, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            super.onSuccess(type, data);
            // The count event is posted only when the next button is in use, and it carries the
            // count of the received list.
            if (nextBtn) {
                getBinding().tvPositive.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new HandShakeTaskCountEvent(data.originCount));
            }
            // The full list arrives in one response, so load-more ends at once; true asks the
            // adapter to hide its load-more footer.
            getAdapter().loadMoreEnd(true);
        }
    }

    @Override
    public void setLoading(boolean isRefresh) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24941, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // While a request runs, the button shows progress and ignores clicks, which stops
            // repeated taps from starting another handover.
            getBinding().tvPositive.setRefreshing(isRefresh);
            getBinding().tvPositive.setClickable(!isRefresh);
        }
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel model, HandShakeSuccessInfo info) {
        if (!PatchProxy.proxy(new Object[]{model, info}, this, changeQuickRedirect, false, 24942, new Class[]{HandShakeHandoverModel.class, HandShakeSuccessInfo.class}, Void.TYPE).isSupported) {
            // An on-hold action gets a success dialog in place. Other actions open the
            // status-updated screen with the handed-over and on-hold quantities. Without an
            // activity, neither happens.
            if (model.isOnHoldAction()) {
                if (getActivity() != null) {
                    HandoverDialogHelper.showOnHoldSuccess(getActivity(), info, model.getHandoverTaskId(), quickPickup, model.getHandoverGranularity());
                }
            } else if (getActivity() != null) {
                HandShakeStatusUpdatedActivity.launch(getActivity(), model.getHandoverTaskId(),
                        info.getHandOverQuantity(), info.getHandoverOnHoldQuantity(), quickPickup, model.getHandoverGranularity());
            }
        }
    }

    @Override
    public void setRefreshing(boolean show) {
        // This callback and showError and showTip defer to the shared helper, so every
        // HandShakeView shows them the same way.
        HandShakeViewHelper.setRefreshing(this, show);
    }

    @Override
    public void onHandShakeFailed() {
    }

    @Override
    public void showError(String msg) {
        HandShakeViewHelper.showError(this, msg);
    }

    @Override
    public void showTip(@NonNull String message) {
        HandShakeViewHelper.showTip(this, message);
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24938, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // The presenter is detached after the view is torn down, so it no longer calls back
            // into a destroyed view.
            presenter.detachView();
        }
    }

    /**
     * Each row uses the general order item layout and shows only the order id.
     */
    public static class OrderAdapter extends BaseQuickAdapter<HandoverListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OrderAdapter() {
            super(PickupLayoutRes.item_pickup_order_general);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, HandoverListBean item) {
            if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 24934, new Class[]{BaseViewHolder.class, HandoverListBean.class}, Void.TYPE).isSupported) {
                helper.setText(ViewIdResources.tv_order_id, item.getOrderId());
            }
        }
    }
}
