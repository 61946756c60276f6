/*
 * Lets the user edit a message to the buyer of one or more delivery orders and send it through
 * another app. start packs the orders as JSON, plus the template and the phone number, into the
 * intent. onCreate unpacks them, builds the views and registers ChosenComponentReceiver. The text
 * watcher keeps messageContent, the length counter and the confirm button in sync with the edit
 * box, and confirming hands the text to ShareHelper. When the broadcast carrying the chosen
 * component arrives, one message record per order is saved for offline sync, the contact action
 * goes to ContactRecordManager, and the screen finishes.
 */
package com.dalveren.spx.delivery.ui.activity.contact;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.event.KeyStringEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.databinding.ActivityAdjustMessageBinding;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AdjustMessageActivity extends BaseViewBindingActivity<ActivityAdjustMessageBinding> {

    /**
     * A template id of 0 means a message with no template; initViews, onConfirmClicked and
     * recordMessagesForApp all branch on it.
     */
    public MessageTemplateItem messageTemplate;
    /**
     * Mirrors the edit box through the text watcher. It starts empty, so back-press and the record
     * guard see no content until the user types or a template fills the box.
     */
    private String messageContent = "";

    private List<DeliveryOrderBean> orderList;

    private String phoneNumber;

    /**
     * Registered in onCreate only after the intent data passes its check, so onDestroy unregisters
     * it only when it is non-null.
     */
    public ChosenComponentReceiver messageReceiver = null;

    public static void start(
        Context context,
        @NonNull List<DeliveryOrderBean> orderList,
        @NonNull MessageTemplateItem messageTemplateItem,
        @NonNull String phoneNumber
    ) {
        Intent intent = new Intent(context, AdjustMessageActivity.class);
        intent.putExtra("message_template_item", messageTemplateItem);
        intent.putExtra("message_phone_number", phoneNumber);
        // Orders travel as a JSON string and are parsed back with JsonUtils.parseList in onCreate.
        // The extra keys used here must match the ones read there.
        intent.putExtra("order_item_bean_list", JsonUtils.toJson(orderList));
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        getBinding().commonTitle.setOnBackClickListener(v -> onBackPressed());

        // Joins every tracking number with commas; for example, orders A1, B2 and C3 give
        // "A1,B2,C3". Because orderList.get(0) is read here, the list must hold at least one
        // order.
        StringBuilder trackingNumbers = new StringBuilder(orderList.get(0).getTrackingNumber());
        if (orderList.size() > 1) {
            for (int i = 1; i < orderList.size(); i++) {
                trackingNumbers.append(",").append(orderList.get(i).getTrackingNumber());
            }
        }
        getBinding().tvTrackingNumber.setContent(trackingNumbers.toString());
        getBinding().tvBuyerName.setText(orderList.get(0).getReceiverName());
        getBinding().tvBuyerPhone.setText(phoneNumber);

        // Starts at 0/2048 to match the empty edit box before any text is set.
        getBinding().tvContentCount.setText("0/2048");
        getBinding().etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                messageContent = s.toString();
                getBinding().tvContentCount.setText(messageContent.length() + "/2048");
                // Confirm is enabled only while the text is non-empty, so the button cannot send
                // an empty message.
                getBinding().btnConfirm.setEnabled(messageContent.length() > 0);
            }
        });
        // Without a template, the box stays empty and the keyboard opens after 50 ms. With one,
        // the box is filled by setText after the watcher is attached, so the watcher updates
        // messageContent, the counter and the confirm button.
        if (messageTemplate.getId() == 0) {
            Logger2.info("AdjustMessageActivity", "init content no template");
            getBinding().etContent.postDelayed(() -> {
                getBinding().etContent.requestFocus();
                ViewUtils.showSoftInput(getBinding().etContent);
            }, 50);

        } else {
            Logger2.info("AdjustMessageActivity", "init content with template: " + messageTemplate.getFormattedContent());
            getBinding().etContent.setText(messageTemplate.getFormattedContent());
        }

        getBinding().btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void onBackPressed() {
        // Unsent text asks for confirmation first: cancel only dismisses the dialog, and confirm
        // finishes the activity.
        if (!TextUtils.isEmpty(messageContent)) {
            new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_notification)
                    .setTextResource(ViewIds.tv_message, DeliveryStringIds.lm_msg_confirm_leave_message)
                    .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                    .bindDismissClick(ViewIds.tv_cancel, null)
                    .bindDismissClick(ViewIds.tv_confirm, v -> finish())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    public void onConfirmClicked(View view) {
        // The analytics event name depends on whether a template was used, and sharing happens
        // either way.
        if (messageTemplate != null) {
            trackEvent(messageTemplate.getId() == 0 ? "send_message_without_template" : "send_message_with_template");
        }
        ShareHelper.shareMessageFromActivity(this, phoneNumber, messageContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        orderList = JsonUtils.parseList(getIntent().getStringExtra("order_item_bean_list"), DeliveryOrderBean.class);
        messageTemplate = (MessageTemplateItem) getIntent().getSerializableExtra("message_template_item");
        phoneNumber = getIntent().getStringExtra("message_phone_number");
        // Only the order list and the template are required here. A failed check finishes the
        // activity and still pairs createEnd with createBegin.
        if (orderList == null || messageTemplate == null) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViews();

        messageReceiver = new ChosenComponentReceiver();
        // The receiver listens for this action string, and its onReceive completes the flow by
        // recording the messages and finishing.
        registerReceiver(messageReceiver, new IntentFilter("com.dalveren.fms.choose.message"));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. For request code 4101, the current text is
        // shared through ShareHelper.shareMessage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 4101:
                    ShareHelper.shareMessage(this, phoneNumber, messageContent);
                    break;
            }
        }
    }

    @Override
    public void onRestart() {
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

    /**
     * Declared as an inner class so it can read the activity's orderList and phoneNumber. It does
     * nothing when the list is null or the intent has no extras.
     */
    public class ChosenComponentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderList == null) {
                return;
            }

            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing chosen component leaves packageName null. Messages are still recorded,
                // with the app flag at 0, and the null is passed on to ContactRecordManager.
                ComponentName component = extras.getParcelable(Intent.EXTRA_CHOSEN_COMPONENT);
                String packageName;
                if (component != null) {
                    packageName = component.getPackageName();
                } else {
                    packageName = null;
                }

                // Records are saved before the contact action is reported, and
                // recordMessagesForApp also finishes the activity.
                recordMessagesForApp(packageName);
                List<String> trackingNumbers = new ArrayList<>();
                for (DeliveryOrderBean order : orderList) {
                    trackingNumbers.add(order.getTrackingNumber());
                }
                // All tracking numbers go in one call, with the last argument fixed to true.
                ContactRecordManager.getInstance().handleNewCallMsgAction(trackingNumbers, phoneNumber, packageName, true);
            }
        }
    }

    private void recordMessagesForApp(String packageName) {
        // Records are written only when the orders, a template and non-empty text all exist. For
        // example, a template with id 7 sent unchanged gives isManual 0, and the same template
        // edited gives 1.
        if (orderList != null && messageTemplate != null && !TextUtils.isEmpty(messageContent)) {
            // 0 when a template was sent unchanged, otherwise 1
            int isManual = messageTemplate.getId() != 0 && Objects.equals(messageTemplate.getFormattedContent(), messageContent)
                    ? 0
                    : 1;
            // Writes one record per order, each with the same text and manual flag. The app flag
            // is 1 only for the single package name checked, and server time is converted from
            // milliseconds to seconds for each record.
            for (DeliveryOrderBean orderItemBean : orderList) {
                MessageRecordSyncBean messageRecord = new MessageRecordSyncBean(messageTemplate.getId(),
                        orderItemBean.getTrackingNumber(),
                        orderItemBean.getStatus(),
                        messageContent,
                        isManual,
                        "com.whatsapp".equals(packageName) ? 1 : 0,
                        TimeUnit.MILLISECONDS.toSeconds(NetClient.getServerTime())
                );
                LegacyLogUtils.logVerbose("enqueueMessageRecord msg:" + messageRecord);
                OfflineSyncManager.getInstance().getMessageRecordController().save(messageRecord);
            }
        }

        // Finishing and posting the event happen whether or not records were saved. The event
        // carries the first order's receiver id.
        finish();
        EventBus.getDefault().post(new KeyStringEvent(orderList.get(0).getReceiverId()));
    }
}
