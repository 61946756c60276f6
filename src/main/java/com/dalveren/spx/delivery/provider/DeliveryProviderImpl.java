package com.dalveren.spx.delivery.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.utils.DatabaseMigrationUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.presenter.ExpressListPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.event.OrderIdsEvent;
import com.dalveren.spx.delivery.event.TaskRefreshEvent;
import com.dalveren.spx.delivery.helper.DatabaseManager;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.manager.RecipientDocValidator;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SequenceReportStore;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sync.RecipientOtpTimesSyncRepo;
import com.dalveren.spx.delivery.ui.activity.DetailPageActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.ScanActivity;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;
import com.dalveren.spx.delivery.utils.CollectionResultUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.spx.delivery.utils.RecipientCpfRepository;
import com.dalveren.spx.offline.scheduler.JobManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter looks this provider up by this path, so changing it breaks callers that navigate to the
 * path.
 */
@Route(path = "/delivery/provider/delivery")
public class DeliveryProviderImpl implements IDeliveryProvider {

    @Override
    public void refreshHomePage() {
        // Runs contact-record reporting, then resets smart-sort scope and recommended sort, then
        // wipes the cache database tables; the cache DB object is cast to RoomDatabase, so that
        // cast fails if it is not a Room database.
        ContactRecordManager.reportWhenLogout();
        // 清空筛选的数据
        SmartSortManager.resetScope();
        // 清空推荐排序配置的数据
        RecommendSortOrderManager.getInstance().clearSort();
        // 清空历史数据缓存
        DatabaseMigrationUtils.clearAllDbTables((RoomDatabase) DatabaseManager.getInstance().getCacheDatabase().getDB());
    }

    @Override
    public void loadHomePage() {
        ContactRecordManager.getInstance().handleSyncSignal();
    }

    @Override
    public void displayOrderImages(List<String> shipmentIds, ImageView chatIv,
                                   ImageView callIv, String scene, CommonActivity recordActivity,
                                   @Nullable DeliveryOrderBean orderInfo, boolean queryOnNetwork) {
        ChatAvailabilityUtil.bindStatusIconsForList(shipmentIds, chatIv, callIv, scene, recordActivity, orderInfo, queryOnNetwork);
    }

    @Override
    public void bindDeliveryOrders(@NonNull Context context, List<DeliveryOrderBean> orderList) {
        // Requires a non-empty list: the receiver phone of the first order is used for the whole
        // list, and an empty list throws on get(0).
        MessageNavigationUtil.openMessageTemplates(context, orderList, orderList.get(0).getReceiverPhone());
    }

