/*
 * Lets the user pick a message template for a set of delivery orders, then opens
 * AdjustMessageActivity with the choice. start() checks the cached templates and either opens the
 * editor at once or launches this page, passing the orders as JSON and the phone number as intent
 * extras. onCreate parses those extras, sets up an empty template list and the write-message
 * button, then calls loadTemplateData. That method zips the template config with the orders,
 * reloading the orders when any lacks a tracking number, and fills templates into the orders on
 * the io thread. On the main thread it rebuilds the adapter and the order status header, and a
 * FinishPageEvent closes the page.
 */
package com.dalveren.spx.delivery.ui.activity.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.FinishPageEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.config.MessageTemplateModel;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.adapter.ChatOrderStatusAdapter;
import com.dalveren.spx.base.utils.ChatUtils;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.databinding.ActivitySelectMessageTemplateBinding;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMessageTemplateActivity extends BaseViewBindingActivity<ActivitySelectMessageTemplateBinding> {

  /**
   * Starts empty from initTemplateList and is replaced by a new instance after each successful
   * load.
   */
  private MessageTemplateAdapter templateAdapter;

  /**
   * Parsed from the intent JSON and swapped for the reloaded list after a successful load;
   * queryOrderListForTemplates iterates it, so it must be non-null once onCreate passes the parse
   * check.
   */
  private List<DeliveryOrderBean> orders;
  private String phoneNumber;
  /**
   * Starts false, so the first header click shows the order list and switches to the up arrow.
   */
  private boolean expanded = false;

  /**
   * Opens the message editor directly when no template applies to the orders.
   */
  public static void start(
      Context context, @NonNull List<DeliveryOrderBean> orders, @NonNull String phoneNumber
  ) {
    // Only cached data is consulted here, so an empty cache also takes the direct path to the
    // editor.
    List<MessageTemplateItem> items = MessageTemplateModel.selectTemplates(
        ConfigManager.getInstance().getContactConfigModelPickupTag().getCachedData(), orders);
    if (CollectionUtils.isEmpty(items)) {
      // The same kind of blank id-0 item that the write-message button passes, so the editor opens
      // as it would from that button.
      MessageTemplateItem item = new MessageTemplateItem();
      item.setId(0L);
      AdjustMessageActivity.start(context, orders, item, phoneNumber);
    } else {
      Intent intent = new Intent(context, SelectMessageTemplateActivity.class);
      // The key must match the one read back in onCreate.
      intent.putExtra("order_item_bean_list", JsonUtils.toJson(orders));
      intent.putExtra("message_phone_number", phoneNumber);
      context.startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // Registered before the parse check, so the unregister in onDestroy has a matching
    // registration even when onCreate finishes early.
    EventBus.getDefault().register(this);
    orders = JsonUtils.parseList(getIntent().getStringExtra("order_item_bean_list"),
        DeliveryOrderBean.class);
    // A null list means the extra could not be turned into orders; the page shows a toast and
    // closes without setting up the list or loading.
    if (orders == null) {
      ToastUtils.showShortToast(R.string.internal_error);
      finish();
      ActivityLifecycleManager.createEnd(this);
      return;
    }
    phoneNumber = getIntent().getStringExtra("message_phone_number");
    // The adapter is attached before loading starts, so the list is never without an adapter while
    // data is fetched.
    initTemplateList();
    loadTemplateData();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Any posted FinishPageEvent closes this page, delivered on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FinishPageEvent event) {
    finish();
  }

  @Override
  protected void onRestart() {
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  /**
   * Runs after each successful load, binding a fresh ChatOrderStatusAdapter to the current orders;
   * the header click toggles the order list and the arrow icon.
   */
  private void initOrderStatusView() {
    ChatOrderStatusAdapter chatOrderStatusAdapter = new ChatOrderStatusAdapter(this);
    chatOrderStatusAdapter.bindToRecyclerView(getBinding().orderListView);
    ChatUtils.bindOrderStatusHeader(this, orders, chatOrderStatusAdapter,
        getBinding().orderListView, getBinding().orderHeaderLayout, getBinding().space,
        getBinding().orderListText, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Example: when expanded is true, the list is hidden, the flag becomes false, and the
            // down arrow is shown.
            if (expanded) {
              getBinding().orderListView.setVisibility(View.GONE);
            } else {
              getBinding().orderListView.setVisibility(View.VISIBLE);
            }
            expanded = !expanded;
            getBinding().dropDownIcon
                .setImageResource(expanded ? R.drawable.ic_arrow_up_16
                    : R.drawable.ic_arrow_down_16);
          }
        });
  }

  private void initTemplateList() {
    templateAdapter = new MessageTemplateAdapter(orders, phoneNumber);
    getBinding().recyclerView.setAdapter(templateAdapter);
    // Created once; the listener reads the orders field at click time, so it sees the list as it
    // stands after a reload.
    final MessageTemplateItem item = new MessageTemplateItem();
    item.setId(0L);
    getBinding().writeMessageLayout
        .setOnClickListener(v -> AdjustMessageActivity.start(v.getContext(), orders, item, phoneNumber));
  }

  @SuppressLint("AutoDispose")
  private void loadTemplateData() {
    // Cleared by doFinally, which runs on both success and error.
    setLoadingVisible(true);
    final MessageTemplateModel messageTemplatesConfig = ConfigManager
        .getInstance().getContactConfigModelPickupTag();

    // defer delays the cache read until subscription, so it happens on the io scheduler.
    addDisposables(Single.zip(Single.defer(() -> {
              List<MessageTemplateItem> items = messageTemplatesConfig
                  .getCachedData();

              if (!CollectionUtils.isEmpty(items)) {
                return Single.just(new Result<>(items));
              } else {
                // Only when the cache is empty are the templates loaded instead.
                return messageTemplatesConfig.load(6);
              }
            }),
            queryOrderListForTemplates(), (result, result1) -> {
              if (!result.isSuccess()) {
                return new Result<Pair<List<MessageTemplateItem>, List<DeliveryOrderBean>>>(
                    null,
                    result.retcode, result.message
                );
              }
              if (!result1.isSuccess()) {
                return new Result<Pair<List<MessageTemplateItem>, List<DeliveryOrderBean>>>(
                    null,
                    result1.retcode, result1.message
                );
              }
              return new Result<>(new Pair<>(result.data, result1.data));
            }).doOnSuccess(result -> {
              if (result.isStrictSuccess()) {
                DeliveryOrderUtils
                    .fillMessageTemplates(result.data.second, result.data.first);
              }
            }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> setLoadingVisible(false))
        .subscribe(result -> {
              if (result.isStrictSuccess()) {
                // Templates are selected against the orders just filled, which may be the reloaded
                // list.
                List<MessageTemplateItem> list = MessageTemplateModel.selectTemplates(
                    result.data.first,
                    result.data.second
                );
                // A new adapter is needed because MessageTemplateAdapter keeps its orders in a
                // final field.
                templateAdapter = new MessageTemplateAdapter(result.data.second, phoneNumber);
                getBinding().recyclerView.setAdapter(templateAdapter);
                templateAdapter.replaceData(list);
                // The write-message click reads this field when clicked, so it gets the reloaded
                // orders; the template adapter is rebuilt with the same list.
                this.orders = result.data.second;
                initOrderStatusView();
              } else {
                // A failed result from either source is reported here, while a thrown error goes
                // to the consumer below.
                ApiErrorHelper.reportResult(result);
              }
            },
            e -> {
              // A thrown error, such as one from the order download, is logged and shown; the
              // loading view is still hidden by doFinally.
              LogUtils.logError("get config error:", e);
              ApiErrorHelper.showThrowable(e);
            }));
  }

  // Uses the given orders when all have tracking numbers, otherwise reloads them
  private Single<Result<List<DeliveryOrderBean>>> queryOrderListForTemplates() {
    // Example: with three orders where the second has an empty tracking number, the loop stops at
    // index 1 and all three shipment ids are downloaded again.
    boolean filledTrackingId = true;
    for (int i = 0; i < orders.size(); i++) {
      if (orders.get(i).getSlsTrackingNumber() == null
          || orders.get(i).getSlsTrackingNumber().isEmpty()) {
        filledTrackingId = false;
        break;
      }
    }
    if (filledTrackingId) {
      return Single.just(new Result<>(orders));
    }
    List<String> orderSnList = new ArrayList<>();
    for (DeliveryOrderBean orderBean : orders) {
      orderSnList.add(orderBean.getShipmentId());
    }
    DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
    builder.setSceneId("message_template");
    builder.setOrderIds(orderSnList);
    // doOnError only logs; the error still flows through zip to the error consumer in
    // loadTemplateData.
    return DeliveryDownloadJob.downloadExpressList(builder.build()).doOnError(throwable -> {
      Logger.error("DeliveryOffline", String.valueOf(throwable));
    }).map(result -> {
      // A failure keeps retcode and message with null data, so the zip function can pass them on.
      if (result.isStrictSuccess()) {
        return new Result<>(result.data.getDoList());
      } else {
        return new Result<>(null, result.retcode, result.message);
      }
    });
  }

  /**
   * Each row shows the formatted template content and its name, if any; tapping a row opens the
   * editor with that template, the adapter's orders and the phone number.
   */
  public static class MessageTemplateAdapter extends
      BaseQuickAdapter<MessageTemplateItem, BaseViewHolder> {

    private final List<DeliveryOrderBean> orders;
    private final String phoneNumber;

    public MessageTemplateAdapter(@NonNull List<DeliveryOrderBean> orders, String phoneNumber) {
      super(R.layout.item_message_template);
      this.orders = orders;
      this.phoneNumber = phoneNumber;
    }

    @Override
    protected void convert(
        @NonNull BaseViewHolder helper, MessageTemplateItem item
    ) {
      helper.setText(R.id.tv_content, item.getFormattedContent());
      String templateName = item.getTemplateName();
      // The title view is only set when the name has text.
      if (!TextUtils.isEmpty(templateName)) {
        helper.setText(R.id.tv_template_title, templateName);
      }
      helper.itemView.setOnClickListener(
          v -> AdjustMessageActivity.start(v.getContext(), orders, item, phoneNumber)
      );
    }
  }


}
