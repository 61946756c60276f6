/*
 * Works out two contact flags for an order and phone from ContactRecordManager records.
 * hasChatPermission checks recorded message attempts, and hasMessagePermission checks recorded
 * phone attempts. Each one also counts a record filed under the bean's group id.
 * bindStatusIconsForList runs both checks over a list of order ids on an IO thread, then sets two
 * icons' visibility on the main thread. Its subscription is registered with the activity's
 * disposables.
 */
package com.dalveren.spx.delivery.utils;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.utils.ChatUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.manager.ContactRecordManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatAvailabilityUtil {

    @WorkerThread
    public static Pair<Boolean, Boolean> queryFlags(String orderId, String phone) {
        return queryFlagsWithBean(orderId, phone, null);
    }

    @WorkerThread
    public static Pair<Boolean, Boolean> queryFlagsWithBean(String orderId, String phone, @Nullable DeliveryOrderBean bean) {
        // First element is the phone-attempt result, second is the message-attempt result with the
        // chat-status shortcut enabled.
        return new Pair<>(
                hasMessagePermission(orderId, phone, bean),
                hasChatPermission(orderId, phone, bean, true)
        );
    }

    /**
     * With no bean, neither the chat-status shortcut nor the group-id lookup applies, so only the
     * order id's message record decides.
     */
    public static boolean isFlagged(String orderId, String phone) {
        return hasChatPermission(orderId, phone, null, true);
    }

    @WorkerThread
    public static boolean hasChatPermission(
            String orderId,
            String phone,
            @Nullable DeliveryOrderBean bean,
            boolean checkChat
    ) {
        // When a bean is given, checkChat is set and its chat status passes the toggle check, the
        // answer comes only from hasSentChatMessage and contact records are not consulted.
        if (bean != null && checkChat
                && FeatureToggles.isRequiredCountValid(bean.getChatStatus())
        ) {
            return ChatUtils.INSTANCE.hasSentChatMessage(bean);
        }
        boolean r1 = ContactRecordManager
                .getInstance()
                .isTryContactedByMsg(orderId, phone);
        // A record against the bean's group id also counts; this lookup is skipped when there is
        // no bean or its group id is null.
        boolean r2 = false;
        if (bean != null) {
            String groupId = bean.getGroupId();
            if (groupId != null) {
                r2 = ContactRecordManager
                        .getInstance()
                        .isTryContactedByMsg(groupId, phone);
            }
        }
        return r1 || r2;
    }

    public static Boolean hasMessagePermission(
            String orderId,
            String phone,
            @Nullable DeliveryOrderBean bean
    ) {
        boolean r1 = ContactRecordManager
                .getInstance()
                .isTryContactedByPhone(orderId, phone);
        // Either a phone record for the order id or one for the bean's group id makes the result
        // true.
        boolean r2 = false;
        if (bean != null) {
            String groupId = bean.getGroupId();
            r2 = ContactRecordManager
                    .getInstance()
                    .isTryContactedByPhone(groupId, phone);
        }
        return r1 || r2;
    }

    @SuppressLint("AutoDispose")
    public static void bindStatusIcons(
            String orderId, ImageView ivChat, ImageView ivCall, String phone,
            CommonActivity activity, @Nullable DeliveryOrderBean bean
    ) {
        bindStatusIconsForList(Collections.singletonList(orderId), ivChat, ivCall, phone, activity, bean, true);
    }

    @SuppressLint("AutoDispose")
    public static void bindStatusIconsForList(
            List<String> orderIds, ImageView ivChat, ImageView ivCall,
            String phone, CommonActivity activity, @Nullable DeliveryOrderBean bean,
            boolean checkChat
    ) {
        // Single.defer postpones both lookups until subscription, so they run on Schedulers.io
        // instead of the caller's thread.
        activity.addDisposables(Single.defer(() -> {
            boolean t1 = false;
            // Any single order id with a message record is enough, and the loop stops at the first
            // match. An empty list leaves both flags false, so both icons end up GONE.
            for (String orderId : orderIds) {
                if (hasChatPermission(orderId, phone, bean, checkChat)) {
                    t1 = true;
                    break;
                }
            }
            boolean t2 = false;
            for (String orderId : orderIds) {
                if (hasMessagePermission(orderId, phone, bean)) {
                    t2 = true;
                    break;
                }
            }
            // Element 0 is the phone result and drives ivChat, element 1 is the message result and
            // drives ivCall. Example: ids [A, B], where B has only a phone record, gives [true,
            // false], so ivChat is VISIBLE and ivCall is GONE.
            return Single.just(new Result<>(Arrays.asList(t2, t1)));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // If the result is not a strict success, both icons keep whatever visibility
                    // they already had.
                    if (result.isStrictSuccess()) {
                        ivChat.setVisibility(Boolean.TRUE.equals(result.data.get(0)) ? View.VISIBLE : View.GONE);
                        ivCall.setVisibility(Boolean.TRUE.equals(result.data.get(1)) ? View.VISIBLE : View.GONE);
                    }
                }));
    }

}