    @Override
    public Single<Result<Integer>> fetchPendingCount() {
        return new ExpressListPresenter(null, 0).requestExpressList(0, 0, false, 0, 0, 1, null, null)
                .map(new Function<Result<ExpressTransformInfo>, Result<Integer>>() {
                    @Override
                    public Result<Integer> apply(@NonNull Result<ExpressTransformInfo> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            return new Result<>(result.data.getTodoNumber());
                        } else {
                            return new Result<>(null, result.retcode, result.message);
                        }
                    }
                });

    }


    @Override
    public void applyMessageTemplates(@NonNull List<DeliveryOrderBean> orderList, List<MessageTemplateItem> templateItemList) {
        DeliveryOrderUtils.fillMessageTemplates(orderList, templateItemList);
    }

    @Override
    public String getOrderLabel(DeliveryOrderBean ordBean) {
        return DeliveryOrderUtils.getRescheduleTimeText(ordBean);
    }

    @Override
    public void startDeliveryBatch(@NonNull Context context, @NonNull List<DeliveryOrderBean> orderList, String recordScene, boolean fromDriverClick) {
        MessageNavigationUtil.navigateToMessage(context, orderList, recordScene, fromDriverClick);
    }

    @Override
    public void openDeliveryDetail(@NonNull Context context, DeliveryOrderBean orderBean) {
        // orderBean is dereferenced for its receiver phone, so a null bean throws here.
        MessageNavigationUtil.openMessageForOrder(context, orderBean, orderBean.getReceiverPhone());
    }

    @Override
    public void submitBatchUpdate(@NonNull List<String> orderList, String scene, DeliveryOrderBean orderInfo, boolean isDriverPhone, boolean pushSequence) {
        // An empty list means a single-order change built from scene and orderInfo; a non-empty
        // list refreshes those orders and honours pushSequence.
        if (orderList.isEmpty()) {
            RecommendSortOrderManager.getInstance().handleOrderChanged(scene, orderInfo, isDriverPhone, true);
        } else {
            RecommendSortOrderManager.getInstance().handleOrdersRefresh(orderList, pushSequence, isDriverPhone);
        }
    }

    @Override
    public boolean isDeliveryEnabled() {
        // Delivery is treated as enabled exactly when the sequence report store says a sequence
        // can be reported.
        return SequenceReportStore.canReportSequence();
    }

    @Override
    public void submitOrderUpdate(@NonNull UpdateOrderModel model, @NonNull List<String> shipmentIds, DeliveryOrderBean orderBean, boolean skipSync, boolean fromProof) {
        // The given shipment IDs are passed as the success list together with the order bean, and
        // the repository performs the update.
        UpdateOrderInfo updateOrderInfo = new UpdateOrderInfo();
        updateOrderInfo.setSuccessList(shipmentIds);
        updateOrderInfo.setOrderBean(orderBean);
        LastMileRepository.getInstance().updateOrder(model, updateOrderInfo, skipSync, fromProof);
    }

    @Override
    public void markOrderSynced(@NonNull String shipmentId, boolean success) {
        DeliveryOrderBean deliveryOrderBean = LastMileRepository.getInstance().getLocalDeliveryOrder(shipmentId);
        if (deliveryOrderBean != null) {
            // Success sets status 3 and failure status 4; the local order is only written back
            // when it exists locally.
            deliveryOrderBean.setStatus(success ? 3 : 4);
            LastMileRepository.getInstance().saveDeliveryOrderOffline(deliveryOrderBean);
        }

        DeliveryStoreRegistry.getInstance().getPersistentDatabase()
                .delete(WhereBuilder.create(DeliveryTodoSequenceBean.class).equals("shipment_id", shipmentId));
    }

    @Override
    public boolean hasPendingOrder(String shipmentId) {
        // Pending means the repository reports the order status as still uploading.
        return LastMileRepository.getInstance().isOrderStatusUploading(shipmentId);
    }

    @Override
    public boolean isOrderLocked(String shipmentId) {
        // An order counts as locked when its payment method is COD.
        return DeliveryOrderUtils.isCodPaymentMethod(shipmentId);
    }

    @Override
    public void saveDeliveryRecord(String tag, String cardIdentifier, String cardId, boolean isCutTime) {
        ContactRecordManager.getInstance().handleSingleCallMsgAction(tag, cardIdentifier, cardId, isCutTime);
    }

    @Override
    public void notifyOrderIds(List<String> orderIds, String refreshScene, String cardIdentifier, boolean isCutTime) {
        ContactRecordManager.getInstance().handleCallMsgAction(orderIds, refreshScene, cardIdentifier, isCutTime);
    }

    @Override
    public void openOrderDetail(@NonNull Context context, @NonNull String cardId, String recordScene) {
        DetailPageActivity.startDetailPage(context, cardId, recordScene);
    }

    @Override
    public Pair<Boolean, Boolean> checkOrderState(String tag, String cardTag, DeliveryOrderBean extraInfo) {
        return ChatAvailabilityUtil.queryFlagsWithBean(tag, cardTag, extraInfo);
    }

    @Override
    public void openOrderById(long cardId, Context context) {
        // Other account types do nothing at all, neither navigation nor events.
        if (AccountManager.getInstance().isRegionAccountTypeOneOrTwo()) {
            ExpressListActivity.startExpressList(context);
            // The list activity is started first, then three events are posted in this order: task
            // refresh, an int pair (4, 0), and the single card ID.
            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new IntPairEvent(4, 0));
            // The long card ID is boxed into a one-element immutable list.
            EventBus.getDefault().post(new OrderIdsEvent(Collections.singletonList(cardId)));
        }
    }

    @Override
    public void init(Context context) {
        // The work is handed to a background thread and init returns at once, so callers cannot
        // assume migrations or cleanup have finished.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Three persistent tables are migrated one after another, each with its own bean
                // class and its own integer argument.
                DatabaseMigrationUtils.migrateTableWithType(DeliveryTodoSequenceBean.class,
                        DeliveryStoreRegistry.getInstance().getPersistentStore(),
                        DeliveryStoreRegistry.getInstance().getPersistentDatabase(),
                        512);
                DatabaseMigrationUtils.migrateTableWithType(TodoGroupingSequenceBean.class,
                        DeliveryStoreRegistry.getInstance().getPersistentStore(),
                        DeliveryStoreRegistry.getInstance().getPersistentDatabase(),
                        1024);

                DatabaseMigrationUtils.migrateTableWithType(RecommendGroupMoveBean.class,
                        DeliveryStoreRegistry.getInstance().getPersistentStore(),
                        DeliveryStoreRegistry.getInstance().getPersistentDatabase(),
                        2048);
                // 删除过期的CPF
                RecipientCpfRepository.deleteExpiredCpf();
                // 删除过期的OTP-次数
                RecipientOtpTimesSyncRepo.deleteExpired();
            }
        });
    }

    @Override
    public void sortProofRules(Comparator<ProofRuleItem> itemComparator, String[] treeBuilderList, List<ProofRuleItem> data) {
        // Sorts data in place, so the list must be mutable; the comparator is built by the
        // DeliveryListConfig from the item comparator and the tree builder names.
        Collections.sort(data, CDiffManager.getInstance().get(DeliveryListConfig.class).buildComparator(itemComparator, treeBuilderList));
    }

    @Override
    public ProofRuleProvider createOrderUpdateTask(IProofRule optionRule, UpdateOrderModel orderModel) {
        // A new validator is created on each call; nothing is cached.
        return new RecipientDocValidator(optionRule, orderModel);
    }

    @NonNull
    @Override
    public Class<? extends ExpressBaseActivity> getHomeActivityClass() {
        return ExpressListActivity.class;
    }

    @Override
    public void launchDeliveryPage(@NonNull Context context, String filterType, String defaultActiveTab) {
        ScanActivity.launchScan(context, filterType, defaultActiveTab);
    }

    @Override
    @AnyThread
    public void updateOrderStatuses(@NonNull List<String> shipmentIds, boolean skipSync) {
        // Marked AnyThread; the shipment IDs and skipSync flag go straight to the scheduler
        // singleton.
        DeliveryScheduler.getInstance().handleDeliveryPodBound(shipmentIds, skipSync);
    }

    @Override
    @NonNull
    public Class<? extends BaseActivity> getDeliveryActivityClass() {
        return DetailPageActivity.class;
    }


    @Override
    public void recordBatch(@NonNull List<?> orderList) {
        List<FleetOrderOfflineSyncBean> beans = new ArrayList<>();
        // Items that are not FleetOrderOfflineSyncBean are silently dropped, so a list with none
        // of them passes an empty list on.
        for (Object item : orderList) {
            if (item instanceof FleetOrderOfflineSyncBean) {
                beans.add((FleetOrderOfflineSyncBean) item);
            }
        }
        // The filtered beans are cached in the scheduler with the flag set to true.
        DeliveryScheduler.getInstance().cacheDeliveredOrders(beans, true);
    }

    @NonNull
    @Override
    public JobManager getSchedulerTask() {
        // The scheduler singleton itself is returned, so callers share its state with the upload
        // code.
        return DeliveryScheduler.getInstance();
    }

    @Override
    public void handlePushCollection(@NonNull Context context, @Nullable PushShopeepayCollectionEntity entity) {
        // A null entity or an empty out-trade number is ignored without any callback.
        if (entity != null && !TextUtils.isEmpty(entity.getOutTradeNo())) {
            CollectionResultUtil.handlePushEntity(context, entity);
        }
    }
}
