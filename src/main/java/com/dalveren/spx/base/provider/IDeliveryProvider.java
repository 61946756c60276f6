/*
 * Declares the delivery service contract, found through ARouter because it inherits IProvider by
 * way of the home page contract. Its methods open delivery screens, submit single or batch order
 * updates with proof image lists, and report whether an order is pending or locked. They also sort
 * proof rules, apply message templates and expose the JobManager used for scheduled work.
 * Threading is fixed only where annotated: checkOrderState runs off the main thread, while
 * recordBatch and updateOrderStatuses accept calls from any thread.
 */
package com.dalveren.spx.base.provider;

import android.content.Context;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.offline.scheduler.JobManager;

import java.util.Comparator;
import java.util.List;

public interface IDeliveryProvider extends IHomePageProvider {

  void sortProofRules(Comparator<ProofRuleItem> comparator, String[] keys, List<ProofRuleItem> list);

  void startDeliveryBatch(
      @NonNull Context context, @NonNull List<DeliveryOrderBean> beanList, String source, boolean flag);

  void launchDeliveryPage(@NonNull Context context, String orderNumber, String source);

  void bindDeliveryOrders(@NonNull Context context, List<DeliveryOrderBean> list);

  void notifyOrderIds(List<String> list, String source, String remark, boolean flag);

  /**
   * The push entity is nullable, so an implementation must cope with a push that carries no
   * collection payload.
   */
  void handlePushCollection(
      @NonNull Context context,
      @Nullable PushShopeepayCollectionEntity pushShopeepayCollectionEntity);

  boolean hasPendingOrder(String orderNumber);

  boolean isDeliveryEnabled();

  void openOrderById(long orderId, Context context);

  /**
   * Non-null by contract, so callers can use the returned activity class without a null check.
   */
  @NonNull
  Class<? extends BaseActivity> getDeliveryActivityClass();

  ProofRuleProvider createOrderUpdateTask(
      IProofRule iProofRule,
      com.dalveren.spx.base.model.UpdateOrderModel updateOrderModel);

  /**
   * The wildcard list lets callers pass beans of any declared element type, and no thread switch
   * is needed before calling.
   */
  @AnyThread
  void recordBatch(@NonNull List<?> deliveryOrderBeans);

  void openOrderDetail(@NonNull Context context, @NonNull String orderNumber, String source);

  void openDeliveryDetail(
      @NonNull Context context, DeliveryOrderBean deliveryOrderBean);

  void displayOrderImages(
      List<String> proofImages,
      ImageView leftImageView,
      ImageView rightImageView,
      String codFailedTip,
      CommonActivity activity,
      @Nullable DeliveryOrderBean orderBean,
      boolean showCodFailed);

  /**
   * Requires a non-null update model and image list. submitBatchUpdate takes a free-text comment
   * in place of the model, and both share the skipRequest and isBatch flags.
   */
  void submitOrderUpdate(
      @NonNull com.dalveren.spx.base.model.UpdateOrderModel updateOrderModel,
      @NonNull List<String> proofImages,
      DeliveryOrderBean orderBean,
      boolean skipRequest,
      boolean isBatch);

  void submitBatchUpdate(
      @NonNull List<String> proofImages,
      String comment,
      DeliveryOrderBean orderBean,
      boolean skipRequest,
      boolean isBatch);

  String getOrderLabel(DeliveryOrderBean orderBean);

  boolean isOrderLocked(String orderNumber);

  @WorkerThread
  Pair<Boolean, Boolean> checkOrderState(
      String orderNumber, String source, DeliveryOrderBean orderBean);

  void markOrderSynced(@NonNull String orderNumber, boolean shouldLock);

  void applyMessageTemplates(@NonNull List<DeliveryOrderBean> orderList, List<MessageTemplateItem> list);

  void saveDeliveryRecord(String orderId, String qrCode, String remarks, boolean isMarkAsLost);

  @AnyThread
  void updateOrderStatuses(@NonNull List<String> orderNumberList, boolean inMain);

  /**
   * Non-null by contract, so callers can use the returned JobManager directly.
   */
  @NonNull
  JobManager getSchedulerTask();
}
