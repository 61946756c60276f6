/*
 * Shows the paged list of shops for one pickup task. Pages load cache-first through
 * PickupTaskCacheManager and fall back to the short-timeout network service, while a swipe refresh
 * always goes to the network. Each row is bound either by bindShopDetail or by the reduced
 * bindShopInfo, depending on simpleShopUi. The phone and message icons pass through callShop or
 * shareShop, and the first row can start a two-step guide bubble once an anchor has been set.
 * After each successful load the list's scroll range goes to an optional ScrollRangeListener.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.FragmentPickupGeneralListBinding;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.adapter.SpOperatingHoursAdapter;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.UnitFormatUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.databinding.PickupLayoutShopDetailBinding;
import com.dalveren.spx.pickup.event.PickupCountPairEvent;
import com.dalveren.spx.pickup.manager.PickupContactManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupToListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderDetailPageActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class drives paging. This class supplies the loaders, the paging-helper settings, the
 * success hook and the event handling.
 */
public class GeneralPickupShopFragment extends BaseViewBindingPagingFragment<PickupShopBean, FragmentPickupGeneralListBinding> {

    /**
     * Read from the arguments in onCreate. When it is null or empty, loadPagingBean returns an
     * empty page without querying anything.
     */
    public String pickupTaskId;

    /**
     * Passed to both the cache query and the network query. It is also compared with the arg of a
     * TabUpdateEvent in onMessageEvent.
     */
    public int shopSearchType = 0;

    /**
     * The three argument keys written here must match the keys onCreate reads back. Otherwise the
     * fields keep their defaults.
     */
    public static GeneralPickupShopFragment newInstance(@NonNull String taskId, int shopSearchType, boolean simpleShopUi) {
        GeneralPickupShopFragment fragment = new GeneralPickupShopFragment();
        Bundle args = new Bundle();
        args.putString("pickup_task_id", taskId);
        args.putInt("shop_search_type", shopSearchType);
        args.putBoolean("pickup_detail_is_use_simple_shop_ui", simpleShopUi);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A refresh layout owned by the host and separate from the binding's own one. The scroll
     * listener in initView enables it only while the list is at its top.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * onCreate always reads the stored argument when one exists. A value set before onCreate on a
     * fragment built by newInstance is therefore replaced.
     */
    public void setShopSearchType(int shopSearchType) {
        this.shopSearchType = shopSearchType;
    }

    /**
     * When true, every row is bound by bindShopInfo instead of bindShopDetail.
     */
    public boolean simpleShopUi = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance. The fields then keep
        // their initial values.
        Bundle argument = getArguments();
        if (argument != null) {
            pickupTaskId = argument.getString("pickup_task_id");
            shopSearchType = argument.getInt("shop_search_type", shopSearchType);
            simpleShopUi = argument.getBoolean("pickup_detail_is_use_simple_shop_ui", simpleShopUi);
        }
    }

