/*
 * Turns an order's delivery-instruction codes into localized tag text, shows that text on
 * TextViews, and decides whether a phone call may go ahead. Contact type 1 maps to the do-not-call
 * tag and 2 to the call tag. Receive types 1, 2 and 3 map to the door, buyer-must-receive and
 * receptionist tags. The same-address helpers reduce a list of orders to one tag by a fixed
 * priority. Before a call runs, guardCallWithList uses the cached config switch to choose between
 * blocking a do-not-call order with a toast and asking for confirmation in a dialog.
 */
package com.dalveren.spx.delivery.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.ColorRes2
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.bean.DeliveryOrderTagInfo
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo
import com.dalveren.spx.delivery.diff.DeliveryListConfig
import com.dalveren.spx.ui.widget.dialog.FluentDialog

object DeliveryInstructionUtil {
    // Remote config switch: hard block forbids calling instead of asking for confirmation
    private val supportHardBlock: Boolean by lazy {
        // Lazy means the config is read once, on first access, and that value is reused for the
        // lifetime of the object.
        CDiffManager.getInstance().getDiff(DeliveryListConfig::class.java).isEnableLoadMore
    }

    @JvmStatic
    fun getContactTypeText(dIContactType: Int): String? {
        // Any code other than 1 or 2 yields null, so callers treat it as having no tag.
        val resId = when (dIContactType) {
            1 -> DeliveryStringIds.tag_do_not_call
            2 -> DeliveryStringIds.tag_call
            else -> null
        }
        return resId?.let { AppContextHolder.getString(it) }
    }

    @JvmStatic
    fun getSameAddressContactTag(sameAddressOrderInfo: SameAddressOrderInfo?): String? {
        val entities: List<SameAddressOrderEntity>? = sameAddressOrderInfo?.list
        var callCount = 0
        var doNotCallCount = 0

        if (entities != null) {
            for (entity in entities) {
                when (entity.contactType) {
                    2 -> callCount++
                    1 -> doNotCallCount++
                    else -> {}
                }
            }
        }

        // A single call entry outweighs any number of do-not-call entries. For types [1, 1, 2] the
        // call tag is returned. A null or empty list, or one with only other codes, returns null.
        return when {
            callCount > 0 -> AppContextHolder.getString(DeliveryStringIds.tag_call)
            doNotCallCount > 0 -> AppContextHolder.getString(DeliveryStringIds.tag_do_not_call)
            else -> null
        }
    }

    @JvmStatic
    fun buildContactTagInfo(deliveryOrderBean: DeliveryOrderBean): DeliveryOrderTagInfo? {
        val text = getContactTypeText(deliveryOrderBean.diContactType)
        // Returns null when the contact type has no tag text, so no tag object is created for
        // unknown codes.
        return text?.let {
            // 7: contact instruction tag type
            DeliveryOrderTagInfo(
                7,
                it
            )
        }
    }

    @JvmStatic
    fun getReceiveTypeText(dIReceiveType: Int): String? {
        val resId = when (dIReceiveType) {
            2 -> DeliveryStringIds.tag_buyer_must_receive
            1 -> DeliveryStringIds.tag_door
            3 -> DeliveryStringIds.tag_receptionist
            else -> null
        }
        return resId?.let { AppContextHolder.getString(it) }
    }

    @JvmStatic
    fun getSameAddressReceiveTag(sameAddressOrderInfo: SameAddressOrderInfo?): String? {
        val entities: List<SameAddressOrderEntity>? = sameAddressOrderInfo?.list
        var mustReceiveCount = 0
        var receptionistCount = 0
        var doorCount = 0

        if (entities != null) {
            for (entity in entities) {
                when (entity.receiveType) {
                    2 -> mustReceiveCount++
                    3 -> receptionistCount++
                    1 -> doorCount++
                    else -> {}
                }
            }
        }

        // The priority is buyer-must-receive (2), then receptionist (3), then door (1), which is
        // not numeric order. For types [1, 3] the receptionist tag wins. No matching entries
        // return null.
        return when {
            mustReceiveCount > 0 -> AppContextHolder.getString(DeliveryStringIds.tag_buyer_must_receive)
            receptionistCount > 0 -> AppContextHolder.getString(DeliveryStringIds.tag_receptionist)
            doorCount > 0 -> AppContextHolder.getString(DeliveryStringIds.tag_door)
            else -> null
        }
    }

