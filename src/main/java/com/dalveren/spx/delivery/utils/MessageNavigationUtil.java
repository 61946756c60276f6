/*
 * Picks how a courier messages a recipient for one or more orders: a chat room, the message
 * template picker, or the share flow. navigateToMessage holds the decision, and
 * openMessageForOrder wraps one order with the chat room preferred. canUseTemplate decides whether
 * templates are allowed for the whole batch.
 */
package com.dalveren.spx.delivery.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.ui.activity.contact.SelectMessageTemplateActivity;

import java.util.Collections;
import java.util.List;

public class MessageNavigationUtil {

    /**
     * One order for which isSpOrder is true disables templates for the whole list, and so does an
     * empty or null list.
     */
    public static boolean canUseTemplate(List<DeliveryOrderBean> orders) {
        if (StringCheckUtil.isCollectionEmpty(orders)) return false;
        for (DeliveryOrderBean order : orders) {
            if (order.isSpOrder()) {
                return false;
            }
        }
        return true;
    }

    public static void openMessageTemplates(
            @NonNull Context context, @NonNull List<DeliveryOrderBean> bean,
            String num
    ) {
        SelectMessageTemplateActivity.start(context, bean, num);
    }

    public static void openMessageForOrder(
            @NonNull Context context, @NonNull DeliveryOrderBean bean,
            String num
    ) {
        navigateToMessage(context, Collections.singletonList(bean), num, true);
    }

    public static void navigateToMessage(
            @NonNull Context context, @NonNull List<DeliveryOrderBean> beans,
            String num, boolean preferChatroom
    ) {
        if (StringCheckUtil.isCollectionEmpty(beans)) {
            Logger2.warn("navigateMessageOrChatRoomActivity with empty list!");
            // With no orders, the share flow for `num` opens only when the app diff supports new
            // multiple parcels; otherwise the method just logs and returns.
            if (CDiffManager.getInstance().getDiff(IAppDiff.class).supportNewMultipleParcels()) {
                if (context instanceof Activity) {
                    ShareHelper.shareMessageFromActivity((Activity) context, num, null);

                } else {
                    ShareHelper.shareMessage(context, num, null);
                }
            }
            return;
        }
        boolean canSelectTemplate = canUseTemplate(beans);
        Logger2.info("canSelectTemplate=" + canSelectTemplate);
        // Only the first bean's chat status decides the chat room route, and only when
        // preferChatroom is set.
        if (preferChatroom && FeatureToggles.isRequiredCountValid(beans.get(0).getChatStatus())) {
            String orderId = beans.get(0).getOrderId();
            // Among several orders, the first with status 2 supplies the chat's order id,
            // otherwise the first bean's is used; the receiver always comes from the first bean.
            // Example: statuses [1, 2, 2] pick the second bean's order id.
            if (beans.size() > 1) {
                for (int x = 0; x < beans.size(); x++) {
                    if (beans.get(x).getStatus() == 2) {
                        orderId = beans.get(x).getOrderId();
                        break;
                    }
                }
            }
            ChatRoomActivity.Launcher.startAction(context, beans.get(0).getReceiverId(), null, false, orderId, canSelectTemplate);
            return;
        }
        // Reached only when the chat room route did not apply.
        if (canSelectTemplate) {
            SelectMessageTemplateActivity.start(context, beans, num);
            return;
        }

        // Records the share against the first order id and `num`. The last flag is true only when
        // the chosen action equals the message-choose action string.
        ShareHelper.ShareListener listener = (action, content, salesChannel) ->
                ContactRecordManager.getInstance().handleSingleCallMsgAction(beans.get(0).getOrderId(), num, content,
                        "com.dalveren.fms.choose.message".equals(action));
        // An Activity context uses the permission-aware share call; any other context uses the
        // plain listener variant.
        if (context instanceof Activity) {
            ShareHelper.shareMessageWithPermission((Activity) context, num, null, listener);
        } else {
            ShareHelper.shareMessageWithListener(context, num, null, listener);
        }
    }
}