    @Override
    public void initView() {
        // Starts a load-duration timer whose name depends on the offline toggle. onSuccess stops
        // it with the same expression, so the two names must stay in step.
        BizTracker.startEvent(FeatureToggles.isPickupOfflineModeEnabled() ? "fm_offline_task_detail_page_multi_shop_info_loading_duration"
                : "fm_task_detail_page_multi_shop_info_loading_duration");

        BaseViewBindingAdapter<PickupShopBean, PickupLayoutShopDetailBinding> shopAdapter = new BaseViewBindingAdapter<PickupShopBean, PickupLayoutShopDetailBinding>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, @NonNull PickupLayoutShopDetailBinding binding, PickupShopBean item) {
                // A null item leaves the row untouched.
                if (item == null) {
                    return;
                }
                if (simpleShopUi) {
                    bindShopInfo(binding, pickupTaskId, item);
                } else {
                    // isSingle is true only for a list of one item. isLast marks the final row.
                    // With three rows, row 2 gets the bottom-rounded background and rows 0 and 1
                    // get plain white.
                    bindShopDetail(binding, pickupTaskId, item, getData().size() == 1,
                            helper.getLayoutPosition() == getData().size() - 1);
                }
                // Only the first row can start the guide. showUserGuide returns at once unless an
                // anchor is set and guide flag 2 is not yet recorded.
                if (helper.getLayoutPosition() == 0) {
                    showUserGuide(binding.guideAnchorShop);
                }
            }
        };

        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, shopAdapter);

        // Tapping the empty view reloads from the first page.
        shopAdapter.getEmptyView().setOnClickListener(v -> refreshPaging());

        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Holds the top pixel of the first child, not an item index. It stays 0 when the
                // list has no children.
                int firstVisibleItem = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstVisibleItem = recyclerView.getChildAt(0).getTop();
                }
                if (null != swipeRefreshLayout) {
                    // Pull-to-refresh on the host layout is allowed only at the very top of the
                    // list. A first child whose top is -20 disables it, and so does a list that
                    // can still scroll up.
                    swipeRefreshLayout.setEnabled(firstVisibleItem >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
                }
            }
        });
    }

    /**
     * Full row binding. The counts, the TO section and the corner shape all depend on the bean and
     * on the row's position.
     */
    public final void bindShopDetail(@NonNull PickupLayoutShopDetailBinding binding, String taskId, @NonNull PickupShopBean bean, boolean isSingle, boolean isLast) {
        Context context = binding.tvShopName.getContext();
        // 分摊费
        if (FeatureToggles.isWalletPickupCollectSupported()) {
            binding.clAsfAmountInfo.setVisibility(View.VISIBLE);
            QuickPickupOrderDetailPageActivity.AsfAmountInfoAdapter asfAmountInfoAdapter = new QuickPickupOrderDetailPageActivity.AsfAmountInfoAdapter(bean.getAsfInfoList());
            binding.rvAsfInfo.setAdapter(asfAmountInfoAdapter);
            bindAsfAmount(binding, bean, context);
        } else {
            binding.clAsfAmountInfo.setVisibility(View.GONE);
        }
        // A missing or empty seller name shows "-".
        binding.tvShopName.setText(TextUtils.isEmpty(bean.getSellerName()) ? "-" : bean.getSellerName());
        bindSellerContact(binding, taskId, bean);
        SpOperatingHoursAdapter.bindOperatingTime(context, bean.getTodayOperatingTime(), bean.getNextWeekOperatingTime(), binding.llOperatingHours,
                binding.tvOnHoldTip, binding.ivOperatingHours);
        // A negative on-hold quantity clears all three count texts. Otherwise tvOperatingHours
        // shows the pending quantity, tvPendingTip the picked-up quantity and tvCustomerType the
        // on-hold quantity, and zero shows as "0".
        if (bean.getOnHoldQuantity() < 0) {
            binding.tvOperatingHours.setText("");
            binding.tvPendingTip.setText("");
            binding.tvCustomerType.setText("");
        } else {
            binding.tvOperatingHours.setText(String.valueOf(bean.getPendingQuantity()));
            binding.tvPendingTip.setText(String.valueOf(bean.getPickedUpQuantity()));
            binding.tvCustomerType.setText(String.valueOf(bean.getOnHoldQuantity()));
        }
        binding.tvWeight.setText(UnitFormatUtils.formatWeight(context, bean.getPickupWeight()));
        // The stored volume is divided by 1,000,000 before formatting, so 2,500,000 is passed as
        // 2.5.
        binding.tvVolume.setText(UnitFormatUtils.formatCubicMeters(bean.getPickupVolume() / 1E06, true));

        if (isSingle) {
            binding.bgItem.setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
        } else if (isLast) {
            binding.bgItem.setBackgroundResource(DrawableRes2.bg_rect_white_bottom_radius_8);
        } else {
            binding.bgItem.setBackgroundResource(ColorRes2.white);
        }
        // TO 数量
        if (bean.getToData() != null && bean.getToData().getAssignedToQuantity() > 0) {
            binding.llToInfo.setVisibility(View.VISIBLE);
            binding.tvAssignedToHint.setText(String.valueOf(bean.getToData().getAssignedToQuantity()));
            binding.llToInfo.setOnClickListener(v -> PickupToListActivity.start(v.getContext(), new ArrayList<>(bean.getToData().getAssignedToList())));
            // The popup is shifted left by half the width of cbAsfAmountValue, so a width of 100 px
            // gives an offset of -50. It is shifted vertically by the icon height minus 52 dp.
            binding.ivToTip.setOnClickListener(v ->
                    PickupHelper.showPickupToNumberTipPopup(binding.ivToTip, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                            -binding.cbAsfAmountValue.getWidth() / 2, ViewUtils.getViewHeight(binding.ivToTip) - ViewUtils.dp2px(AppContextHolder.getContext(), 52.0F)));
        } else {
            binding.llToInfo.setVisibility(View.GONE);
        }

        // Customer types other than 2 and 3 get resource 0 from getCustomerTypeTag.
        ViewUtils.setTextOrGone(binding.tvAssignedToNumber, getCustomerTypeTag(bean.getCustomerType()));
        // The tag view is shown or hidden on every bind, so a recycled row never keeps a previous
        // shop's state.
        binding.tvPickedUpCount.setVisibility(bean.getRRTagVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reduced row binding. It uses the same ASF, name and contact handling but hides the
     * operating-hours views and the TO section. The background is always fully rounded, whatever
     * the row's position.
     */
    public void bindShopInfo(@NonNull PickupLayoutShopDetailBinding binding, String taskId, @NonNull PickupShopBean bean) {
        Context context = binding.tvShopName.getContext();
        // 分摊费
        if (FeatureToggles.isWalletPickupCollectSupported()) {
            binding.clAsfAmountInfo.setVisibility(View.VISIBLE);
            QuickPickupOrderDetailPageActivity.AsfAmountInfoAdapter asfAmountInfoAdapter = new QuickPickupOrderDetailPageActivity.AsfAmountInfoAdapter(bean.getAsfInfoList());
            binding.rvAsfInfo.setAdapter(asfAmountInfoAdapter);
            bindAsfAmount(binding, bean, context);
        } else {
            binding.clAsfAmountInfo.setVisibility(View.GONE);
        }
        binding.tvShopName.setText(TextUtils.isEmpty(bean.getSellerName()) ? "-" : bean.getSellerName());
        bindSellerContact(binding, taskId, bean);
        // 没有运营时间
        binding.tvPendingCount.setVisibility(View.GONE);
        binding.tvOperatingHours.setVisibility(View.GONE);
        binding.tvOnHoldCount.setVisibility(View.GONE);
        binding.tvCustomerType.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        // Only the picked-up quantity is shown here, and it is not checked against a negative
        // on-hold quantity as in bindShopDetail.
        binding.tvPendingTip.setText(String.valueOf(bean.getPickedUpQuantity()));
        binding.tvWeight.setText(UnitFormatUtils.formatWeight(context, bean.getPickupWeight()));
        binding.tvVolume.setText(UnitFormatUtils.formatCubicMeters(bean.getPickupVolume() / 1E06, true));
        binding.bgItem.setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);

        binding.llToInfo.setVisibility(View.GONE);
        ViewUtils.setTextOrGone(binding.tvAssignedToNumber, getCustomerTypeTag(bean.getCustomerType()));
        binding.tvPickedUpCount.setVisibility(bean.getRRTagVisible() ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public final void bindSellerContact(@NonNull PickupLayoutShopDetailBinding holder, String taskId, @NonNull PickupShopBean bean) {
        String sellerContact = bean.getSellerContact();
        Context context = holder.tvRrTag.getContext();
        if (TextUtils.isEmpty(sellerContact)) {
            holder.tvRrTag.setText(context.getString(PickupStringIds.telephone_prefix) + " -");
            holder.ivPhone.setOnClickListener(null);
            holder.ivMsg.setOnClickListener(null);
        } else {
            holder.tvRrTag.setText(context.getString(PickupStringIds.telephone_prefix) + " " + sellerContact);
            holder.ivPhone.setOnClickListener(v -> callShop(ViewUtils.findActivity(v), taskId, bean));
            holder.ivMsg.setOnClickListener(v -> shareShop(ViewUtils.findActivity(v), taskId, bean));
        }
    }

    /**
     * Maps customer type 2 and type 3 to their tag strings. Every other value, including
     * negatives, yields 0.
     */
    public static int getCustomerTypeTag(int type) {
        switch (type) {
            case 2:
                return PickupStringIds.tag_sp;
            case 3:
                return PickupStringIds.tag_non_shopee;
            default:
                return 0;
        }
    }

    /**
     * When the host is PickupTaskDetailActivity with a check-in pending, it only shows the host's
     * loading view and returns, so no call is started and no tracking event is logged.
     */
    public final void callShop(Activity activity, String taskId, @NonNull PickupShopBean bean) {
        if (isTaskDetailActivityActive()) {
            finishTaskDetail();
            return;
        }

        // A call-log callback is attached only when the app variant supports pickup call logs.
        // Otherwise the listener stays null.
        ShareHelper.ShareListener listener = null;
        if (CDiffManager.getInstance().get(IAppDiff.class).supportPickupCallLog()) {
            listener = new CallLogShareCallback(taskId, bean);
        }
        TrackingUtils.logEvent("fm_task_info_phone_icon");

        // The permission-checking variant is used only when both the activity and the callback are
        // present. Every other case goes through the fragment's context, with a possibly null
        // listener.
        if (activity != null && listener != null) {
            ShareHelper.sharePhoneWithPermission(activity, bean.getSellerContact(), listener);
        } else {
            //noinspection ConstantConditions
            ShareHelper.sharePhoneWithListener(requireContext(), bean.getSellerContact(), listener);
        }
    }

    /**
     * Message counterpart of callShop. It follows the same pending check-in short-circuit and the
     * same listener rule, passes a null message body and logs a separate tracking event.
     */
    public final void shareShop(Activity activity, String taskId, @NonNull PickupShopBean bean) {
        if (isTaskDetailActivityActive()) {
            finishTaskDetail();
            return;
        }

        ShareHelper.ShareListener shareListener = null;
        if (CDiffManager.getInstance().get(IAppDiff.class).supportPickupCallLog()) {
            shareListener = new CallLogShareCallback(taskId, bean);
        }
        TrackingUtils.logEvent("fm_task_info_message_icon");

        // As in callShop, the permission variant is used only with both an activity and a listener
        // present.
        if (activity != null && shareListener != null) {
            ShareHelper.shareMessageWithPermission(activity, bean.getSellerContact(), null, shareListener);
        } else {
            ShareHelper.shareMessageWithListener(requireContext(), bean.getSellerContact(), null, shareListener);
        }
    }

    /**
     * Has an effect only when the host is PickupTaskDetailActivity. Any other host, or no host,
     * leaves nothing to do.
     */
    public final void finishTaskDetail() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupTaskDetailActivity) {
            ((PickupTaskDetailActivity) activity).showLoadingView();
        }
    }

    /**
     * Check if activity is TaskDetailActivity and check-in pending
     */
    public final boolean isTaskDetailActivityActive() {
        FragmentActivity activity = getActivity();
        // When the fragment is detached, getActivity is null and the instanceof test yields false.
        return activity instanceof PickupTaskDetailActivity
                && ((PickupTaskDetailActivity) activity).isCheckInPending();
    }

    @Override
    public Single<Result<PagingBean<PickupShopBean>>> loadPagingBean(int page, int pageSize, boolean isForceFetch) {
        if (TextUtils.isEmpty(pickupTaskId)) {
            // An empty page with code 0, built without touching the cache or the network.
            return Single.just(new Result<>(PagingBean.fromList(null), 0));
        }

        return PickupTaskCacheManager
                .queryTaskMultiShopDetail(pickupTaskId, shopSearchType, page, pageSize)
                .flatMap(shopPagingRespResult -> {
                    if (shopPagingRespResult.isStrictSuccess()) {
                        // On a cache hit, the task's shop summary supplies the in-progress and
                        // done shop counts, which are posted as a PickupCountPairEvent. A missing
                        // summary is only logged, and the page is still returned.
                        PickupShopBean shopBean =
                                PickupTaskCacheManager.queryShopByTaskId(pickupTaskId);
                        if (shopBean != null) {
                            PickupCountPairEvent event = new PickupCountPairEvent(shopBean.getInProgressShopCount(), shopBean.getDoneShopCount());
                            EventBus.getDefault().post(event);
                        } else {
                            LegacyLogUtils.logInfo(" getPagingData queryShopByTaskId empty");
                        }
                        return Single.just(new Result<>(
                                PagingBean.fromList(shopPagingRespResult.data.finalList),
                                shopPagingRespResult.retcode,
                                shopPagingRespResult.message
                        ));
                    } else {
                        return loadShopPage(page, pageSize);
                    }
                });
    }

    @Override
    public Single<Result<PagingBean<PickupShopBean>>> loadPagingBeanByType(int page, int pageSize, PagingType type) {
        if (type == PagingType.SWIPE_REFRESH) {
            return loadShopPage(page, pageSize);
        } else {
            return loadPagingBean(page, pageSize, type.isForceFetch());
        }
    }

    /**
     * Network loader. On strict success it posts the paging event built from the response and
     * takes its list. On failure the list stays null, and PagingBean.fromList receives null, as on
     * the empty-task path.
     */
    public final Single<Result<PagingBean<PickupShopBean>>> loadShopPage(int page, int pageSize) {
        return NetworkManager.getInstance().getShortTimeoutService()
                .getPickupTaskShopList(pickupTaskId, shopSearchType, page, pageSize).map(resp -> {
                    List<PickupShopBean> shopBeanList = null;
                    if (resp.isStrictSuccess()) {
                        EventBus.getDefault().post(PickupHelper.buildShopPagingEvent(resp.data));
                        shopBeanList = resp.data.getList();
                    }
                    // With offline mode enabled, the response data is saved under the same task id
                    // and search type used for the request.
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskCacheManager.savePickupTaskShopList(resp.data, pickupTaskId, shopSearchType);
                    }
                    return new Result<>(PagingBean.fromList(shopBeanList), resp.retcode, resp.message);
                });
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<PickupShopBean> builder) {
        builder.setEndOnLoadMore(false);
        builder.setLayoutResId(PickupLayoutRes.pickup_layout_empty_view);
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<PickupShopBean> bean) {
        getBinding().recyclerView.post(() ->
                notifyScrollRange(getBinding().recyclerView.computeVerticalScrollRange()));
        // Only force-fetch types go on. Of those, only EMPTY_REFRESH stops the timer started in
        // initView.
        if (!type.isForceFetch()) {
            return;
        }
        if (type == PagingType.EMPTY_REFRESH) {
            BizTracker.stopEvent(FeatureToggles.isPickupOfflineModeEnabled() ? "fm_offline_task_detail_page_multi_shop_info_loading_duration"
                    : "fm_task_detail_page_multi_shop_info_loading_duration", true);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent updateEvent = (TabUpdateEvent) event;
            int arg = updateEvent.getArg();
            if (updateEvent.getEvent() == 105
                    && (arg == -1 || arg == shopSearchType)) {
                setLoadMoreEnabled(true);
            } else if (updateEvent.getEvent() == 105
                    && arg == 100 && getPagingHelper() != null) {
                getPagingHelper().load(PagingType.SWIPE_REFRESH);
            }
        }
    }

    /////////////////// 引导气泡 ////////////////
    public View anchorView;

    /**
     * Runs only with an anchor set and guide flag 2 not yet recorded. The flag is written before
     * the guide is built, so the guide appears at most once for as long as the stored flag
     * persists. Page one highlights the anchor and page two the view passed in from the first row.
     */
    public final void showUserGuide(@NonNull View batchInfo) {
        if (anchorView == null || CacheAccess.AppSettings.isPickupGuideFlagShown(2)) {
            return;
        }
        CacheAccess.AppSettings.updatePickupGuideFlags(2, true);

        GuideBuilder builder = UserGuide.with(requireActivity());
        builder.setLabel("label_always_show");
        builder.setAlwaysShow(true);

        BubbleConfig stepOne = BubbleConfig.newInstance();
        // Step one highlights the anchor given through setAnchorView. Step two highlights the
        // divider of the first row. Each bubble sits above its view; tv_next goes on.
        stepOne.setLayout(PickupLayoutRes.layout_simple_bubble, ViewIdResources.popup_bubble);
        stepOne.addHighlight(anchorView, new BubbleOffset(BubbleOffset.CENTER, BubbleOffset.ABOVE), 16, 8);
        stepOne.setNextViewId(ViewIdResources.tv_next);
        stepOne.setCancelOnTouchOutside(false);
        // Hides the close icon and shows the "1/2" step counter, so the bubble can only be left
        // through tv_next.
        stepOne.setOnLayoutInflatedListener((view, bubble) -> {
            view.findViewById(ViewIdResources.iv_close).setVisibility(View.GONE);
            view.findViewById(ViewIdResources.ll_sequence).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ViewIdResources.tv_sequence)).setText("1/2");
            ((TextView) view.findViewById(ViewIdResources.tv_msg)).setText(PickupStringIds.pickup_msg_pup_guide_one);
        });
        builder.addGuidePage(stepOne);

        BubbleConfig stepTwo = BubbleConfig.newInstance();
        stepTwo.setLayout(PickupLayoutRes.layout_simple_bubble, ViewIdResources.popup_bubble);
        stepTwo.addHighlight(batchInfo, new BubbleOffset(BubbleOffset.CENTER, BubbleOffset.ABOVE), 16, 8);
        stepTwo.setNextViewId(ViewIdResources.tv_next);
        stepTwo.setCancelOnTouchOutside(false);
        // The same bubble layout as step one, but the counter reads "2/2" and the next button is
        // relabelled with the got_it text, since it ends the guide.
        stepTwo.setOnLayoutInflatedListener((view, bubble) -> {
            view.findViewById(ViewIdResources.iv_close).setVisibility(View.GONE);
            view.findViewById(ViewIdResources.ll_sequence).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ViewIdResources.tv_sequence)).setText("2/2");
            ((TextView) view.findViewById(ViewIdResources.tv_next)).setText(PickupStringIds.got_it);
            ((TextView) view.findViewById(ViewIdResources.tv_msg)).setText(PickupStringIds.pickup_msg_pup_guide_two);
        });
        builder.addGuidePage(stepTwo);
        builder.show();
        // Clearing the anchor makes any later first-row bind return early from showUserGuide.
        anchorView = null;
    }

    public void setAnchorView(@Nullable View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the anchor when the views are destroyed, because it may belong to a view
        // hierarchy that no longer exists.
        anchorView = null;
    }

    /**
     * ScrollView 通知滚动范围
     */
    public final void notifyScrollRange(int scrollRange) {
        // Without a registered listener the measured range is dropped.
        if (null != scrollRangeListener) {
            scrollRangeListener.onScrollRangeChanged(scrollRange);
        }
    }

    /**
     * Receives the RecyclerView's computed vertical scroll range after each successful page load.
     */
    public interface ScrollRangeListener {
        void onScrollRangeChanged(int scrollRange);
    }

    public ScrollRangeListener scrollRangeListener;

    public void setScrollRangeListener(@NonNull ScrollRangeListener listener) {
        this.scrollRangeListener = listener;
    }

    /**
     * Binds the ASF total and its expand toggle. The expanded state lives on the bean rather than
     * on the view, so it survives rebinding and recycling.
     */
    public final void bindAsfAmount(@NonNull PickupLayoutShopDetailBinding binding,
                                    @NonNull PickupShopBean bean,
                                    Context context) {
        double totalPaidAsfAmount = bean.getTotalPaidAsfAmount();
        // Only a positive total counts as having an amount. Zero or a negative value shows "0"
        // with no arrow and disables the toggle.
        boolean isHasAsfAmount = totalPaidAsfAmount > 0;
        boolean expandedNow = bean.isExpanded();
        binding.cbAsfAmountValue.setText(isHasAsfAmount ? FormatUtils.formatAmountTwoDecimals(totalPaidAsfAmount, true) : String.valueOf(0));
        binding.cbAsfAmountValue.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                isHasAsfAmount ? ContextCompat.getDrawable(context, expandedNow ? DrawableRes2.selector_arrow_up : DrawableRes2.selector_arrow_up_down_16) : null,
                null);
        binding.cbAsfAmountValue.setEnabled(isHasAsfAmount);
        binding.cbAsfAmountValue.setChecked(expandedNow);
        binding.rvAsfInfo.setVisibility(expandedNow ? View.VISIBLE : View.GONE);
        binding.cbAsfAmountValue.setOnClickListener(view -> {
            // The new state is taken from the bean, not from the checkbox. It is written back
            // last, after the arrow, the checked state and the list visibility are updated.
            boolean isExpanded = !bean.isExpanded();
            Drawable drawable = ContextCompat.getDrawable(context, isExpanded ? DrawableRes2.selector_arrow_up : DrawableRes2.selector_arrow_up_down_16);
            binding.cbAsfAmountValue.setChecked(isExpanded);
            binding.rvAsfInfo.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            binding.cbAsfAmountValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            bean.setExpanded(isExpanded);
        });
    }

    /**
     * Call-log hook given to ShareHelper. It keeps the task id and shop so the chosen call or
     * message can be passed to PickupContactManager.
     */
    public static class CallLogShareCallback implements ShareHelper.ShareListener {

        public String taskId;
        public PickupShopBean bean;

        public CallLogShareCallback(String taskId, PickupShopBean bean) {
            this.taskId = taskId;
            this.bean = bean;
        }

        @Override
        public void onChosen(@NonNull String component, String shopPhone, String message) {
            // The final flag is true only when the chosen component equals the fixed component
            // string. Any other component, including an empty one, passes false.
            PickupContactManager.getInstance().handleCallMsgAction(taskId, bean, shopPhone, message, "com.dalveren.fms.choose.message".equals(component));
        }
    }
}