    @JvmStatic
    fun buildReceiveTagInfo(deliveryOrderBean: DeliveryOrderBean): DeliveryOrderTagInfo? {
        val text = getReceiveTypeText(deliveryOrderBean.diReceiveType)
        return text?.let {
            // 6: receive instruction tag type
            DeliveryOrderTagInfo(
                6,
                it
            )
        }
    }

    @JvmStatic
    fun isSupportHardBlock(): Boolean = supportHardBlock

    @JvmStatic
    fun bindContactTag(dIContactType: Int, textView: TextView?) {
        // A null view is ignored. Otherwise the view is hidden when the type has no text, so a
        // recycled view does not keep a stale tag.
        if (textView == null) return
        val text = getContactTypeText(dIContactType)
        if (text != null) {
            textView.text = text
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindReceiveTag(dIReceiveType: Int, textView: TextView?) {
        if (textView == null) return
        val text = getReceiveTypeText(dIReceiveType)
        if (text != null) {
            textView.text = text
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun hasBuyerMustReceive(
        deliveryOrderBean: DeliveryOrderBean?,
        addressOrders: List<SameAddressOrderEntity>?,
    ): Boolean {
        // The order's own receive type is checked before the list. Any single entry with type 2 in
        // either place returns true.
        if (deliveryOrderBean != null && deliveryOrderBean.diReceiveType == 2) {
            return true
        }
        addressOrders?.forEach { entity ->
            if (entity != null && entity.receiveType == 2) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isHardBlockDoNotCall(
        deliveryOrderBean: DeliveryOrderBean?,
        addressOrders: List<SameAddressOrderEntity>?,
    ): Boolean {
        // This result and isSoftDoNotCall are computed from the same switch. At most one of them
        // can be true for the same inputs, and both are false when isDoNotCall is false.
        return if (isSupportHardBlock()) {
            isDoNotCall(deliveryOrderBean, addressOrders)
        } else {
            false
        }
    }

    @JvmStatic
    fun isSoftDoNotCall(
        deliveryOrderBean: DeliveryOrderBean?,
        addressOrders: List<SameAddressOrderEntity>?,
    ): Boolean {
        return if (isSupportHardBlock()) {
            false
        } else {
            isDoNotCall(deliveryOrderBean, addressOrders)
        }
    }

    @JvmStatic
    fun guardCall(context: Context, deliveryOrderBean: DeliveryOrderBean?, onContinueCall: Runnable) {
        // Passing a null list makes isDoNotCall fall back to the order's own contact type alone.
        guardCallWithList(context, deliveryOrderBean, null, onContinueCall)
    }

    @JvmStatic
    fun guardCallWithList(
        context: Context,
        deliveryOrderBean: DeliveryOrderBean?,
        addressOrders: List<SameAddressOrderEntity>?,
        onContinueCall: Runnable,
    ) {
        // A hard block shows a toast and returns without ever running onContinueCall.
        if (isHardBlockDoNotCall(deliveryOrderBean, addressOrders)) {
            ToastUtils.showShortToast(DeliveryStringIds.instructed_not_call)
            return
        }
        if (isSoftDoNotCall(deliveryOrderBean, addressOrders)) {
            FluentDialog(context, LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_reminder)
                .setTextResource(ViewIds.tv_message, DeliveryStringIds.instructed_not_call_confirm)
                .setTextColorById(
                    ViewIds.tv_message,
                    ColorRes2.notification_title_color
                )
                .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.confirm)
                .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                .bindDismissClick(ViewIds.tv_cancel, null)
                .bindDismissClick(ViewIds.tv_confirm) {
                    onContinueCall.run()
                }
                .show()
            // This return keeps the callback from also running straight away, while the dialog is
            // still waiting for a choice.
            return
        }
        // This is reached when neither check applies, including when isDoNotCall is false.
        onContinueCall.run()
    }

    // Same-address orders decide first; the order's own contact type is the fallback
    fun isDoNotCall(
        deliveryOrderBean: DeliveryOrderBean?,
        addressOrders: List<SameAddressOrderEntity>?,
    ): Boolean {
        var hasCall = false
        var hasDoNotCall = false
        addressOrders?.forEach { entity ->
            when (entity.contactType) {
                2 -> hasCall = true
                1 -> hasDoNotCall = true
                else -> {}
            }
        }
        // Any entry with type 2 returns false even when other entries are 1. For types [1, 2] the
        // result is false.
        if (hasCall) {
            return false
        }
        if (hasDoNotCall) {
            return true
        }
        // This is reached only when the list is null, empty or holds no type 1 or 2 entries. A
        // null order gives false here.
        return deliveryOrderBean?.diContactType == 1
    }
}
