/*
 * Runs the delivery step of a locker task by filling in the tabs, counters, footer, toolbar and
 * guide text that the parent process activity asks for through its overrides. The finish button
 * first asks the view model about orders awaiting retrieval, then about orders awaiting delivery,
 * and opens a notice dialog for the first one found. When neither is found it finishes the task
 * directly. Each dialog is built once, kept in a field and shown again on later taps. The loading
 * state drives the finish button's spinner and its enabled flag.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.sc.common.router.Router2
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.event.IntPairEvent
import com.dalveren.spx.base.event.TabUpdateEvent
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.locker.ListenerClickSpan
import com.dalveren.spx.delivery.locker.LockerClickListener
import com.dalveren.spx.delivery.locker.data.LockerGroupTabInfo
import com.dalveren.spx.delivery.locker.data.LockerOrderNumInfo
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

class LockerDeliveryProcessActivity : AbsLockerGroupProcessActivity() {

    /**
     * Each dialog is created the first time it is needed and then reused, so any count in its text
     * stays as it was at creation; later calls only show the same instance again.
     */
    private var guideDialog: FluentDialog? = null
    private var pendingDeliveryDialog: FluentDialog? = null
    private var pendingRetrievalDialog: FluentDialog? = null

    override fun getTabItems(): List<LockerGroupTabInfo> {
        val pendingTitle = AppContextHolder.getString(DeliveryStringIds.delivery_pending)
        val deliveredTitle = AppContextHolder.getString(DeliveryStringIds.delivered)
        val onHoldTitle = AppContextHolder.getString(DeliveryStringIds.on_hold)
        // The list order is pending, delivered, on hold, but the integers run 0, 2, 1. List
        // position and that value therefore match only for the first tab, and only that tab passes
        // false as the last argument.
        return listOf(
            LockerGroupTabInfo(pendingTitle, 0, false),
            LockerGroupTabInfo(deliveredTitle, 2, true),
            LockerGroupTabInfo(onHoldTitle, 1, true)
        )
    }

    /**
     * The counters come straight from the bean, in the same order as the tab list, so index i of
     * both lists refers to the same state.
     */
    override fun buildNumberInfos(lockerDetailBean: LockerDetailBean): List<LockerOrderNumInfo> {
        val pendingCount = lockerDetailBean.lockerPendingCount
        val pendingTitle = getString(DeliveryStringIds.delivery_pending)
        val deliveredCount = lockerDetailBean.lockerDeliveredCount
        val deliveredTitle = getString(DeliveryStringIds.delivered)
        val onHoldCount = lockerDetailBean.lockerOnHoldCount
        val onHoldTitle = getString(DeliveryStringIds.on_hold)
        return listOf(
            LockerOrderNumInfo(pendingCount, pendingTitle),
            LockerOrderNumInfo(deliveredCount, deliveredTitle),
            LockerOrderNumInfo(onHoldCount, onHoldTitle)
        )
    }

    override fun setupFooter() {
        binding.negativeButton.setText(DeliveryStringIds.on_hold)
        binding.negativeButton.setOnClickListener {
            // This passes whatever the locker detail LiveData holds at the moment of the tap,
            // which is null if nothing has been posted yet.
            DeliveryGroupingLockerScanActivity.launch(this, viewModel.getLockerDetailData().value, false)
        }
        binding.positiveButton.setText(DeliveryStringIds.delivery_finish_delivery)
        binding.positiveButton.setOnClickListener { finishClick() }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        setupGuideText()
    }

    override fun setupToolbar() {
        binding.title.setCenterTitle(DeliveryStringIds.delivery)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getLoadingState().observe(this) { setLoading(it) }
    }

    /**
     * Retrieval is checked before delivery. If both are outstanding, only the retrieval dialog
     * opens, and its positive button then goes on to the delivery check.
     */
    private fun finishClick() {
        if (viewModel.hasPendingRetrieval()) {
            showPendingRetrievalDialog()
            return
        }
        if (viewModel.hasPendingDelivery()) {
            showPendingDeliveryDialog()
            return
        }
        finishLocker()
    }

    private fun finishLocker() {
        // Navigation and both EventBus posts happen only inside the callback handed to finishTask,
        // not right after the call returns.
        viewModel.finishTask {
            Router2.navigateWithContext("/delivery/ExpressListActivity", this)
            EventBus.getDefault().post(TabUpdateEvent(101, 0))
            EventBus.getDefault().post(IntPairEvent(4, 0))
        }
    }

    private fun setupGuideText() {
        val viewGuide = getString(DeliveryStringIds.delivery_view_guide)
        val guideStr = getString(DeliveryStringIds.delivery_delivery_guide, viewGuide)
        val spannableString = SpannableString(guideStr)
        // The span covers the first place the view-guide text occurs in the formatted guide. For
        // example, with guide "Tap View guide for help" and link "View guide", it spans 4 to 14.
        // The link text must appear in the guide, or indexOf gives -1 and the range is invalid.
        spannableString.setSpan(
            ListenerClickSpan(object : LockerClickListener {
                override fun onClick(view: View) {
                    showGuideDialog()
                }
            }),
            guideStr.indexOf(viewGuide),
            guideStr.indexOf(viewGuide) + viewGuide.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView sends no taps to the clickable span. The
        // transparent highlight hides the colour that would otherwise flash over the link.
        binding.processTips.movementMethod = LinkMovementMethod.getInstance()
        binding.processTips.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.processTips.text = spannableString
    }

    /**
     * This only reloads the locker detail. A pending-delivery dialog that already exists keeps the
     * count it was built with.
     */
    private fun refreshData() {
        viewModel.fetchLockerDetail()
    }

    private fun showGuideDialog() {
        if (guideDialog?.isShowing == true) {
            return
        }
        if (guideDialog == null) {
            // setClickListener returns a type that must be cast back to FluentDialog before the
            // result can be stored.
            guideDialog = FluentDialog(this, LayoutIds.dialog_locker_delivery_guide, -1)
                .setClickListener(ViewIds.iv_close, null, true) as FluentDialog
        }
        guideDialog?.show()
    }

    /**
     * Disabling the finish button while loading stops a second finish request from starting before
     * the first one settles.
     */
    private fun setLoading(refreshing: Boolean) {
        binding.positiveButton.setRefreshing(refreshing)
        binding.positiveButton.isEnabled = !refreshing
    }

    private fun showPendingDeliveryDialog() {
        if (pendingDeliveryDialog?.isShowing == true) {
            return
        }
        if (pendingDeliveryDialog == null) {
            // The count in this message is read once, when the dialog is first built.
            val content = getString(
                DeliveryStringIds.delivery_x_orders_pending_delivery_tips,
                viewModel.lockerPendingCount
            )
            pendingDeliveryDialog = (FluentDialog(this, LayoutIds.dialog_locker_finish_verification)
                .setTextRes(ViewIds.tv_title, DeliveryStringIds.delivery_notice)
                .setText(ViewIds.tv_content, content)
                .setTextRes(ViewIds.tv_positive, DeliveryStringIds.refresh)
                .setClickListener(ViewIds.tv_positive, { refreshData() }, true) as FluentDialog)
                .setTextRes(ViewIds.tv_negative, DeliveryStringIds.on_hold)
                .setClickListener(ViewIds.tv_negative, {
                    DeliveryGroupingLockerScanActivity.launch(
                        this,
                        viewModel.getLockerDetailData().value,
                        false
                    )
                }, true) as FluentDialog
        }
        pendingDeliveryDialog?.show()
    }

    private fun showPendingRetrievalDialog() {
        if (pendingRetrievalDialog?.isShowing == true) {
            return
        }
        if (pendingRetrievalDialog == null) {
            val content = getString(
                DeliveryStringIds.delivery_x_orders_pending_retrieval_tips,
                viewModel.getPendingRetrievalNumber()
            )
            pendingRetrievalDialog = (FluentDialog(this, LayoutIds.dialog_locker_finish_verification)
                .setTextRes(ViewIds.tv_title, DeliveryStringIds.delivery_notice)
                .setText(ViewIds.tv_content, content)
                .setTextRes(ViewIds.tv_positive, DeliveryStringIds.delivery_finish_task)
                .setClickListener(ViewIds.tv_positive, {
                    // Choosing to finish here skips the retrieval check but still honours the
                    // pending-delivery check. Tasks with undone retrievals can therefore be
                    // finished from this button.
                    if (viewModel.hasPendingDelivery()) {
                        showPendingDeliveryDialog()
                    } else {
                        finishLocker()
                    }
                }, true) as FluentDialog)
                .setTextRes(ViewIds.tv_negative, DeliveryStringIds.delivery_to_retrieval)
                .setClickListener(ViewIds.tv_negative, {
                    // The current detail value is passed to the retrieval screen and this activity
                    // closes, so the user does not come back here on back press.
                    LockerRetrievalProcessActivity.start(this, viewModel.getLockerDetailData().value)
                    finish()
                }, true) as FluentDialog
        }
        pendingRetrievalDialog?.show()
    }

    override fun getLogTag(): String {
        return "LockerDeliveryProcessActivity"
    }

    /**
     * start opens the screen without extras, while launch attaches the detail bean under the
     * "locker_detail_info" key.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LockerDeliveryProcessActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context, detailBean: LockerDetailBean?) {
            val intent = Intent(context, LockerDeliveryProcessActivity::class.java)
                .apply {
                    putExtra("locker_detail_info", detailBean)
                }
            context.startActivity(intent)
        }
    }
}
