/*
 * Shows a non-cancelable dialog naming one or more intercepted order ids, built from arguments
 * that either factory writes into a Bundle. onViewCreated reads those arguments into orderIdList
 * and fromMode before building the message, because showMessage reads both fields. The positive
 * button opens ExpressListActivity when fromMode is "detail_page" and otherwise dismisses. Every
 * dismissal posts two TabUpdateEvent events on the default EventBus.
 */
package com.dalveren.spx.delivery.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.event.TabUpdateEvent
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment
import com.dalveren.spx.delivery.ColorRes
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.bean.order.PromptParam
import com.dalveren.spx.delivery.databinding.DeliveryDialogInterceptionBinding
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity
import org.greenrobot.eventbus.EventBus

/**
 * 拦截弹窗
 */
class InterceptionDialogFragment : BaseDialogFragment<DeliveryDialogInterceptionBinding>() {

    private lateinit var orderIdList: List<String>
    private lateinit var fromMode: String

    companion object {
        fun newInstance(orderIdList: List<String>?, fromMode: String?) = InterceptionDialogFragment().apply {
            arguments = Bundle().apply {
                // The ids are copied into an ArrayList because Bundle.putStringArrayList accepts
                // only that type, and a null or empty input stores an empty list.
                val data = if (orderIdList.isNullOrEmpty()) { ArrayList<String>() } else {
                    ArrayList(orderIdList)
                }
                putStringArrayList("order_id_list", data)
                putString("from_mode", fromMode)
            }
        }

        /**
         * Null order ids in the prompts are skipped. No "from_mode" is stored, so initData sets
         * fromMode to "" and the button only dismisses.
         */
        fun newInstanceFromPrompts(promptList: List<PromptParam>?) = InterceptionDialogFragment().apply {
            val list = arrayListOf<String>()
            promptList?.forEach {
                it.orderId?.let { id -> list.add(id) }
            }
            arguments = Bundle().apply {
                putStringArrayList("order_id_list", list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        showMessage()
    }

    override fun onStart() {
        super.onStart()
        // Together these block back presses and outside taps, leaving the positive button as the
        // only way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().apply {
            // The same code 1101 is posted twice, with second arguments 0 and 3.
            post(TabUpdateEvent(1101, 0))
            post(TabUpdateEvent(1101, 3))
        }
    }

    private fun initData() {
        // Missing arguments fall back to an empty list and "", so both lateinit fields are set
        // before showMessage reads them.
        orderIdList = arguments?.getStringArrayList("order_id_list") ?: ArrayList()
        fromMode = arguments?.getString("from_mode") ?: ""
        Logger.info("InterceptionDialogFragment", "initData. orderIdList:$orderIdList fromMode:$fromMode")
    }

    private fun showMessage() {
        // With two or more ids, only the count is shown and highlighted. With one id, that id is
        // shown and highlighted, and an empty list formats the single-order text with "".
        viewBinding.tvMsg.text = if (orderIdList.size > 1 ) {
            val count = orderIdList.size
            ViewUtils.highlight(
                getString(
                    DeliveryStringIds.multiple_exception_order_notification,
                    count
                ),
                count.toString(),
                context?.let {
                    // The highlight color falls back to 0 when the fragment has no context.
                    ContextCompat.getColor(it, ColorRes.red)
                } ?: 0
            )
        } else {
            val orderId = orderIdList.firstOrNull() ?: ""
            ViewUtils.highlight(
                getString(
                    DeliveryStringIds.single_exception_order_notification,
                    orderId
                ),
                orderId,
                context?.let {
                    ContextCompat.getColor(it, ColorRes.red)
                } ?: 0
            )
        }
        viewBinding.btnPositive.setOnClickListener {
            // From the detail page, the dialog opens the list screen without dismissing itself
            // here.
            if (fromMode == "detail_page") {
                ExpressListActivity.startExpressList(context)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }
}
